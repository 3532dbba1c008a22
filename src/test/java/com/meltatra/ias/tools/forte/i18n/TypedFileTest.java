/*
 * Checks that a TypedFile starts untyped, refuses to report an unset type, ignores a null type and
 * accepts one real type only once.
 */
package com.meltatra.ias.tools.forte.i18n;

import static org.junit.Assert.*;

import org.junit.Test;

/** TypedFile's typing rules. */
public class TypedFileTest {

    @Test
    public void typeIsSetOnceAndMustBeSetBeforeReading() {
        TypedFile file = new TypedFile("/web/fr", "index.jsp", null);
        assertTrue(file.toString().endsWith("type: null"));
        try {
            file.getType();
            fail();
        } catch (RuntimeException e) {
            assertEquals("The file has no type.", e.getMessage());
        }
        // Setting null is accepted and leaves the file untyped, so the next setType still counts
        // as the first.
        file.setType(null);
        file.setType(FileType.JSP);
        assertSame(FileType.JSP, file.getType());
        assertNotNull(file.getIcon());
        try {
            file.setType(FileType.OTHER);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("JSP , other"));
        }
    }
}
