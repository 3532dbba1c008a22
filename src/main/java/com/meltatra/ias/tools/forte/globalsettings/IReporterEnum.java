/*
 * Codes 0 to 7 index severityNames directly, so WARN and WARNING (both 3) show as "Warning". DUMP,
 * WARNING and CRIT are aliases that share values.
 */
package com.meltatra.ias.tools.forte.globalsettings;

/**
 * Reporter severity codes and their display names.
 */
public interface IReporterEnum {
    public static final int OBJECT_DUMP = 0;
    public static final int DUMP = 0;
    public static final int VERBOSE = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int WARNING = 3;
    public static final int ERROR = 4;
    public static final int CRITICAL = 5;
    public static final int CRIT = 5;    
    public static final int ASSERT = 6;
    public static final int OFF = 7;
    /**
     * At 1000, DISABLED lies beyond the end of severityNames, so it has no display name.
     */
    public static final int DISABLED = 1000;
    public final String severityNames[] = {
	             "Dump",
		     "Verbose",
		     "Info",
		     "Warning",
		     "Error",
		     "Critical Error",
		     "Assertion",
		     "Off"
    };	
}
