/*
 * Stand-in for the IDE's jar packager API: one entry of an archive being built.
 */
package org.netbeans.modules.jarpackager.api;

import java.io.IOException;
import java.io.InputStream;

public interface ArchiveEntry {
    String getName();

    InputStream createInputStream() throws IOException;
}
