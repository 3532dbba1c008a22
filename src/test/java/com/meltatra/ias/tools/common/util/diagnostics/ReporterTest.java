/*
 * Checks that the shared Reporter drops messages whose severity is below the set level, and hands
 * the rest to whatever writer is installed, with that writer's prefix. The level and writer are
 * static, so each test reads the level when the instance is built and afterwards restores it along
 * with a writer that prints to standard error.
 */
package com.meltatra.ias.tools.common.util.diagnostics;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Messages below the level are dropped, the rest reach the current writer. */
public class ReporterTest {
    /**
     * JUnit builds one instance per test method, so this reads the level before the test body
     * changes it.
     */
    private final int oldLevel = Reporter.getSeverityLevel();

    @After
    public void restore() {
        Reporter.setSeverityLevel(oldLevel);
        Reporter.setWriter(new ReporterWriter("") {
            protected void println(int severity, String message) {
                System.err.println(message);
            }
        });
    }

    @Test
    public void levelFiltersAndWriterReceives() {
        final List<String> lines = new ArrayList<>();
        final List<Integer> severities = new ArrayList<>();
        Reporter.setWriter(new ReporterWriter("P ") {
            protected void println(int severity, String message) {
                severities.add(severity);
                lines.add(message);
            }
        });
        // With level 4, info and warning fall below it and are dropped. Error is kept and arrives
        // with severity 4, as asserted below.
        Reporter.setSeverityLevel(4);
        Reporter.info("dropped");
        Reporter.warning("dropped too");
        Reporter.error("kept");
        Reporter.critical(new StackTrace(new IllegalStateException("boom")));
        // A null condition counts as a failed assertion and is written. A true one writes nothing,
        // which leaves three lines in total: error, critical and this one.
        Reporter.assertIt(null, "missing");
        Reporter.assertIt(true, "holds");

        assertEquals(3, lines.size());
        assertEquals(Integer.valueOf(4), severities.get(0));
        assertTrue(lines.get(0), lines.get(0).startsWith("P ") && lines.get(0).endsWith("kept"));
        assertTrue(lines.get(1).contains("IllegalStateException: boom"));
        assertTrue(lines.get(2).contains("missing"));

        // Level 7 is above critical's severity, so even a critical message is dropped and the
        // count stays at 3.
        Reporter.setSeverityLevel(7);
        Reporter.critical("off");
        assertEquals(3, lines.size());
    }
}
