// Host stand-in: the numbers of a text message (its users and the numbers' kinds are kept nowhere).
package com.dornemex.eas.mobile;

import com.dornemex.eas.base.permission.UserInfo;

public class MobileMessageAddressInfo
{
    private String sendMobileNumber;
    private String receiveMobileNumber;

    public void setSendBizUser(UserInfo sendBizUser)
    {
    }
    public String getSendMobileNumber()
    {
        return sendMobileNumber;
    }
    public void setSendMobileNumber(String sendMobileNumber)
    {
        this.sendMobileNumber = sendMobileNumber;
    }
    public void setSendCellNumberType(CellphoneNumberTypeEnum type)
    {
    }
    public String getReceiveMobileNumber()
    {
        return receiveMobileNumber;
    }
    public void setReceiveMobileNumber(String receiveMobileNumber)
    {
        this.receiveMobileNumber = receiveMobileNumber;
    }
    public void setReceiveCellNumberType(CellphoneNumberTypeEnum type)
    {
    }
    public void setReceiveBizUser(UserInfo receiveBizUser)
    {
    }
}
