package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.MetaData;
import com.sun.forte4j.j2ee.lib.ui.AbstractDDTableModel;
import com.sun.forte4j.j2ee.lib.ui.DDTableModelEditor;
import com.sun.forte4j.j2ee.lib.ui.DDTablePanel;
import com.sun.forte4j.j2ee.lib.ui.SortableDDTableModel;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.openide.util.NbBundle;

/**
 * Table editor for an array of HTTP method names.
 */
public class HttpMethodArrayEditor implements TableModelListener {

    /**
     * Holds the current method names. Each table change replaces it with a new array, so a caller
     * that kept the old array sees no later edits.
     */
    String [] httpMethodArr = null;
    
   static final ResourceBundle bundle = 
    NbBundle.getBundle(HttpMethodArrayEditor.class);
    private PropertyChangeSupport changes = new PropertyChangeSupport(this);
    protected DDTablePanel panel = null;

    protected static String[] requiredToolTips =
        new String[] {bundle.getString("tipParamValue")
    };

    /**
     * Adds a PropertyChangeListener to the listener list.
     * The listener is registered for all properties.
     *
     *  @param l  The PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener l){
        changes.addPropertyChangeListener(l);
    }

    /**
     * Removes a PropertyChangeListener from the listener list.
     * This removes a PropertyChangeListener that was registered for all
     * properties.
     *
     *  @param l  The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener l){
        changes.removePropertyChangeListener(l);
    }

    public HttpMethodArrayEditor(String [] httpMethodArr) {
	this.httpMethodArr = httpMethodArr;
    }
    /**
     * Return the custom editor component.
     */
    public Component getCustomEditor() {
        // Each call builds a new model from httpMethodArr, so the panel opens with the values last
        // copied in by tableChanged.
        ParamModel model = new ParamModel(this, httpMethodArr);
        model.addTableModelListener(this);
        panel = new DDTablePanel(
            new SortableDDTableModel(model),
            requiredToolTips
        );
	return panel;
    }

    /** Copies the table rows into httpMethodArr and fires a property change. */
    public void tableChanged(TableModelEvent e) {
	ParamModel model = (ParamModel)e.getSource();
	Object[] sObj = model.getValue();
	String[] oldValue = httpMethodArr;
	// The names are copied into a new array rather than shared with the model's data. The previous
	// array is passed on as oldValue.
	httpMethodArr = new String[sObj.length];
        for (int i = 0; i < sObj.length; i++) {
            httpMethodArr[i] =  new String((String)sObj[i]);
        }
	// Arrays compare by identity and this one is always new, so PropertyChangeSupport always fires
	// here, even when the names did not change.
	changes.firePropertyChange("CacheHTTPMethodArray", oldValue, httpMethodArr);
    }
    
    public static class ParamModel extends AbstractDDTableModel {

	private final HttpMethodArrayEditor editor;

	public ParamModel(final HttpMethodArrayEditor editor, String [] rows) {
	    super(rows);
	    this.editor = editor;
	}

        public int getColumnCount(){return 1;}

	public String getColumnName(final int col) {
	    return (0 == col)
		? bundle.getString("colHdrParamValue")
		: null;
	}

	public Object getValueAt(final int row, final int col){
	    // The column index is ignored because the model has a single column.
	    return data.get(row);
	}

	/**
	 * Returns an empty list when the entry is acceptable. A blank or null entry adds one error.
	 * Each other row holding the same text adds one more, so a value already in two other rows
	 * gives two duplicate errors. The given row is skipped because it is the one being edited.
	 */
	public List isValueValid(final Object obj,  final int row) {
	    
	    final Vector errors = new Vector(); 
		
	    final String editStr = (String) obj;
	    
	    if (editStr == null || editStr.trim().length() == 0) {
		errors.add(bundle.getString("ERR_InvalidEntry"));
	    }
	    
	    // check for duplicate values
	    for (int i = 0; i < data.size(); i++) {
		
		String rowStr = (String) data.elementAt(i);
		
		if ((i != row) && rowStr.equals(editStr))	{
		    errors.add(bundle.getString("ERR_DuplicateEntry"));
		}
	    }
	    return errors;
	}
		
	public boolean isEditValid(final Object obj, final int index) {
	    
	    // Boolean.getBoolean reads a system property. Edits are refused only when
	    // ParamModel_editNotValid is set to "true".
	    return !(Boolean.getBoolean("ParamModel_editNotValid"));
	    
	}
	    
	public String getModelName() {
	    return bundle.getString("ParamModel_modelName");
	}

	public DDTableModelEditor getEditor() {
	    
	    return new HttpMethodEditor();
	}

	protected void setValueAt(final String value, final Object row, final int col) {
	    
	    // no op
	    
	}
            protected void setValueAt(final Object value, final Object row, final int col){return;}

	public Object makeNewElement() {
	    
	    // New rows start as the first entry of MetaData.HTTP_METHODS. An empty array there would
	    // throw ArrayIndexOutOfBoundsException.
	    return new String(MetaData.HTTP_METHODS[0]);
	}
	
	public Object[] getValue() {
		// Returns a fresh Object[]. tableChanged casts every element to String.
		return data.toArray();
	}
    }
}
