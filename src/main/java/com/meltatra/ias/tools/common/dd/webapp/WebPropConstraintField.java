package com.meltatra.ias.tools.common.dd.webapp;

/**
 * Class Name: WebPropConstraintField Package:
 * com.meltatra.ias.tools.common.dd.webapp
 *
 * This class represents the constraint-field element. This
 * element has the following sub-elements: - name - scope - cache-on-match -
 * cache-on-match-failure - constraint-field-value
 *
 * @see WebPropConstraintFieldValue
 */
public class WebPropConstraintField {

    /**
     * All five fields start null with the no-arg constructor; the setters store values as given,
     * with no check for null or allowed strings.
     */
    private String name;
    private String scope;
    private String cacheOnMatch;
    private String cacheOnMatchFailure;
    /**
     * Stays null until setConstraintFieldValue is called, since neither constructor sets it, so
     * readers of getConstraintFieldValue must handle null.
     */
    private WebPropConstraintFieldValue[] wpcfvArr;

    /**
     * Constructor (no-arg)
     */
    public WebPropConstraintField() {
    }

    /**
     * Constructor w/ params
     */
    public WebPropConstraintField(String name, String scope,
            String cacheOnMatch, String cacheOnMatchFailure) {
        this.name = name;
        this.scope = scope;
        this.cacheOnMatch = cacheOnMatch;
        this.cacheOnMatchFailure = cacheOnMatchFailure;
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
     * @return the value of sub-element ''cache-on-match''
     */
    public String getCacheOnMatch() {
        return this.cacheOnMatch;
    }

    /**
     * @return the value of sub-element ''cache-on-match-failure''
     */
    public String getCacheOnMatchFailure() {
        return this.cacheOnMatchFailure;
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

    /**
     * @param cacheOnMatch - set the value of this sub-element
     */
    public void setCacheOnMatch(String cacheOnMatch) {
        this.cacheOnMatch = cacheOnMatch;
    }

    /**
     * @param cacheOnMatchFailure - set the value of this sub-element
     */
    public void setCacheOnMatchFailure(String cacheOnMatchFailure) {
        this.cacheOnMatchFailure = cacheOnMatchFailure;
    }

    /**
     * @param wpcfvArr - set the array-value of this sub-element
     */
    public void setConstraintFieldValue(WebPropConstraintFieldValue[] wpcfvArr) {
        // Keeps the caller's array reference, so later changes to that array show through this
        // object.
        this.wpcfvArr = wpcfvArr;
    }

    /**
     * @return an array-value of this sub-element
     */
    public WebPropConstraintFieldValue[] getConstraintFieldValue() {
        // Returns the stored array itself, not a copy, or null when it was never set.
        return this.wpcfvArr;
    }
}
