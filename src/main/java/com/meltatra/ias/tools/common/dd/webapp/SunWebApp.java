/*
 * Roots a sun-web.xml graph at the sun-web-app element and owns the GraphManager that ties the
 * bean tree to its DOM document. Construction runs in two steps. First the int constructor creates
 * the graph manager and registers the root and every child property and attribute. Then
 * initFromNode binds those registrations to a DOM node, building a fresh document when none is
 * given, and createGraph feeds a parsed stream through the same path. After that the typed
 * getters, setters, add and remove methods read and change children by the property names
 * registered here, and dump walks them in the same order for debugging.
 */
package com.meltatra.ias.tools.common.dd.webapp;

import com.meltatra.ias.tools.common.dd.EjbRef;
import com.meltatra.ias.tools.common.dd.ResourceRef;
import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.io.InputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;
import org.w3c.dom.Node;

/**
 * This generated bean class SunWebApp matches the root element sun-web-app
 * of sun-web.xml: ejb-ref*, resource-ref*, property* (WebProperty),
 * class-loader?, locale-charset-info?, jsp-config? and session-config?.
 */
@SuppressWarnings("unchecked")
public class SunWebApp extends SunBaseBean {

    /**
     * Shared by every instance and handed to the base bean by the int constructor.
     */
    static Vector comparators = new Vector();
    public static final String EJB_REF = "EjbRef";
    public static final String RESOURCE_REF = "ResourceRef";
    public static final String WEB_PROPERTY = "WebProperty";
    public static final String CLASS_LOADER = "ClassLoader";
    public static final String LOCALE_CHARSET_INFO = "LocaleCharsetInfo";
    public static final String JSP_CONFIG = "JspConfig";
    public static final String SESSION_CONFIG = "SessionConfig";

    /**
     * Creates a new sun-web-app document holding only its root element.
     */
    public SunWebApp() {
        // With a null node, initFromNode builds a new document holding only the root element.
        this(null, Common.USE_DEFAULT_VALUES);
    }

    public SunWebApp(Node doc, int options) {
        // Registration always runs with NO_DEFAULT_VALUES and must precede initFromNode, which
        // needs graphManager and the registered properties; the caller's options reach only the
        // initialize call at its end.
        this(Common.NO_DEFAULT_VALUES);
        initFromNode(doc, options);
    }

    /**
     * Binds this root bean to the sun-web-app element of doc, or of a new document
     * when doc is null.
     */
    protected void initFromNode(Node doc, int options) {
        // A null doc means a new, empty sun-web-app document; if even that root cannot be built, a
        // Schema2BeansRuntimeException stops construction.
        if (doc == null) {
            doc = GraphManager.createRootElementNode("sun-web-app"); // NOI18N
            if (doc == null)
                throw new Schema2BeansRuntimeException(Common.getMessage(
                        "CantCreateDOMRoot_msg", "sun-web-app"));
        }
        // The given node must contain a sun-web-app element; otherwise the exception names the
        // first child actually found, so a document rooted at web-app is rejected with that name.
        Node n = GraphManager.getElementNode("sun-web-app", doc); // NOI18N
        if (n == null)
            throw new Schema2BeansRuntimeException(Common.getMessage(
                    "DocRootNotInDOMGraph_msg", "sun-web-app", doc.getFirstChild().getNodeName()));
        // The document is attached before createBean runs so the beans built from n belong to this
        // graph manager.
        graphManager.setXmlDocument(doc);
        // Entry point of the createBean() recursive calls
        createBean(n, graphManager());
        initialize(options);
    }

