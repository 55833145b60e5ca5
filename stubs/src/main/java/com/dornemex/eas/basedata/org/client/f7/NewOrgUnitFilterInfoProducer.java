// Host stand-in: the filter of an org unit prompt (units of one kind, optionally of the current control unit).
// The stand-in's prompt lists every stored unit, so the filter keeps nothing.
package com.dornemex.eas.basedata.org.client.f7;

import com.dornemex.eas.basedata.org.OrgType;

public class NewOrgUnitFilterInfoProducer
{
    public static class Model
    {
        public void setIsCUFilter(boolean cuFilter)
        {
        }
    }

    private final Model model = new Model();

    public NewOrgUnitFilterInfoProducer(OrgType orgType)
    {
    }
    public Model getModel()
    {
        return model;
    }
}
