/*
 * Stand-in for the IDE's J2EE server API: a server's contribution to packaging a module.
 */
package org.netbeans.modules.j2ee.server;

import java.util.Collection;

import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;

public interface Packager {
    boolean validate(StandardData data, Collection files, MessageReporter reporter);

    ArchiveEntry[] getJarInput(StandardData data, Collection files);

    ArchiveEntry[] getFinalJarInput(StandardData data, Collection objects);

    void archiveCreated(StandardData data);
}