    public SunWebApp(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // The graph manager is allocated in the bean root
        graphManager = new GraphManager(this);
        // Registers sun-web-app as the root element name, the same name initFromNode later looks
        // for.
        createRoot("sun-web-app", "SunWebApp", // NOI18N
                544,
                SunWebApp.class);
        // Children are registered in the order listed in the class comment, from ejb-ref to
        // session-config; the accessors below rely on these bean names, such as EjbRef, matching
        // the constants.
        createProperty("ejb-ref", // NOI18N
                "EjbRef", // NOI18N
                66096,
                EjbRef.class);
        createProperty("resource-ref", // NOI18N
                "ResourceRef", // NOI18N
                66096,
                ResourceRef.class);
        createProperty("property", // NOI18N
                "WebProperty", // NOI18N
                66096,
                WebProperty.class);
        // These attributes hang on the property element registered just above under the
        // WebProperty name, so that property must be registered first; name and value are both
        // required.
        createAttribute("WebProperty", "name", "Name", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createAttribute("WebProperty", "value", "Value", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createProperty("class-loader", // NOI18N
                "ClassLoader", // NOI18N
                66320,
                Boolean.class);
        // The class-loader element is stored as a Boolean presence flag; its delegate attribute is
        // optional.
        createAttribute("ClassLoader", "delegate", "Delegate", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        createProperty("locale-charset-info", // NOI18N
                "LocaleCharsetInfo", // NOI18N
                66064,
                LocaleCharsetInfo.class);
        // default-locale is attached here, on the parent's registration of locale-charset-info
        // rather than in LocaleCharsetInfo itself, and is required.
        createAttribute("LocaleCharsetInfo", "default-locale", "DefaultLocale", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createProperty("jsp-config", // NOI18N
                "JspConfig", // NOI18N
                66064,
                JspConfig.class);
        createProperty("session-config", // NOI18N
                "SessionConfig", // NOI18N
                66064,
                SessionConfig.class);
        initialize(options);
    }

    /**
     * Parses a sun-web-app document.
     */
    public static SunWebApp createGraph(InputStream in) {
        // Parses the stream and binds the result as a root bean; a document whose root is not
        // sun-web-app throws a Schema2BeansRuntimeException from initFromNode.
        return new SunWebApp(GraphManager.createXmlDocument(in, false), Common.NO_DEFAULT_VALUES);
    }

    void initialize(int options) {
    }

    /**
     * Set the array of new ejb-ref elements - this method creates multiple
     * sub-elements.
     */
    public void setEjbRef(EjbRef[] value) {
        setValue(EJB_REF, value);
    }

    /**
     * Get an array of 'EjbRef' sub-elements.
     */
    public EjbRef[] getEjbRef() {
        return (EjbRef[]) getValues(EJB_REF);
    }

    /**
     * Return the number of 'EjbRef' sub-elements.
     */
    public int sizeEjbRef() {
        return size(EJB_REF);
    }

    /**
     * Add a new 'EjbRef' sub-element.
     *
     * @return the index of the new sub-element
     */
    public int addEjbRef(EjbRef value) {
        // Works on the same list that getEjbRef, sizeEjbRef and setEjbRef see.
        return addValue(EJB_REF, value);
    }

    /**
     * Remove a 'EjbRef' sub-element.
     *
     * @return the index the removed sub-element had
     */
    public int removeEjbRef(EjbRef value) {
        return removeValue(EJB_REF, value);
    }

    /**
     * Set the array of new resource-ref elements - this method creates multiple
     * sub-elements.
     */
    public void setResourceRef(ResourceRef[] value) {
        setValue(RESOURCE_REF, value);
    }

    /**
     * Get an array of 'ResourceRef' sub-elements.
     */
    public ResourceRef[] getResourceRef() {
        return (ResourceRef[]) getValues(RESOURCE_REF);
    }

    /**
     * Return the number of 'ResourceRef' sub-elements.
     */
    public int sizeResourceRef() {
        return size(RESOURCE_REF);
    }

    /**
     * Add a new 'ResourceRef' sub-element.
     *
     * @return the index of the new sub-element
     */
    public int addResourceRef(ResourceRef value) {
        return addValue(RESOURCE_REF, value);
    }

    /**
     * Remove a 'ResourceRef' sub-element.
     *
     * @return the index the removed sub-element had
     */
    public int removeResourceRef(ResourceRef value) {
        return removeValue(RESOURCE_REF, value);
    }

    /**
     * Get the ''index''-th 'WebProperty' sub-element.
     */
    public WebProperty getWebProperty(int index) {
        // index runs from 0 to sizeWebProperty() minus 1; dump reads each property through this
        // method.
        return (WebProperty) getValue(WEB_PROPERTY, index);
    }

    /**
     * Set the array of new property elements - this method creates multiple
     * sub-elements.
     */
    public void setWebProperty(WebProperty[] value) {
        setValue(WEB_PROPERTY, value);
    }

    /**
     * Get an array of 'WebProperty' sub-elements.
     */
    public WebProperty[] getWebProperty() {
        return (WebProperty[]) getValues(WEB_PROPERTY);
    }

    /**
     * Return the number of 'WebProperty' sub-elements.
     */
    public int sizeWebProperty() {
        return size(WEB_PROPERTY);
    }

    /**
     * Set the class-loader element: true creates the empty element, false removes it.
     */
    public void setClassLoader(boolean value) {
        // true makes the empty class-loader element present, false clears it; isClassLoader
        // reports the result.
        setValue(CLASS_LOADER, value ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * @return whether the class-loader element is present
     */
    public boolean isClassLoader() {
        Boolean ret = (Boolean) getValue(CLASS_LOADER);
        // A missing class-loader element gives null, which reads as false.
        return (ret == null) ? false : ret.booleanValue();
    }

    /**
     * Set the value of the locale-charset-info element.
     */
    public void setLocaleCharsetInfo(LocaleCharsetInfo value) {
        // Setting the bean already held again is a no-op: schema2beans refuses
        // to insert a bean that is part of a graph.
        if (value != getValue(LOCALE_CHARSET_INFO))
            setValue(LOCALE_CHARSET_INFO, value);
    }

    /**
     * Get the value of the 'LocaleCharsetInfo' sub-element.
     */
    public LocaleCharsetInfo getLocaleCharsetInfo() {
        // Null when the sun-web-app element has no locale-charset-info child.
        return (LocaleCharsetInfo) getValue(LOCALE_CHARSET_INFO);
    }

    /**
     * Set the value of the jsp-config element.
     */
    public void setJspConfig(JspConfig value) {
        setValue(JSP_CONFIG, value);
    }

    /**
     * Get the value of the 'JspConfig' sub-element.
     */
    public JspConfig getJspConfig() {
        return (JspConfig) getValue(JSP_CONFIG);
    }

    /**
     * Set the value of the session-config element.
     */
    public void setSessionConfig(SessionConfig value) {
        setValue(SESSION_CONFIG, value);
    }

    /**
     * Get the value of the 'SessionConfig' sub-element.
     */
    public SessionConfig getSessionConfig() {
        return (SessionConfig) getValue(SESSION_CONFIG);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        // Sections print in registration order: the three lists with their sizes and indexed
        // entries, then the class-loader flag, then the three single children, each printed as a
        // literal null when absent.
        str.append(indent);
        str.append("EjbRef[" + sizeEjbRef() + "]");
        for (int i = 0; i < sizeEjbRef(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(EJB_REF, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(EJB_REF, i, str, indent);
        }
        str.append(indent);
        str.append("ResourceRef[" + sizeResourceRef() + "]");
        for (int i = 0; i < sizeResourceRef(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(RESOURCE_REF, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(RESOURCE_REF, i, str, indent);
        }
        str.append(indent);
        str.append("WebProperty[" + sizeWebProperty() + "]");
        for (int i = 0; i < sizeWebProperty(); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            // Unlike the other two lists, entries here come through the typed indexed getter.
            n = getWebProperty(i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(WEB_PROPERTY, i, str, indent);
        }
        str.append(indent);
        str.append("ClassLoader");
        str.append(indent + "\t");
        str.append(isClassLoader() ? "true" : "false");
        // Single elements keep their attributes at index 0, so the delegate attribute is dumped
        // from there.
        this.dumpAttributes(CLASS_LOADER, 0, str, indent);
        str.append(indent);
        str.append("LocaleCharsetInfo");
        n = getLocaleCharsetInfo();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(LOCALE_CHARSET_INFO, 0, str, indent);
        str.append(indent);
        str.append("JspConfig");
        n = getJspConfig();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(JSP_CONFIG, 0, str, indent);
        str.append(indent);
        str.append("SessionConfig");
        n = getSessionConfig();
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(SESSION_CONFIG, 0, str, indent);
    }
}
