// Host stand-in: a list of business objects' values.
package com.dornemex.bos.dao;

public interface IObjectCollection extends java.io.Serializable, Iterable
{
    int size();
    IObjectValue getObject(int index);
}
