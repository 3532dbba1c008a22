package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.forte.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.openide.nodes.PropertySupport;

/** Property support for String valued properties.
 *
 * The names of the property are taken from a bundle holding
 * strings prefaced with the name TTL_ and DESC_.  Values entered
 * are validated according to the validation type.
 *
 */
public class StringPropertySupport extends PropertySupport.Reflection {
    
    // property name
    private String property = null;

    /**
     * This is the validation type used by constructors that take none.
     */
    private int validationType = Utils.NOT_EMPTY;
  
    /** Creates a new StringPropertySupport given the name of the
     * property and the object on which it exists.  The method to
     * grab the property must be named getPROP and the set method
     * must be named setPROP where PROP is propName capitalized.
     */
    public StringPropertySupport(Object inst, String propName)
	throws NoSuchMethodException {

	// Builds the bundle from inst and delegates to the BundleHelper constructor.
	this(inst, new BundleHelper(inst), propName);
    }

    /** The method to
     * grab the property must be named getPROP and the set method
     * must be named setPROP where PROP is propName capitalized.  If
     * this method does not exist a NoSuchMethodException is thrown.
     *
     * The translated names <code>TTL_PROP</code> (translated short name)
     * and <code>DESC_PROP</code> (translated long name) are looked up in
     * the bundle.
     */
    public StringPropertySupport(Object inst, BundleHelper bundle,
                                 String propName)
	throws NoSuchMethodException {

        super(inst, String.class, propName);
        PropertySupportUtils.setNames(this, bundle, propName);
    }

    /** The method to
     * grab the property must be named getPROP and the set method
     * must be named setPROP where PROP is propName capitalized.  If
     * this method does not exist a NoSuchMethodException is thrown.
     *
     * The translated names <code>TTL_PROP</code> (translated short name)
     * and <code>DESC_PROP</code> (translated long name) are looked up in
     * the ResourceBundle.
     */
    public StringPropertySupport(Object inst, ResourceBundle bundle, 
				 String propName) 
	throws NoSuchMethodException {

        super(inst, String.class, propName);
	PropertySupportUtils.setNames(this, bundle, propName);
    }

    /** Creates a new StringPropertySupport given the name of the
     * property and the object on which it exists.  The method to
     * grab the property must be named getPROP and the set method
     * must be named setPROP where PROP is propName capitalized.
     */
    public StringPropertySupport(String propName, Object inst)
	throws NoSuchMethodException {

	// Unlike the bundle constructors, this one looks up TTL_ and DESC_ with propName exactly as
	// given, not capitalized. The lookup uses this class's own bundle, and the DESC_ text becomes
	// the display name.
	super(inst, String.class, propName);
	// Only this constructor and the next one assign property. It forms the LABEL_ key for the
	// error message in setValue.
	this.property = propName;
	setName(org.openide.util.NbBundle.getMessage(StringPropertySupport.class, "TTL_" + propName));
	setDisplayName(org.openide.util.NbBundle.getMessage(StringPropertySupport.class, "DESC_" + propName));
    }

    /** Creates a new StringPropertySupport given the name of the
     * property and the object on which it exists and the type
     * type of validation required ( i.e Number, String etc ).
     */
     public StringPropertySupport(String propName, Object inst, int validationType)
                                        throws NoSuchMethodException {

         super(inst, String.class, propName);
         this.property = propName;
         // The supplied type replaces the default NOT_EMPTY for every later isValid check.
         this.validationType = validationType;
         setName(org.openide.util.NbBundle.getMessage(StringPropertySupport.class, "TTL_" + propName));
         setDisplayName(org.openide.util.NbBundle.getMessage(StringPropertySupport.class, "DESC_" + propName));
     }

    /**
     * A null from the getter is shown as the placeholder "Unconfigured" rather than as an empty
     * value.
     */
    public Object getValue() 
	throws IllegalAccessException, IllegalArgumentException,
	       InvocationTargetException {

        Object retVal = super.getValue();

        if ( retVal == null ) {
            return new String( "Unconfigured" );
        }

        return retVal;
    }


    public void setValue(Object v)
        throws IllegalAccessException, InvocationTargetException {

        // A non-String value fails here with a ClassCastException.
        String str = (String)v;

        if (isValid(str)) {
            // The literal strings "null" and "Unconfigured" pass validation but are never written
            // back. This way the placeholder from getValue does not end up stored in the bean.
            if ( !str.equals("null") && !str.equals("Unconfigured"))
                super.setValue(str);
        }
        else {

            // An invalid value shows an error dialog and leaves the bean unchanged; nothing is
            // thrown to the caller.
            String title =
                org.openide.util.NbBundle.getMessage(StringPropertySupport.class, "TTL_Input_error");

            String msg =
                Utils.getErrorMessage(StringPropertySupport.class, "LABEL_" + property, validationType, str);

            Utils.displayMessage(msg, title);
        }
    }

    /** Validate the string against the validation type */
    private boolean isValid( Object _nv ) {

        String nv = (String)_nv;

	// The whole decision is delegated to Utils.isValidString with this instance's validation type.
	if (Utils.isValidString( nv, validationType ))
	    return true;

	return false;
    }

}
