/*
 * Subclasses decide where Reporter's messages go. Reporter passes the severity along with the
 * finished line, so a writer can route lines by severity.
 */
package com.meltatra.ias.tools.common.util.diagnostics;

/**
 * Where Reporter sends the messages it keeps; each line starts with the prefix.
 */
public abstract class ReporterWriter
{
    /**
     * Package-private, so that Reporter can read it and put it at the start of every line it
     * sends.
     */
    final String prefix;

    public ReporterWriter(String prefix)
    {
	this.prefix = prefix;
    }

    protected abstract void println(int severity, String message);
}
