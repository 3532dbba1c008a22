/*
 * Stores the three strings passed to the constructor and hands them back unchanged; with no
 * setters, an instance never changes after construction.
 */
package com.meltatra.ias.tools.common.deploy;

/**
 * One extra parameter of a PM factory: name, value and description.
 */
public class NameValuePair
{
    private String paramName;
    private String paramValue;
    private String paramDescription;

    /**
     * Any argument may be null; nothing is checked.
     */
    public NameValuePair(String name, String value, String description)
    {
	paramName = name;
	paramValue = value;
	paramDescription = description;
    }

    public String getParamName() { return paramName; }
    public String getParamValue() { return paramValue; }
    public String getParamDescription() { return paramDescription; }
}
