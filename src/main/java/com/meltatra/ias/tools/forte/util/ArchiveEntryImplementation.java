/*
 * Serves a schema2beans descriptor bean as a jar entry. The bean is written to memory on each call
 * to createInputStream, so the entry holds the bean's state at that moment, and a write failure
 * surfaces as that call's IOException.
 */
package com.meltatra.ias.tools.forte.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.netbeans.modules.jarpackager.api.ArchiveEntry;
import org.netbeans.modules.schema2beans.BaseBean;

/**
 * An archive entry whose contents are a descriptor bean written as XML when the stream is asked
 * for.
 */
public class ArchiveEntryImplementation implements ArchiveEntry {

    private String name;
    private BaseBean bean;

    public ArchiveEntryImplementation(String name, BaseBean bean) {
	this.name = name;
	this.bean = bean;
    }

    public String getName() {
	return name;
    }

    public InputStream createInputStream() throws IOException {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	bean.write(out);
	return new ByteArrayInputStream(out.toByteArray());
    }
}
