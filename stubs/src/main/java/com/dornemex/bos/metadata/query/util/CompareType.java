// Host stand-in: how a filter condition compares, with its SQL operator.
package com.dornemex.bos.metadata.query.util;

public enum CompareType
{
    EQUALS("="), NOTEQUALS("<>");

    private final String operator;

    CompareType(String operator)
    {
        this.operator = operator;
    }
    public String getOperator()
    {
        return operator;
    }
}
