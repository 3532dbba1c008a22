/*
 * Stand-in for the application server's admin API: one admin server's domain, kept as
 * properties files under <installDir>/domains/<adminName>/ so its state lasts between runs.
 */
package com.meltatra.ias.admin.servermodel;

import com.meltatra.ias.admin.common.exception.AFException;
import com.meltatra.ias.admin.common.exception.AFTargetNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Files of a domain: domain.properties (host, port, user, password, running) and one
 * instances/NAME.properties per server instance (see AppServerInstance for its keys).
 */
public class ServerInstanceManager
{
    private final File dir;
    private final String name;
    private final String host;
    private final int port;
    private final String user;
    private final String password;

    /** Names of the domains of the install directory, sorted; empty when there are none. */
    public static String[] listAdminServers(File installDir)
    {
        final List names = new ArrayList();
        final File[] dirs = new File(installDir, "domains").listFiles();
        for (int i = 0; dirs != null && i < dirs.length; i++)
        {
            if (new File(dirs[i], "domain.properties").isFile())
                names.add(dirs[i].getName());
        }
        Collections.sort(names);
        return (String[]) names.toArray(new String[names.size()]);
    }

    public ServerInstanceManager(File installDir, String adminName) throws AFTargetNotFoundException
    {
        dir = new File(new File(installDir, "domains"), adminName);
        name = adminName;
        final Properties p;
        try
        {
            p = parse(read(new File(dir, "domain.properties")));
        }
        catch (IOException e)
        {
            throw new AFTargetNotFoundException("No admin server named " + adminName + " in " + installDir);
        }
        host = p.getProperty("host", "localhost");
        port = Integer.parseInt(p.getProperty("port", "0").trim());
        user = p.getProperty("user", "");
        password = p.getProperty("password", "");
    }

    public String getName() { return name; }
    public String getHost() { return host; }
    public int getPort() { return port; }
    public String getUser() { return user; }
    public String getPassword() { return password; }

    /** Whether the admin server runs, read anew from domain.properties. */
    public boolean isRunning()
    {
        try
        {
            return "true".equals(parse(read(new File(dir, "domain.properties"))).getProperty("running", "").trim());
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /** Names of the server instances, sorted. */
    public String[] getServerInstanceNames()
    {
        final List names = new ArrayList();
        final File[] files = new File(dir, "instances").listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            final String file = files[i].getName();
            if (files[i].isFile() && file.endsWith(".properties"))
                names.add(file.substring(0, file.length() - ".properties".length()));
        }
        Collections.sort(names);
        return (String[]) names.toArray(new String[names.size()]);
    }

    public AppServerInstance getServerInstance(String instanceName) throws AFTargetNotFoundException
    {
        final File file = instanceFile(instanceName);
        try
        {
            return new AppServerInstance(instanceName, file);
        }
        catch (IOException e)
        {
            throw new AFTargetNotFoundException("No server instance named " + instanceName + " on " + name);
        }
    }

    /** Adds a stopped server instance with no deployments or resources. */
    public AppServerInstance createServerInstance(String instanceName, int instancePort) throws AFException
    {
        final File file = instanceFile(instanceName);
        if (file.exists())
            throw new AFException("Server instance " + instanceName + " already exists on " + name);
        final Properties p = new Properties();
        p.setProperty("port", String.valueOf(instancePort));
        p.setProperty("running", "false");
        try
        {
            file.getParentFile().mkdirs();
            write(file, format(p));
        }
        catch (IOException e)
        {
            throw new AFException("Cannot create server instance " + instanceName + " on " + name + ": " + e.getMessage());
        }
        return getServerInstance(instanceName);
    }

    private File instanceFile(String instanceName)
    {
        return new File(new File(dir, "instances"), instanceName + ".properties");
    }

    // The file helpers below are shared with AppServerInstance.

    static String read(File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static void write(File file, String text) throws IOException
    {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static Properties parse(String text) throws IOException
    {
        final Properties p = new Properties();
        p.load(new StringReader(text));
        return p;
    }

    /** The properties as sorted lines, without the date comment, so equal contents give equal text. */
    static String format(Properties p) throws IOException
    {
        final StringWriter out = new StringWriter();
        p.store(out, null);
        final List lines = new ArrayList();
        final String[] all = out.toString().split("\r?\n");
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].length() > 0 && !all[i].startsWith("#"))
                lines.add(all[i]);
        }
        Collections.sort(lines);
        final StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
            text.append(lines.get(i)).append('\n');
        return text.toString();
    }
}
