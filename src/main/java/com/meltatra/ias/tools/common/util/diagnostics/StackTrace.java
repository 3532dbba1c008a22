/*
 * Holds a Throwable and renders its stack trace as text again on each toString call, so a
 * StackTrace can be passed around cheaply and turned into text only where it is printed.
 */
package com.meltatra.ias.tools.common.util.diagnostics;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The stack trace of a Throwable, or of the current thread, as text.
 */
public class StackTrace
{
    private final Throwable t;

    public StackTrace()
    {
	// The Throwable is created here, so its frames are those at the moment of construction,
	// including this constructor's.
	this(new Throwable("current stack"));
    }

    public StackTrace(Throwable t)
    {
	this.t = t;
    }

    public String toString()
    {
	StringWriter sw = new StringWriter();
	t.printStackTrace(new PrintWriter(sw));
	return sw.toString();
    }
}
