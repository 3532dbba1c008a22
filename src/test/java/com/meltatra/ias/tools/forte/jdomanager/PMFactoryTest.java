/*
 * Covers PM factory resources: the add action on the Runtime tree's last root node, the bean info
 * of PMFactoryBean, the ordering of beans, and the XML that PMFXmlUtil writes for one bean.
 */
package com.meltatra.ias.tools.forte.jdomanager;

import static org.junit.Assert.*;

import com.meltatra.ias.tools.IasHome;
import com.meltatra.ias.tools.common.deploy.NameValuePair;
import com.meltatra.ias.tools.forte.editors.booleanEditor;
import com.meltatra.ias.tools.forte.ejb.IASServer;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

/** PM factory instances added from the Runtime tree, their properties and XML. */
public class PMFactoryTest {

    @Test
    public void addActionAddsUniquelyNamedLastChildAndShowsIt() throws Exception {
        IasHome.copy();
        Node[] roots = IASServer.getSingleton().getServerNode().getChildren().getNodes(true);
        // The PM factory folder is the root's last child, after the admin servers.
        Node pmf = roots[roots.length - 1];
        assertEquals(SystemAction.get(AddPMFactoryAction.class), pmf.getActions(false)[0]);
        // Each add appends a node named PMFactory plus the next number, 1 then 2, and hands it to
        // the explorer, which IasHome.Nodes records.
        for (int i = 1; i <= 2; i++) {
            SystemAction.get(AddPMFactoryAction.class).performAction(new Node[] { pmf });
            Node last = pmf.getChildren().getNodes()[pmf.getChildren().getNodesCount() - 1];
            assertEquals("PMFactory" + i, last.getName());
            assertSame(last, IasHome.Nodes.SHOWN.get(IasHome.Nodes.SHOWN.size() - 1));
        }

        PropertyDescriptor[] pd = new PMFactoryBeanBeanInfo().getPropertyDescriptors();
        // The fifth descriptor is hidden and the sixth uses the boolean editor.
        assertTrue(pd[4].isHidden());
        assertEquals(booleanEditor.class, pd[5].getPropertyEditorClass());

        List<PMFactoryBean> beans = new ArrayList<>();
        for (String jndi : new String[] { "jdo/b", "jdo/c", "jdo/a" }) {
            PMFactoryBean b = new PMFactoryBean();
            b.setJndiName(jndi);
            beans.add(b);
        }
        // Beans sort by JNDI name, so jdo/b, jdo/c, jdo/a becomes jdo/a, jdo/b, jdo/c.
        Collections.sort(beans);
        assertEquals("jdo/a", beans.get(0).getJndiName());
        assertEquals("jdo/c", beans.get(2).getJndiName());
    }

    @Test
    public void beanToXmlWritesOnePmfResource() throws Exception {
        PMFactoryBean b = new PMFactoryBean();
        b.setJndiName("jdo/pm");
        b.setFactoryClassName("x.PMF");
        b.setDataSourceName("jdbc/db");
        b.setEnabled("false");
        b.setDescription("orders");
        b.setExtParams(new NameValuePair[] { new NameValuePair("n1", "v1", "d1"), new NameValuePair("n2", "v2", "d2") });
        File f = File.createTempFile("pmf", ".xml");
        PMFXmlUtil.beanToXml(b, f.getPath());
        // Runs of whitespace are folded into single spaces, so the checks below do not depend on
        // line breaks or indenting.
        String xml = Files.readString(f.toPath()).replaceAll("\\s+", " ");
        // Splitting on an opening tag gives one more piece than there are tags. So 1 here means
        // exactly one pmf-resource element, and the 2 below means one other-property per pair.
        assertEquals(1, xml.split("<pmf-resource ").length - 1);
        for (String s : new String[] { "jndi-name=\"jdo/pm\"", "factory-class=\"x.PMF\"", "enabled=\"false\"",
                                       "jdbc-resource-jndi-name=\"jdbc/db\"", "<description>orders</description>",
                                       "name=\"n2\"", "value=\"v1\"", "<description>d2</description>" })
            assertTrue(s, xml.contains(s));
        assertEquals(2, xml.split("<other-property ").length - 1);
    }
}
