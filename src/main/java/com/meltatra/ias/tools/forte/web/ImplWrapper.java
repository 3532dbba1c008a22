/*
 * Wraps a SessionConfig and offers three localized session sync-type labels as an enumeration for
 * a property editor. The labels are read from this package's bundle when the class loads.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.SessionConfig;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.forte.util.AnEnumeration;

import java.util.ResourceBundle;

import org.openide.util.NbBundle;

public class ImplWrapper implements AnEnumeration {
SessionConfig impl = null;
private static ResourceBundle bundle = NbBundle.getBundle(ImplWrapper.class);

private static String LITE = bundle.getString("lite_val");
private final String DSYNC_LITE = "lite";
private final String DSYNC_LOCAL = "dsync-local";
private static String LOCAL_SYNC = bundle.getString("local_sync_val");
private static String DISTRIBUTED_SYNC = bundle.getString("distributed_sync_val");
private final String DSYNC_DISTRIBUTED = "dsync-distributed";
/**
 * Static fields are set at class load, before any instance exists, so this array always holds the
 * loaded labels in the order lite, local, distributed.
 */
private final String[] enumValues = {LITE, LOCAL_SYNC, DISTRIBUTED_SYNC};

/** Creates a new instance of ImplWrapper */
public ImplWrapper(SessionConfig si) {
    Reporter.verbose(si);
    impl = si;
} // ImplWrapper ctor
public void setImplSyncType(String val) {
    Reporter.verbose(val);
} // setImplSyncType
public String getImplSyncType() {
    Reporter.verbose("");
    return "JUNK";
} // getImplSyncType
public String[] getValues() {
    Reporter.verbose("");
    // Returns the internal array itself, so a caller that changes it changes what every later call
    // returns.
    return enumValues;
} // getValues
} // ImplWrapper
