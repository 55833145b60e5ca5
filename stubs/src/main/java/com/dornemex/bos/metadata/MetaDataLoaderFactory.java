// Host stand-in: the metadata of an entity (named by its full local class name) comes from the object registry.
package com.dornemex.bos.metadata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.metadata.data.DataTableInfo;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;

public class MetaDataLoaderFactory
{
    public static IMetaDataLoader getRemoteMetaDataLoader()
    {
        return new IMetaDataLoader() {
            public EntityObjectInfo getEntity(IMetaDataPK pk)
            {
                try {
                    return new EntityObjectInfo(new DataTableInfo(BOSObjectFactory.registration(pk.toString()).table));
                }
                catch (BOSException e) {
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
            }
        };
    }
}
