// Host stand-in: the primary key of a stored object; toString() gives the id.
package com.dornemex.bos.dao;

public interface IObjectPK extends java.io.Serializable
{
}
