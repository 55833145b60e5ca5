// Host stand-in: the properties a read asks for.
package com.dornemex.bos.metadata.entity;

import java.util.ArrayList;

public class SelectorItemCollection extends ArrayList<SelectorItemInfo>
{
}
