/*
 * Holds the level and the writer in static fields, so every caller in the program shares one
 * filter and one destination. Each named method fixes a severity and passes it to report, which
 * applies the filter and builds the line. Changing the level or the writer affects every later
 * message at once.
 */
package com.meltatra.ias.tools.common.util.diagnostics;

/**
 * Static logging with the severities of IReporterEnum: 0 dump, 1 verbose, 2 info, 3 warning,
 * 4 error, 5 critical, 6 assertion, 7 off. Messages below the severity level are dropped; the
 * rest go to the one current ReporterWriter (standard error until another is set).
 */
public class Reporter
{
    /**
     * Starts at 3 (warning), so verbose and info messages are dropped until the level is lowered.
     */
    private static int severityLevel = 3;
    /**
     * Output goes to standard error until setWriter replaces this writer.
     */
    private static ReporterWriter writer = new ReporterWriter("") {
	protected void println(int severity, String message) {
	    System.err.println(message);
	}
    };
    /**
     * Indexed by severity. The named methods only pass 1 to 6, so the unlisted dump (0) and off
     * (7) are never looked up; setting the level to 7 drops every message.
     */
    private static final String [] NAMES = {
	"DUMP", "VERBOSE", "INFO", "WARNING", "ERROR", "CRITICAL", "ASSERT"
    };

    private Reporter() {}

    public static void setSeverityLevel(int level)
    {
	severityLevel = level;
    }

    public static int getSeverityLevel()
    {
	return severityLevel;
    }

    public static void setWriter(ReporterWriter w)
    {
	// The writer must not be null, since report reads its prefix for every message it keeps.
	writer = w;
    }

    public static void verbose(Object o)  { report(1, o); }
    public static void info(Object o)     { report(2, o); }
    public static void warn(Object o)     { report(3, o); }
    public static void warning(Object o)  { report(3, o); }
    public static void error(Object o)    { report(4, o); }
    public static void critical(Object o) { report(5, o); }
    public static void crit(Object o)     { report(5, o); }

    /** Reports an assertion failure when o is null; never throws. */
    public static void assertIt(Object o)
    {
	assertIt(null != o, "null value");
    }

    public static void assertIt(Object o, String message)
    {
	assertIt(null != o, message);
    }

    public static void assertIt(boolean b)
    {
	assertIt(b, "assertion failed");
    }

    public static void assertIt(boolean b, String message)
    {
	if (!b) {
	    // The StackTrace is created here, so its frames start inside assertIt. The string
	    // concatenation renders it before report checks the level.
	    report(6, message + "\n" + new StackTrace());
	}
    }

    /**
     * The message is turned into text only when it is reported, so objects whose toString does
     * work run only at a level that shows them.
     */
    private static void report(int severity, Object o)
    {
	if (severity >= severityLevel) {
	    // For example, with level 3 and a prefix of "IAS ", warn("x") writes "IAS WARNING: x",
	    // while info("x") writes nothing.
	    writer.println(severity, writer.prefix + NAMES[severity] + ": " + o);
	}
    }
}
