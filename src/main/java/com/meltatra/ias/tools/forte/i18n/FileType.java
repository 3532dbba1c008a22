/*
 * Classifies a file as a folder, a JSP page or another file, each kind one fixed shared instance
 * with its own icon. Because the constructor is private, these three constants are the only
 * values, so callers such as ImportLocalizedJSP compare kinds by identity.
 */
package com.meltatra.ias.tools.forte.i18n;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.openide.util.ImageUtilities;

/** The kinds of file a {@link TypedFile} can have, each with its icon.
 */
public class FileType {

    public static final FileType JSP = new FileType("JSP", "jspIcon.gif");
    public static final FileType FOLDER = new FileType("folder", "folderIcon.gif");
    public static final FileType OTHER = new FileType("other", "fileIcon.gif");

    private final String name;
    private final String iconName;

    private FileType(String name, String iconName) {
        this.name = name;
        this.iconName = iconName;
    }

    /** Gets the type of a file: a folder, a JSP page (by its .jsp extension) or another file.
     */
    public static FileType of(java.io.File file) {
        if (file.isDirectory()) {
            return FOLDER;
        }
        // The directory test comes first, so a folder named x.jsp is FOLDER; the suffix test is
        // case-sensitive, so page.JSP is OTHER.
        return file.getName().endsWith(".jsp") ? JSP : OTHER;
    }

    public Icon getIcon() {
        // A new ImageIcon is built on every call from the named image in this package's resource
        // folder.
        return new ImageIcon(ImageUtilities.loadImage(
            "com/meltatra/ias/tools/forte/i18n/" + iconName));
    }

    public String toString() {
        return name;
    }
}
