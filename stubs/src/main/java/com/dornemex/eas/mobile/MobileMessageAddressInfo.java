// Host stand-in: the numbers and users of a text message.
package com.dornemex.eas.mobile;

import com.dornemex.eas.base.permission.UserInfo;

public class MobileMessageAddressInfo
{
    private UserInfo sendBizUser;
    private String sendMobileNumber;
    private CellphoneNumberTypeEnum sendCellNumberType;
    private String receiveMobileNumber;
    private CellphoneNumberTypeEnum receiveCellNumberType;
    private UserInfo receiveBizUser;

    public UserInfo getSendBizUser()
    {
        return sendBizUser;
    }
    public void setSendBizUser(UserInfo sendBizUser)
    {
        this.sendBizUser = sendBizUser;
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
        sendCellNumberType = type;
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
        receiveCellNumberType = type;
    }
    public void setReceiveBizUser(UserInfo receiveBizUser)
    {
        this.receiveBizUser = receiveBizUser;
    }
}
