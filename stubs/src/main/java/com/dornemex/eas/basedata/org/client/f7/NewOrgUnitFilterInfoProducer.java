// Host stand-in: the filter of an org unit prompt: units of one kind, optionally of the current control unit.
package com.dornemex.eas.basedata.org.client.f7;

import com.dornemex.eas.basedata.org.OrgType;

public class NewOrgUnitFilterInfoProducer
{
    public static class Model
    {
        private boolean cuFilter;

        public void setIsCUFilter(boolean cuFilter)
        {
            this.cuFilter = cuFilter;
        }
    }

    private final OrgType orgType;
    private final Model model = new Model();

    public NewOrgUnitFilterInfoProducer(OrgType orgType)
    {
        this.orgType = orgType;
    }
    public Model getModel()
    {
        return model;
    }
}
