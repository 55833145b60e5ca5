// Host stand-in: reads business-object metadata.
package com.dornemex.bos.metadata;

import com.dornemex.bos.metadata.entity.EntityObjectInfo;

public interface IMetaDataLoader
{
    EntityObjectInfo getEntity(IMetaDataPK pk);
}
