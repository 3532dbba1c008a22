/*
 * The application server as seen by the IDE, one shared instance made on first request. Each
 * support getter builds a fresh object; the web support gets this server.
 */
package com.meltatra.ias.tools.forte.ejb;

import com.meltatra.ias.tools.forte.server.IASServerNode;
import com.meltatra.ias.tools.forte.web.IASWebConfigSupport;

import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.openide.nodes.Node;

/**
 * The application server as a server of the IDE.
 */
public class IASServer implements Server
{
    private static IASServer singleton = null;

    private IASServer() {}

    /**
     * Synchronized lazy creation keeps one instance even under concurrent first calls.
     */
    public static synchronized IASServer getSingleton()
    {
	if (null == singleton)
	    singleton = new IASServer();
	return singleton;
    }

    /**
     * The server settings of web modules.
     */
    public WebConfigSupport getWebConfigSupport()
    {
	// The web support gets this server instance.
	return new IASWebConfigSupport(this);
    }

    /**
     * The server settings of EJB modules.
     */
    public EjbModuleConfigSupport getEjbModuleConfigSupport()
    {
	return new IASEjbModuleConfigSupport();
    }

    /**
     * The server's node in the Runtime tree.
     */
    public Node getServerNode()
    {
	// A new node on every call.
	return new IASServerNode();
    }
}
