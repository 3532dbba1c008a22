/*
 * Root bean for a resources document, whose children are pmf-resource elements. A root bean is
 * built in two steps: the int constructor creates the GraphManager and registers the schema, and
 * initFromNode then binds a DOM to it. That DOM is either one passed in or a new document holding
 * only the root. Children are appended with addPmfResource, and dump and dumpBeanNode render the
 * whole tree as text.
 */
package com.meltatra.ias.tools.common.dd.datasource;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.util.Vector;

import org.netbeans.modules.schema2beans.AttrProp;
import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;
import org.w3c.dom.Node;

/**
 * This generated bean class Resources matches the root element resources
 * of a resources XML file: pmf-resource elements.
 */
@SuppressWarnings("unchecked")
public class Resources extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base constructor; this class never adds to it.
     */
    static Vector comparators = new Vector();
    public static final String PMF_RESOURCE = "PmfResource";

    /**
     * Creates a new resources document holding only its root element.
     */
    public Resources() {
        // Passes a null node, so initFromNode creates a new DOM whose resources root has no
        // children.
        this(null, Common.USE_DEFAULT_VALUES);
    }

    /**
     * The order is required. this(NO_DEFAULT_VALUES) must first allocate the graph manager and
     * register the properties, then initFromNode binds the DOM and builds the bean tree from it.
     */
    public Resources(Node doc, int options) {
        this(Common.NO_DEFAULT_VALUES);
        initFromNode(doc, options);
    }

    /**
     * Binds this root bean to the resources element of doc, or of a new document
     * when doc is null.
     */
    protected void initFromNode(Node doc, int options) {
        // With no document given, a new one is made with resources as its root. If even that
        // fails, a Schema2BeansRuntimeException is thrown.
        if (doc == null) {
            doc = GraphManager.createRootElementNode("resources"); // NOI18N
            if (doc == null)
                throw new Schema2BeansRuntimeException(Common.getMessage(
                        "CantCreateDOMRoot_msg", "resources"));
        }
        // The document must contain a resources element. Otherwise the exception message names the
        // first child actually found, for example sun-ejb-jar when the wrong file is read.
        Node n = GraphManager.getElementNode("resources", doc); // NOI18N
        if (n == null)
            throw new Schema2BeansRuntimeException(Common.getMessage(
                    "DocRootNotInDOMGraph_msg", "resources", doc.getFirstChild().getNodeName()));
        // The DOM is attached to the graph manager before createBean walks it, so the beans built
        // from it belong to this document.
        graphManager.setXmlDocument(doc);
        // Entry point of the createBean() recursive calls
        createBean(n, graphManager());
        // initialize also ran in the int constructor. Both calls are empty, so calling it twice
        // changes nothing.
        initialize(options);
    }

    public Resources(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // The graph manager is allocated in the bean root
        graphManager = new GraphManager(this);
        createRoot("resources", "Resources", // NOI18N
                544,
                Resources.class);
        // pmf-resource is an indexed list of PmfResource beans. The four attributes below are
        // declared against it, so each pmf-resource element carries them: jndi-name is REQUIRED,
        // and factory-class, enabled and jdbc-resource-jndi-name are IMPLIED.
        createProperty("pmf-resource", // NOI18N
                "PmfResource", // NOI18N
                66096,
                PmfResource.class);
        createAttribute("PmfResource", "jndi-name", "JndiName", // NOI18N
                AttrProp.CDATA | AttrProp.REQUIRED,
                null, null);
        createAttribute("PmfResource", "factory-class", "FactoryClass", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        createAttribute("PmfResource", "enabled", "Enabled", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        createAttribute("PmfResource", "jdbc-resource-jndi-name", "JdbcResourceJndiName", // NOI18N
                AttrProp.CDATA | AttrProp.IMPLIED,
                null, null);
        initialize(options);
    }

    void initialize(int options) {
    }

    /**
     * Add a new 'PmfResource' sub-element.
     *
     * @return the index of the new sub-element
     */
    public int addPmfResource(PmfResource value) {
        // Appends after the existing pmf-resource children and returns the new child's index, 0
        // for the first.
        return addValue(PMF_RESOURCE, value);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        // Prints the count, then each child as #i: with its dump one tab deeper, or null if the
        // slot is empty, followed by that child's four attributes.
        str.append("PmfResource[" + size(PMF_RESOURCE) + "]");
        for (int i = 0; i < size(PMF_RESOURCE); i++) {
            str.append(indent + "\t");
            str.append("#" + i + ":");
            n = (BaseBean) getValue(PMF_RESOURCE, i);
            if (n != null)
                n.dump(str, indent + "\t");
            else
                str.append(indent + "\tnull");
            this.dumpAttributes(PMF_RESOURCE, i, str, indent);
        }
    }

    /**
     * The indent starts with a newline, so the count line begins on a new line after the
     * "Resources" header, two spaces in.
     */
    public String dumpBeanNode() {
        StringBuffer str = new StringBuffer();
        str.append("Resources\n");
        this.dump(str, "\n  ");
        return str.toString();
    }
}
