/*
 * Pairs a display name with an input stream as a ServerOutput. getStream returns the stream passed
 * to the constructor on every call and writes a verbose log line naming the output.
 */
package com.meltatra.ias.tools.forte.server;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.io.InputStream;

import org.netbeans.modules.j2ee.server.ServerException;
import org.netbeans.modules.j2ee.server.ServerOutput;

public class ServerOutputImpl
implements ServerOutput
{

    private String displayName = null;
    private InputStream inputStream = null;


    public ServerOutputImpl(String dn, InputStream is) {

        displayName = dn;
        inputStream = is;
    }


    public String getDisplayName() {
        return displayName;
    }


    public InputStream getStream() throws ServerException {

        Reporter.verbose(displayName + " getStream() called.");
        return inputStream;
    }

}
