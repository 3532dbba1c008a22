/*
 * Integer bean property for the sheet that refuses values outside a closed range, which is the
 * whole int range unless given. On a refusal it shows an error dialog whose text and title come
 * from the bundle keys ERRMSG_name and TTL_ERRMSG_name.
 */
package com.meltatra.ias.tools.forte.util;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;

import java.lang.reflect.InvocationTargetException;
import java.util.ResourceBundle;

import org.openide.NotifyDescriptor;
import org.openide.TopManager;
import org.openide.nodes.PropertySupport;

public class IntPropertySupport extends PropertySupport.Reflection{
    private int    minVal = Integer.MIN_VALUE;
    private int    maxVal = Integer.MAX_VALUE;
    private String errMessageName = null;
    private ResourceBundle bundle = null;
    /**
     * Flips on each refused value, so the dialog appears for the first refusal, not for the
     * second, and again for the third.
     */
    boolean reported = false;

    public IntPropertySupport(Object instance, ResourceBundle bundle, String name) throws NoSuchMethodException {
	super( instance, int.class, name );
	PropertySupportUtils.setNames(this, bundle, name);

	errMessageName="ERRMSG_"+name;
	this.bundle=bundle;
    }

    public IntPropertySupport(Object instance, ResourceBundle bundle, String name, int minValue, int maxValue) throws NoSuchMethodException {
	this(instance, bundle, name);

	minVal=minValue;
	maxVal=maxValue;
    }

    /**
     * In-range values, both ends included, are stored; for example, with range 1 to 10, 10 is
     * stored and 11 is refused. A refused value is never written, and a failure building or
     * showing the dialog is only logged.
     */
    public void setValue( Object inVal ) throws IllegalAccessException, InvocationTargetException {
	Integer iVal = (Integer) inVal;
	int i = iVal;
	if (i>=minVal && i<=maxVal) {
	    super.setValue(inVal);
        } else {
	    if (!reported) {
		try {
		    TopManager.getDefault().notify(
			new NotifyDescriptor(
			    bundle.getString(errMessageName),
			    bundle.getString("TTL_" + errMessageName),
			    NotifyDescriptor.DEFAULT_OPTION,
			    NotifyDescriptor.ERROR_MESSAGE,
			    null, null
			)
		    );
		} catch (Throwable t) {
		  Reporter.critical(t);
		  Reporter.verbose(new StackTrace(t));
		}
		reported = true;
	    } else {
		reported = false;
	    }
	}
    }
}
