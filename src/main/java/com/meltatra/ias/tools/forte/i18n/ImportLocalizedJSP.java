/*
 * Imports localized JSP pages into a web module. setNode, or isNLSDefined which calls it, must run
 * first: it stores the selected node's primary file as the WEB-INF folder, and every later step
 * reads that field. getLocales parses sun-web.xml in that folder. setVisible(true) asks for a
 * locale and a source folder and passes both to importFiles. importFiles copies only the top-level
 * .jsp files into a folder named after the locale under WEB-INF's parent, then refreshes that
 * parent so the IDE sees them.
 */
package com.meltatra.ias.tools.forte.i18n;

import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetInfo;
import com.meltatra.ias.tools.common.dd.webapp.LocaleCharsetMap;
import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.awt.GridLayout;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Imports localized JSP pages: the user picks one of the locales of the module's sun-web.xml
 * and a folder of localized JSP files, which are copied into the module's document root under a
 * folder named after the locale.
 */
public class ImportLocalizedJSP implements ImportLocalizedJSPInterface {

    private FileObject webInf;

    public void setNode(Node selNode) {
        webInf = ((DataObject) selNode.getCookie(DataObject.class)).getPrimaryFile();
    }

    public boolean isNLSDefined(Node selNode) {
        setNode(selNode);
        // True only when sun-web.xml exists, parses, and lists at least one locale charset map.
        return getLocales().length > 0;
    }

    /** The locales of the charset maps of WEB-INF/sun-web.xml; none when it cannot be read. */
    private String[] getLocales() {
        FileObject sunWeb = webInf.getFileObject("sun-web.xml");
        if (sunWeb == null)
            return new String[0];
        try {
            InputStream in = sunWeb.getInputStream();
            try {
                LocaleCharsetInfo info = SunWebApp.createGraph(in).getLocaleCharsetInfo();
                // A descriptor without locale-charset-info gives an empty array rather than null.
                LocaleCharsetMap[] maps = info == null ? new LocaleCharsetMap[0] : info.getLocaleCharsetMap();
                String[] locales = new String[maps.length];
                for (int i = 0; i < maps.length; i++)
                    locales[i] = maps[i].getAttributeValue("Locale");
                return locales;
            } finally {
                // The finally closes the stream even when parsing fails; the catch below then
                // reports the failure.
                in.close();
            }
        } catch (Exception e) {
            Reporter.error(new StackTrace(e));
            // Any read or parse failure is reported and counts as no locales, so isNLSDefined
            // returns false.
            return new String[0];
        }
    }

    public void setVisible(boolean b) {
        // Hiding does nothing, since no window is kept between calls.
        if (!b)
            return;
        JComboBox locales = new JComboBox(getLocales());
        JTextField folder = new JTextField(30);
        JPanel panel = new JPanel(new GridLayout(2, 2));
        panel.add(new JLabel(NbBundle.getMessage(ImportLocalizedJSP.class, "LBL_Locale")));
        panel.add(locales);
        panel.add(new JLabel(NbBundle.getMessage(ImportLocalizedJSP.class, "LBL_JspFolder")));
        panel.add(folder);
        DialogDescriptor dd = new DialogDescriptor(panel,
            NbBundle.getMessage(ImportLocalizedJSP.class, "TTL_ImportLocalizedJSP"));
        // Cancel, or OK while the locale list is empty, ends without copying anything.
        if (DialogDisplayer.getDefault().notify(dd) != DialogDescriptor.OK_OPTION
            || locales.getSelectedItem() == null)
            return;
        importFiles(new File(folder.getText().trim()), (String) locales.getSelectedItem());
    }

    private void importFiles(File source, String locale) {
        FileObject docRoot = webInf.getParent();
        File target = new File(FileUtil.toFile(docRoot), locale);
        // Null when source is not a readable directory; the loop condition then copies nothing.
        String[] names = source.list();
        try {
            for (int i = 0; names != null && i < names.length; i++) {
                // Only names directly inside source are visited; subfolders are typed FOLDER and
                // skipped, so the import does not recurse.
                TypedFile file = new TypedFile(source.getPath(), names[i], null);
                file.setType(FileType.of(file));
                if (file.getType() == FileType.JSP) {
                    // The target folder is created only once a JSP is found, so a source with no
                    // JSP files leaves no empty locale folder.
                    target.mkdirs();
                    // A file of the same name already in the locale folder is overwritten.
                    Files.copy(file.toPath(), new File(target, names[i]).toPath(),
                               StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (Exception e) {
            // The first failure ends the loop; files copied before it stay.
            Reporter.error(new StackTrace(e));
        }
        // Runs after a failure too, so the files that were copied still show up.
        docRoot.refresh();
    }
}
