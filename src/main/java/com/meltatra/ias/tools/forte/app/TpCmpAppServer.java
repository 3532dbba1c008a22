/*
 * A lazily created singleton that presents the TpCmp plug-in to the IDE as a server. Only the EJB
 * module side is supplied; the web and node methods return null.
 */
package com.meltatra.ias.tools.forte.app;

import com.meltatra.ias.tools.forte.ejbmodule.TpCmpEjbModuleConfigSupport;

import org.netbeans.modules.j2ee.server.Server;
import org.netbeans.modules.j2ee.server.ejbmodule.EjbModuleConfigSupport;
import org.netbeans.modules.j2ee.server.web.WebConfigSupport;
import org.openide.nodes.Node;

/**
 * The TpCMP plug-in as a server of the IDE: it configures the CMP beans of EJB modules, and has
 * no web support and no Runtime node.
 */
public class TpCmpAppServer implements Server
{
    private static TpCmpAppServer instance = null;

    private TpCmpAppServer() {}

    /**
     * Synchronized, so concurrent first calls still produce only one instance.
     */
    public static synchronized TpCmpAppServer getInstance()
    {
	if (null == instance)
	    instance = new TpCmpAppServer();
	return instance;
    }

    public WebConfigSupport getWebConfigSupport()
    {
	return null;
    }

    public EjbModuleConfigSupport getEjbModuleConfigSupport()
    {
	// A new support object is made on every call; none is kept here.
	return new TpCmpEjbModuleConfigSupport();
    }

    public Node getServerNode()
    {
	return null;
    }
}
