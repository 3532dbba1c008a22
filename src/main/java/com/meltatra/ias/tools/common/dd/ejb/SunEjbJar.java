/*
 * Root bean for a sun-ejb-jar document, whose single child is enterprise-beans. Creating a root
 * bean takes two steps: the int constructor allocates the GraphManager and registers the schema,
 * and initFromNode binds a DOM and builds the bean tree from it. createGraph parses a stream into
 * that DOM. The tree is then read through getEnterpriseBeans, and dump prints the whole tree.
 */
package com.meltatra.ias.tools.common.dd.ejb;

import com.meltatra.ias.tools.common.dd.SunBaseBean;

import java.io.InputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GenBeans;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansRuntimeException;
import org.w3c.dom.Node;

/**
 * This generated bean class SunEjbJar matches the root element sun-ejb-jar
 * of sun-ejb-jar.xml: a single 'enterprise-beans' element.
 */
@SuppressWarnings("unchecked")
public class SunEjbJar extends SunBaseBean {

    /**
     * Shared by all instances and passed to the base constructor; nothing here adds to it.
     */
    static Vector comparators = new Vector();
    public static final String ENTERPRISE_BEANS = "EnterpriseBeans";

    /**
     * Creates a new sun-ejb-jar document holding only its root element.
     */
    public SunEjbJar() {
        // A null node makes initFromNode create a new document whose sun-ejb-jar root has no
        // children.
        this(null, Common.USE_DEFAULT_VALUES);
    }

    /**
     * The order is required. this(NO_DEFAULT_VALUES) must allocate the graph manager and register
     * the properties before initFromNode can bind doc and build beans from it.
     */
    public SunEjbJar(Node doc, int options) {
        this(Common.NO_DEFAULT_VALUES);
        initFromNode(doc, options);
    }

    /**
     * Binds this root bean to the sun-ejb-jar element of doc, or of a new document
     * when doc is null.
     */
    protected void initFromNode(Node doc, int options) {
        // Without a document, a new one is made with sun-ejb-jar as its root, and a
        // Schema2BeansRuntimeException is thrown if that fails.
        if (doc == null) {
            doc = GraphManager.createRootElementNode("sun-ejb-jar"); // NOI18N
            if (doc == null)
                throw new Schema2BeansRuntimeException(Common.getMessage(
                        "CantCreateDOMRoot_msg", "sun-ejb-jar"));
        }
        // The document must contain a sun-ejb-jar element. Otherwise the exception names the first
        // child actually found, for example resources when a resources file is read.
        Node n = GraphManager.getElementNode("sun-ejb-jar", doc); // NOI18N
        if (n == null)
            throw new Schema2BeansRuntimeException(Common.getMessage(
                    "DocRootNotInDOMGraph_msg", "sun-ejb-jar", doc.getFirstChild().getNodeName()));
        // The DOM is attached before createBean walks it, so the beans built from it are tied to
        // this document.
        graphManager.setXmlDocument(doc);
        // Entry point of the createBean() recursive calls
        createBean(n, graphManager());
        // initialize already ran in the int constructor. Both calls are empty, so running it twice
        // has no effect.
        initialize(options);
    }

    public SunEjbJar(int options) {
        super(comparators, new GenBeans.Version(1, 0, 8));
        // The graph manager is allocated in the bean root
        graphManager = new GraphManager(this);
        createRoot("sun-ejb-jar", "SunEjbJar", // NOI18N
                544,
                SunEjbJar.class);
        // enterprise-beans is registered with its bean class, so getEnterpriseBeans can cast the
        // stored value to EnterpriseBeans.
        createProperty("enterprise-beans", // NOI18N
                "EnterpriseBeans", // NOI18N
                66080,
                EnterpriseBeans.class);
        initialize(options);
    }

    /**
     * Parses a sun-ejb-jar document.
     */
    public static SunEjbJar createGraph(InputStream in) {
        // Parses the stream into a DOM and builds the tree from its sun-ejb-jar element, without
        // default values. A document with a different root raises a Schema2BeansRuntimeException.
        return new SunEjbJar(GraphManager.createXmlDocument(in, false), Common.NO_DEFAULT_VALUES);
    }

    void initialize(int options) {
    }

    /**
     * Get the value of the 'EnterpriseBeans' sub-element.
     */
    public EnterpriseBeans getEnterpriseBeans() {
        // Returns null when the document has no enterprise-beans element, which dump prints as
        // null.
        return (EnterpriseBeans) getValue(ENTERPRISE_BEANS);
    }

    /**
     * Debug method, use this class to print out the contents of this graph.
     */
    public void dump(StringBuffer str, String indent) {
        BaseBean n;

        str.append(indent);
        str.append("EnterpriseBeans");
        n = getEnterpriseBeans();
        // A present child prints its own subtree one tab deeper.
        if (n != null)
            n.dump(str, indent + "\t");
        else
            str.append(indent + "\tnull");
        this.dumpAttributes(ENTERPRISE_BEANS, 0, str, indent);
    }
}
