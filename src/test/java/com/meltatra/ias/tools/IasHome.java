/*
 * Gives each test its own writable install tree and points the global settings at it. edit changes
 * one key in a properties file of that tree. The nested classes record URLs and property sheets
 * instead of showing them, so tests can assert on what would have been displayed.
 */
package com.meltatra.ias.tools;

import com.meltatra.ias.tools.forte.globalsettings.IasGlobalOptionsSettings;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.openide.awt.HtmlBrowser;
import org.openide.nodes.Node;
import org.openide.nodes.NodeAcceptor;
import org.openide.nodes.NodeOperation;

/**
 * Test helper: a fresh copy of the sample install directory (stubs/ias-home) made the settings'
 * install directory; and the recording browser and node operation of the tests.
 */
public class IasHome {
    public static Path copy() throws Exception {
        // A relative path, so tests must run with the project directory as the working directory.
        Path from = Paths.get("stubs/ias-home");
        Path to = Files.createTempDirectory("ias-home");
        // walk visits a directory before its contents, so each target folder is copied, empty,
        // before its files. The try closes the stream.
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                // The root itself is skipped because the temp directory already exists.
                if (!p.equals(from)) Files.copy(p, to.resolve(from.relativize(p).toString()));
            }
        }
        IasGlobalOptionsSettings.getSingleton().setIASInstallDirectory(to.toString());
        return to;
    }

    /** Sets key=value in a properties file of the copy (a hand edit). */
    public static void edit(Path file, String key, String value) throws Exception {
        List<String> lines = new ArrayList<>();
        // Every line starting with key= is dropped and one key=value is appended at the end, so a
        // key present twice ends up once. Including the = keeps key debug from matching debugPort=
        // lines.
        for (String l : Files.readAllLines(file)) if (!l.startsWith(key + "=")) lines.add(l);
        lines.add(key + "=" + value);
        Files.write(file, lines);
    }

    public static class Urls extends HtmlBrowser.URLDisplayer {
        /**
         * Static and never cleared here, so entries accumulate across tests.
         */
        public static final List<URL> SHOWN = new ArrayList<>();
        public void showURL(URL u) { SHOWN.add(u); }
    }

    public static class Nodes extends NodeOperation {
        /**
         * Static and never cleared here; only the single-node showProperties records.
         */
        public static final List<Node> SHOWN = new ArrayList<>();
        public boolean customize(Node n) { return false; }
        public void explore(Node n) { }
        public void showProperties(Node n) { SHOWN.add(n); }
        public void showProperties(Node[] n) { }
        public Node[] select(String t, String r, Node root, NodeAcceptor a, java.awt.Component c) { return null; }
    }
}
