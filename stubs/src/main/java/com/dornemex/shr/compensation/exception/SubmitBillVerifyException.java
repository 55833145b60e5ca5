// Host stand-in: a submission bill refused by its verification; the code is the message, the values follow it.
package com.dornemex.shr.compensation.exception;

import com.dornemex.eas.common.EASBizException;

import org.apache.commons.lang3.StringUtils;

public class SubmitBillVerifyException extends EASBizException
{
    public static final String EXCEPTION1 = "These persons have no pay relation";
    public static final String EXCEPTION4 = "Only a saved or submitted bill can be verified";
    public static final String EXCEPTION5 = "The effect date lies outside the pay relation of";
    public static final String EXCEPTION6 = "Another bill has the number";
    public static final String EXCEPTION8 = "An entry has no person";
    public static final String PERSON_PERM_ERROR = "No permission to see the person";

    public SubmitBillVerifyException(String code)
    {
        super(code);
    }
    public SubmitBillVerifyException(String code, Object[] values)
    {
        super(code + ": " + StringUtils.join(values, ", "));
    }
}
