package com.meltatra.ias.tools.common.dd.webapp.data;

import com.meltatra.ias.tools.common.dd.ParamData;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class HelperClassParam holds the param-name,
 * param-type, param-values, default-value and helpID elements.
 *
 * @see ParamData
 */
@SuppressWarnings("unchecked")
public class HelperClassParam extends ParamData {

    /**
     * Shared by every HelperClassParam instance; adding or removing a comparator affects all of
     * them at once.
     */
    static Vector comparators = new Vector();
    public static final String PARAM_NAME = "ParamName";
    public static final String PARAM_TYPE = "ParamType";
    public static final String PARAM_VALUES = "ParamValues";
    public static final String DEFAULT_VALUE = "DefaultValue";
    public static final String HELPID = "HelpID";

    public HelperClassParam() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public HelperClassParam(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // Each second argument must equal the matching constant above, since every accessor looks
        // values up by that name; renaming only one side breaks the link.
        createProperty("param-name", // NOI18N
                "ParamName", // NOI18N
                65824,
                String.class);
        createProperty("param-type", // NOI18N
                "ParamType", // NOI18N
                65808,
                String.class);
        // param-values is the only property here read and written by index; the other four are
        // used as single values.
        createProperty("param-values", // NOI18N
                "ParamValues", // NOI18N
                65840,
                String.class);
        createProperty("default-value", // NOI18N
                "DefaultValue", // NOI18N
                65808,
                String.class);
        createProperty("helpID", // NOI18N
                "HelpID", // NOI18N
                65808,
                String.class);
        // Called after all createProperty calls; it is empty, so options has no effect beyond this
        // point.
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the value of the param-name element - this method creates the actual
     * sub-element.
     *
     * @param value the value of the param-name element
     */
    public void setParamName(String value) {
        setValue(PARAM_NAME, value);
    }

    /**
     * Get the value of the 'ParamName' sub-element.
     *
     * @return value of 'ParamName' element
     */
    public String getParamName() {
        return (String) getValue(PARAM_NAME);
    }

    /**
     * Set the value of the param-type element - this method creates the actual
     * sub-element.
     *
     * @param value the value of the param-type element
     */
    public void setParamType(String value) {
        setValue(PARAM_TYPE, value);
    }

    /**
     * Get the value of the 'ParamType' sub-element.
     *
     * @return value of 'ParamType' element
     */
    public String getParamType() {
        return (String) getValue(PARAM_TYPE);
    }

    /**
     * Set the value of the param-values element (replaces the ''index''-th one
     * - 0-based) - this method creates the actual sub-element.
     *
     * @param index index of the param-values element
     * @param value the new value for the param-values element
     */
    public void setParamValues(int index, String value) {
        setValue(PARAM_VALUES, index, value);
    }

    /**
     * Get the value of the ''index''-th 'ParamValues' sub-element.
     *
     * @param index number of 'ParamValues' element
     * @return value of ''index''-th 'ParamValues' element
     */
    public String getParamValues(int index) {
        return (String) getValue(PARAM_VALUES, index);
    }

    /**
     * Set the array of new param-values elements - this method creates multiple
     * sub-elements.
     *
     * @param value the array of the new param-values elements
     */
    public void setParamValues(String[] value) {
        // Replaces the whole list with the array's entries, unlike setParamValues(int, String),
        // which replaces one entry.
        setValue(PARAM_VALUES, value);
    }

    /**
     * Get an array of 'ParamValues' sub-elements.
     *
     * @return array of 'ParamValues' element
     */
    public String[] getParamValues() {
        return (String[]) getValues(PARAM_VALUES);
    }

    /**
     * Return the number of 'ParamValues' sub-elements.
     *
     * @return the number of 'ParamValues' elements
     */
    public int sizeParamValues() {
        return size(PARAM_VALUES);
    }

    /**
     * Add a new 'ParamValues' sub-element
     *
     * @param value the new value for ParamValues
     * @return the number of sub-elements 'ParamValues'
     */
    public int addParamValues(String value) {
        return addValue(PARAM_VALUES, value);
    }

    /**
     * Remove a 'ParamValues' sub-element
     *
     * @param value the value to be removed
     * @return the number of sub-elements 'ParamValues'
     */
    public int removeParamValues(String value) {
        return removeValue(PARAM_VALUES, value);
    }

    /**
     * Set the value of the default-value element - this method creates the
     * actual sub-element.
     *
     * @param value the value of the default-value element
     */
    public void setDefaultValue(String value) {
        setValue(DEFAULT_VALUE, value);
    }

    /**
     * Get the value of the 'DefaultValue' sub-element.
     *
     * @return value of 'DefaultValue' element
     */
    public String getDefaultValue() {
        return (String) getValue(DEFAULT_VALUE);
    }

    /**
     * Set the value of the helpID element - this method creates the actual
     * sub-element.
     *
     * @param value the value of the helpID element
     */
    public void setHelpID(String value) {
        setValue(HELPID, value);
    }

    /**
     * Get the value of the 'HelpID' sub-element.
     *
     * @return value of 'HelpID' element
     */
    public String getHelpID() {
        return (String) getValue(HELPID);
    }

    /**
     * No properties are checked.
     *
     * @return always true
     */
    public boolean verify() {
        return true;
    }

    /**
     * Method to add a BeanComparator to the class.
     */
    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    /**
     * Method to remove BeanComparator.
     */
    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        String s;

        str.append(indent);
        str.append("ParamName");
        str.append(indent + "\t");

        str.append("<");
        s = getParamName();
        // A null value prints as the word null; other values are trimmed before printing.
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(PARAM_NAME, 0, str, indent);
        str.append(indent);
        str.append("ParamType");
        str.append(indent + "\t");

        str.append("<");
        s = getParamType();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(PARAM_TYPE, 0, str, indent);
        str.append(indent);
        // Count first, then one numbered entry per value: with values "a" and " b " and indent "\n
        // " this adds "\n  ParamValues[2]\n  \t#0:\n  \t<a>\n\n  \t#1:\n  \t<b>\n" before any
        // attribute output.
        str.append("ParamValues[" + sizeParamValues() + "]");
        // sizeParamValues() is called again on each pass, so the bound follows the current count.
        for (int i = 0; i < sizeParamValues(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            str.append(indent + "\t");
            str.append("<");
            s = getParamValues(i);
            str.append((s == null) ? "null" : s.trim());
            str.append(">\n");
            // Passes the loop index so each entry's own attributes print; single-valued properties
            // always use index 0.
            this.dumpAttributes(PARAM_VALUES, i, str, indent);
        }
        str.append(indent);
        str.append("DefaultValue");
        str.append(indent + "\t");

        str.append("<");
        s = getDefaultValue();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(DEFAULT_VALUE, 0, str, indent);
        str.append(indent);
        str.append("HelpID");
        str.append(indent + "\t");

        str.append("<");
        s = getHelpID();
        str.append((s == null) ? "null" : s.trim());
        str.append(">\n");
        this.dumpAttributes(HELPID, 0, str, indent);
    }

    public String dumpBeanNode() {
        StringBuffer str = new StringBuffer();
        str.append("HelperClassParam\n");
        // The indent begins with a newline so each field starts its own line under the
        // HelperClassParam header.
        this.dump(str, "\n  ");
        return str.toString();
    }
}
