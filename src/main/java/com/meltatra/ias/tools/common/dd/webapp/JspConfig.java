/*
 * Bean for a jsp-config element holding a list of property elements. Each property is a
 * WebProperty bean with required name and value attributes. The constructor registers the list
 * under the Java name WebProperty, which differs from the XML name property, and declares the two
 * attributes. The array accessors and sizeWebProperty work on that list, and dump prints each
 * entry with its attributes.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;

/**
 * This generated bean class JspConfig holds the property elements
 * (WebProperty, attributes Name and Value) of the JSP compiler.
 */
@SuppressWarnings("unchecked")
public class JspConfig extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String WEB_PROPERTY = "WebProperty";

    public JspConfig() {
        this(Common.USE_DEFAULT_VALUES);
    }

    public JspConfig(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // The XML element is named property, but every accessor uses WEB_PROPERTY, so the second
        // argument here must stay equal to that constant.
        createProperty("property", // NOI18N
                "WebProperty", // NOI18N
                66096,
                WebProperty.class);
        // The attributes are declared against WebProperty, so each property child carries its own
        // required name and value pair.
        createAttribute("WebProperty", "name", "Name", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createAttribute("WebProperty", "value", "Value", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Set the array of new property elements - this method creates multiple
     * sub-elements.
     */
    public void setWebProperty(WebProperty[] value) {
        // The whole array is passed at once, so the children follow its order; a two-entry array
        // gives entries 0 and 1.
        setValue(WEB_PROPERTY, value);
    }

    /**
     * Get an array of 'WebProperty' sub-elements.
     */
    public WebProperty[] getWebProperty() {
        // The cast holds because the list was registered with WebProperty.class.
        return (WebProperty[]) getValues(WEB_PROPERTY);
    }

    /**
     * Return the number of 'WebProperty' sub-elements.
     */
    public int sizeWebProperty() {
        return size(WEB_PROPERTY);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("WebProperty[" + sizeWebProperty() + "]");
        // Each entry prints as #i: with its dump one tab deeper, or null for an empty slot,
        // followed by its name and value attributes.
        for (int i = 0; i < sizeWebProperty(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(WEB_PROPERTY, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(WEB_PROPERTY, i, str, indent);
        }
    }
}
