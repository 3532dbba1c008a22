/*
 * Stand-in for the IDE's module nodes: a web or EJB module with its files, the server settings of
 * every registered server as its property sheet, its ejb-refs and resource-refs (each opened with
 * the servers' JNDI customizers) and the one host action, Package.
 */
package ide;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.CustomDialogData;
import org.netbeans.modules.j2ee.server.CustomDialogPanel;
import org.netbeans.modules.j2ee.server.MessageReporter;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.ServerRegistry;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.j2ee.server.web.WebCustomData;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.awt.StatusDisplayer;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

public class ModuleNode extends AbstractNode {
    private final StandardData module;
    private final File dir;

    public ModuleNode(Node files, StandardData module, File dir) {
        super(new Children.Array());
        this.module = module;
        this.dir = dir;
        setName(dir.getName());
        getChildren().add(new Node[] {files});
        if (module instanceof WebStandardData.WebModule) {
            WebStandardData.WebDDData dd = ((WebStandardData.WebModule) module).getDD();
            for (WebStandardData.EjbRefData ref : dd.getEjbRefs()) {
                getChildren().add(new Node[] {new RefNode("ejb-ref " + ref.getEjbRefName(), ref)});
            }
            for (WebStandardData.ResourceRefData ref : dd.getResourceRefs()) {
                getChildren().add(new Node[] {new RefNode("resource-ref " + ref.getResRefName(), ref)});
            }
        }
    }

    /** The server data of every registered server that has some for this module. */
    static List<CustomDataRoot> customData(StandardData module) {
        List<CustomDataRoot> all = new ArrayList<>();
        for (Server server : ServerRegistry.getServerRegistry().getServers()) {
            CustomDataRoot data = module.getCustomData(server);
            if (data != null) {
                all.add(data);
            }
        }
        return all;
    }

    protected Sheet createSheet() {
        Sheet sheet = new Sheet();
        for (CustomDataRoot data : customData(module)) {
            for (Sheet.Set set : data.createSheetSets(module)) {
                sheet.put(set);
            }
        }
        return sheet;
    }

    public Action[] getActions(boolean context) {
        return new Action[] {new AbstractAction("Package") {
            public void actionPerformed(ActionEvent e) {
                pack();
            }
        }};
    }

    /**
     * Each server's packager validates the module; the final entries of each valid one go under
     * build/.
     */
    void pack() {
        Collection files = Arrays.asList(dir.listFiles());
        MessageReporter reporter = (bundle, key, args) ->
            System.out.println(MessageFormat.format(bundle.getString(key), args));
        for (CustomDataRoot data : customData(module)) {
            Packager packager = data.getPackager();
            if (packager == null) {
                continue;
            }
            boolean valid = packager.validate(module, files, reporter);
            System.out.println(packager.getClass().getName() + " valid: " + valid);
            if (!valid) {
                continue;
            }
            ArchiveEntry[] entries = packager.getFinalJarInput(module, files);
            for (int i = 0; entries != null && i < entries.length; i++) {
                File out = new File(dir, "build/" + entries[i].getName());
                out.getParentFile().mkdirs();
                try (InputStream in = entries[i].createInputStream();
                     OutputStream os = new FileOutputStream(out)) {
                    FileUtil.copy(in, os);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
                System.out.println("wrote " + out);
            }
        }
        StatusDisplayer.getDefault().setStatusText("Packaged " + dir.getName());
    }

    /** A reference of a web module, customized with each server's JNDI customizer. */
    class RefNode extends AbstractNode {
        private final StandardData ref;

        RefNode(String name, StandardData ref) {
            super(Children.LEAF);
            this.ref = ref;
            setName(name);
        }

        public Action[] getActions(boolean context) {
            return new Action[] {new AbstractAction("Customize JNDI Name...") {
                public void actionPerformed(ActionEvent e) {
                    for (CustomDataRoot root : customData(module)) {
                        if (root instanceof WebCustomData.WebConfigurator) {
                            customize((WebCustomData.WebConfigurator) root);
                        }
                    }
                }
            }};
        }

        void customize(WebCustomData.WebConfigurator configurator) {
            CustomDialogData data = ref instanceof WebStandardData.EjbRefData
                ? configurator.getEjbRefData((WebStandardData.EjbRefData) ref)
                : configurator.getResourceRefData((WebStandardData.ResourceRefData) ref);
            CustomDialogData copy = data.getCopy(ref);
            CustomDialogPanel panel = copy.getPanel(ref);
            boolean ok = DialogDisplayer.getDefault().notify(
                new DialogDescriptor(panel.getPanel(), getName())) == DialogDescriptor.OK_OPTION;
            if (ok) {
                data.updateFromCopy(ref, copy);
            }
            panel.dialogClosed(ok);
        }
    }
}
