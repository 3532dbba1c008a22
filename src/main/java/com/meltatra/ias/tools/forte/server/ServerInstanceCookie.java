package com.meltatra.ias.tools.forte.server;

import org.openide.nodes.Node;

/**This cookie has only one method-getServer Instance, which will return a
 *ServerInstance Bean, for the ServerInstanceNode, to which this cookie 
 *belongs
 */
public interface ServerInstanceCookie extends Node.Cookie{

    /**
     * Method to get the ServerInstanceBean
     */ 
    public ServerInstanceBean getServerInstance();

}
