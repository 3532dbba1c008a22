package com.meltatra.ias.tools.common.dd.webapp;

/**
 * Class Name: WebPropConstraintFieldValue Package:
 * com.meltatra.ias.tools.common.dd.webapp
 *
 * This class represents the constraint-field-value element.
 * This element has the following sub-elements: - value - match-expression -
 * cache-on-match - cache-on-match-failure
 */
public class WebPropConstraintFieldValue {

    private String value;
    /**
     * Holds the match-expression text as a plain string; nothing here parses or checks it.
     */
    private String matchExpr;
    private String cacheOnMatch;
    private String cacheOnMatchFailure;

    /**
     * Constructor (no-arg)
     */
    public WebPropConstraintFieldValue() {
    }

    /**
     * Constructor w/ params
     */
    public WebPropConstraintFieldValue(String value, String matchExpr,
            String cacheOnMatch, String cacheOnMatchFailure) {
        // All four values are stored as given; null is accepted for any of them, and the no-arg
        // constructor leaves all four null.
        this.value = value;
        this.matchExpr = matchExpr;
        this.cacheOnMatch = cacheOnMatch;
        this.cacheOnMatchFailure = cacheOnMatchFailure;
    }

    /**
     * @return the value of sub-element ''value''
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @return the value of sub-element ''match-expression''
     */
    public String getMatchExpr() {
        return this.matchExpr;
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
     * @param value - set the value of this sub-element
     */
    public void setValue(String value) {
        // Setters overwrite the previous value without validation, so an empty or null value is
        // kept as is.
        this.value = value;
    }

    /**
     * @param matchExpr - set the value of this sub-element
     */
    public void setMatchExpr(String matchExpr) {
        this.matchExpr = matchExpr;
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
}
