package com.meltatra.ias.tools.forte;

import com.meltatra.ias.tools.common.util.diagnostics.Reporter;

import java.io.IOException;

import org.netbeans.modules.j2ee.server.ConfigInputStream;
import org.netbeans.modules.j2ee.server.ConfigOutputStream;
import org.netbeans.modules.j2ee.server.CustomDataRoot;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;

/**
 * <P> A default implementation of the supporting class which
 * assists in the management of a standard configuration
 * file/data set used by an NetBeans application server plugin.
 * It may be specialized by subclassing and customizing the
 * various methods.
 *
 * <P> The default implementation does nothing to halt the
 * server plugin control flow.
 *
 */
public class DefaultConfigSupport implements DefaultConstants
{
    /**
     * Zero length, so the one shared instance can go to every caller without risk of a caller
     * changing its contents.
     */
    private static String [] exts = new String[0];
    /**
     * Method called to get the list of all valid extensions of configuration
     * file formats for the given plugin.
     *
     * <P> Default implementation returns an empty array.
     *
     * @return An array of file extensions that are associated with
     *         configuration files.
     */
    public String[] getFileExtensions()
    {
	Reporter.info(STRING_ENTER);
	return exts;
    }


    /**
     * Default implementation doesn't do anything and returns null.
     *
     * @param container The configuration storage for the server.
     *
     * @param streams The configuration input streams to be converted.
     * 
     * @return Null everytime.
     */
    public CustomDataRoot getCustomData(StandardData container,
					ConfigInputStream[] streams) 
	throws IOException
    {
	Reporter.info(STRING_ENTER);
	CustomDataRoot retVal = null;
	return retVal;
    }


    /**
     * No custom data is required for a serverless implementation, so this
     * does nothing.
     */
    public void newComponentCreated(String name, ConfigOutputStream[] streamsIn)
	throws IOException 
    {
	Reporter.info(STRING_ENTER);
    }
    
    /**
     * Returns the same shared empty array as getFileExtensions.
     */
    public static String [] getExts()
    {
	return exts;
    }

}
