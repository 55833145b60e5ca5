// Host stand-in: the base of the host's message helpers (the project's SendUtils extends it).
package com.dornemex.eas.mobile.msg.util;

public class MsgUtil
{
}
