/*
 * Holds the locale-charset-info part of a sun-web.xml graph. It has a repeated locale-charset-map
 * child with its locale, agent and charset attributes, and an optional empty parameter-encoding
 * element that carries a form-hint-field attribute. The constructor registers each child and
 * attribute with the schema2beans base bean, and every accessor then reads or writes through those
 * registered names, so the string constants must match the names given to createProperty. The dump
 * method walks the same properties to build a text picture of the element for debugging.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class LocaleCharsetInfo holds the locale-charset-map
 * elements and the parameter-encoding element; its own default-locale
 * attribute is DefaultLocale.
 */
@SuppressWarnings("unchecked")
public class LocaleCharsetInfo extends SunBaseBean {

    /**
     * Shared by every instance and handed to the base bean by each constructor; nothing here adds
     * to it.
     */
    static Vector comparators = new Vector();
    public static final String LOCALE_CHARSET_MAP = "LocaleCharsetMap";
    public static final String PARAMETER_ENCODING = "ParameterEncoding";

    public LocaleCharsetInfo() {
        // Delegates so that both constructors register the same properties; only the options
        // differ.
        this(Common.USE_DEFAULT_VALUES);
    }

    public LocaleCharsetInfo(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        createProperty("locale-charset-map", // NOI18N
                "LocaleCharsetMap", // NOI18N
                66112,
                LocaleCharsetMap.class);
        // Each attribute names the LocaleCharsetMap property registered just above by its bean
        // name, so that property must be registered first; locale and charset are marked required,
        // agent implied.
        createAttribute("LocaleCharsetMap", "locale", "Locale", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createAttribute("LocaleCharsetMap", "agent", "Agent", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        createAttribute("LocaleCharsetMap", "charset", "Charset", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createProperty("parameter-encoding", // NOI18N
                "ParameterEncoding", // NOI18N
                66320,
                Boolean.class);
        createAttribute("ParameterEncoding", "form-hint-field", "FormHintField", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        // Runs only after all properties and attributes are registered.
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the array of new locale-charset-map elements - this method creates multiple
     * sub-elements.
     */
    public void setLocaleCharsetMap(LocaleCharsetMap[] value) {
        setValue(LOCALE_CHARSET_MAP, value);
    }

    /**
     * Get an array of 'LocaleCharsetMap' sub-elements.
     */
    public LocaleCharsetMap[] getLocaleCharsetMap() {
        return (LocaleCharsetMap[]) getValues(LOCALE_CHARSET_MAP);
    }

    /**
     * Return the number of 'LocaleCharsetMap' sub-elements.
     */
    public int sizeLocaleCharsetMap() {
        return size(LOCALE_CHARSET_MAP);
    }

    /**
     * Set the parameter-encoding element: true creates the empty element, false removes it.
     */
    public void setParameterEncoding(boolean value) {
        setValue(PARAMETER_ENCODING, value ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * @return whether the parameter-encoding element is present
     */
    public boolean isParameterEncoding() {
        Boolean ret = (Boolean) getValue(PARAMETER_ENCODING);
        // An absent parameter-encoding element yields null here, which reads as false.
        return (ret == null) ? false : ret.booleanValue();
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("LocaleCharsetMap[" + sizeLocaleCharsetMap() + "]");
        // Each map prints at its index, or as a literal null where the slot holds none, followed
        // by the attributes stored for that index; with no maps only the LocaleCharsetMap[0]
        // header is written.
        for (int i = 0; i < sizeLocaleCharsetMap(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(LOCALE_CHARSET_MAP, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(LOCALE_CHARSET_MAP, i, str, indent);
        }
        str.append(indent);
        str.append("ParameterEncoding");
        str.append(indent + "\t");
        str.append(isParameterEncoding() ? "true" : "false");
        // The single parameter-encoding element always keeps its attributes at index 0.
        this.dumpAttributes(PARAMETER_ENCODING, 0, str, indent);
    }
}
