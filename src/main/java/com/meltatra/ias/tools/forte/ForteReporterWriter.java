package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.ReporterWriter;

import org.openide.TopManager;

/*
 * <code>ReporterWriter</code> implementation using the NetBeans
 * <code>StdOut</code> class.
 *
 *
 */
public class ForteReporterWriter extends ReporterWriter
{

    /**
     * Creates a <code>ReporterWriter</code> with an empty prefix.
     */
    public ForteReporterWriter() 
    {
	super("");
    }

    /**
     * Print message to current Forte output.
     * Synchronization is not an issue as java.io.PrintWriters
     * synchronize all of their methods.
     *
     * @param message Message to print.
     */
    protected void println(int severity, String message)
    {
	TopManager.getDefault().getStdOut().println(message);
    }

}
