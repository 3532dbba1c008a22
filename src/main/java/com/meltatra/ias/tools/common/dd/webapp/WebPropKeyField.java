/*
 * Holds the name and scope of a key-field as a plain value object, not a schema2beans bean, so
 * nothing here touches a DOM graph.
 */
package com.meltatra.ias.tools.common.dd.webapp;

/**
 * Class Name: WebPropKeyField Package:
 * com.meltatra.ias.tools.common.dd.webapp
 *
 * This class represents the key-field element. This element has the
 * following sub-elements: - name - scope
 */
public class WebPropKeyField {

    /**
     * Both fields start null and stay so until the setters run; no check ties scope to the values
     * in MetaData.CACHE_KEY_SCOPE.
     */
    private String name;
    private String scope;

    /**
     * Constructor (no-arg)
     */
    public WebPropKeyField() {
    }

    /**
     * @return the value of sub-element ''name''
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return the value of sub-element ''scope''
     */
    public String getScope() {
        return this.scope;
    }

    /**
     * @param name - set the value of this sub-element
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param scope - set the value of this sub-element
     */
    public void setScope(String scope) {
        this.scope = scope;
    }
}
