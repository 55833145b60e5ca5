// Host stand-in: the id of a metadata element.
package com.dornemex.bos.metadata;

public interface IMetaDataPK extends java.io.Serializable
{
}
