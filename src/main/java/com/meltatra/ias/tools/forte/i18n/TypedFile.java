package com.meltatra.ias.tools.forte.i18n;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.Icon;

/** Extends {@link File} with {@link FileType}.
 */
public class TypedFile extends File {
    
    /** The associated file type */
    private FileType type;
    
    /** Constructs an untyped file
     * @param path the path to the file
     */
    TypedFile(String path) {
        // The cast picks the FileType constructor over the (String, String) one.
        this(path, (FileType)null);
    }
    
    /** Constructs an untyped file
     * @param path the path to the file
     * @param name the name of the file
     */
    TypedFile(String path, String name) {
        this(path, name, null);
    }
    
    /** Constructs an typed file
     * @param path the path to the file
     * @param type the file type
     */
    public TypedFile(String path, FileType type) {
        super(path);
        // The type is cleared first so that setType accepts the given value. A null type leaves
        // the file untyped.
        this.type = null;
        this.setType(type);
    }
    
    /** Constructs an typed file
     * @param path the path to the file
     * @param name the name of the file
     * @param type the file type, or <code>null</code> for an untyped file
     */
    public TypedFile(String path, String name, FileType type) {
        super(path, name);
        this.type = null;
        if (type != null) {
            this.setType(type);
        }
    }
    
    /** Gets the file type.
     * @return the file type
     */
    public FileType getType() {
        // Reading the type of an untyped file throws rather than returning null.
        if (type == null) {
            throw new RuntimeException(ResourceBundle.getBundle(
            "com/meltatra/ias/tools/forte/i18n/Bundle").getString("msgTFaskedErr"));
        } else {
            return type;
        }
    }
    
    /** Sets the file type.
     * @param _type the new file type
     */
    public void setType(FileType _type) {
        // The type can be assigned only once. Setting null while untyped keeps the file untyped
        // and still settable.
        if (this.type != null) {
            throw new RuntimeException(ResourceBundle.getBundle(
            "com/meltatra/ias/tools/forte/i18n/Bundle").getString("msgTFsameTypeErr")
            + type + " , " + _type);
        } else {
            this.type = _type;
        }
    }
    
    /** Gets the file icon.
     * @return file icon
     */
    public Icon getIcon() {
        return getType().getIcon();
    }
    
    /** Gets the display name.
     * @return display name for the file
     */
    public String toString() {
        // This reads the field directly, so an untyped file prints "null" instead of throwing.
        return (super.toString() + " type: " + type);
    }
    
}
