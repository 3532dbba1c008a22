/*
 * Supplies the packaging hooks for a web module. Validation only logs the data. When the final
 * archive is assembled, it marks the module's custom data as modified and adds the SunWebApp
 * descriptor as the entry WEB-INF/sun-web.xml. The descriptor and the module are fixed at
 * construction and shared by every call.
 */
package com.meltatra.ias.tools.forte.web;

import com.meltatra.ias.tools.common.dd.webapp.SunWebApp;
import com.meltatra.ias.tools.common.util.diagnostics.Reporter;
import com.meltatra.ias.tools.common.util.diagnostics.StackTrace;
import com.meltatra.ias.tools.forte.util.ArchiveEntryImplementation;

import java.util.Collection;
import java.util.Iterator;

import org.netbeans.modules.j2ee.server.MessageReporter;
import org.netbeans.modules.j2ee.server.Packager;
import org.netbeans.modules.j2ee.server.datamodel.StandardData;
import org.netbeans.modules.j2ee.server.datamodel.WebStandardData;
import org.netbeans.modules.jarpackager.api.ArchiveEntry;

public class IASWebpackager implements Packager {
	SunWebApp DD = null;
	private WebStandardData.WebModule module = null;

	/** Creates a new instance of IASWebpackager */
	public IASWebpackager(SunWebApp DD, WebStandardData.WebModule m) {
		this.DD = DD;
        module = m;
	}

	/**
	 * Accepts any input: it logs the data with its runtime class and always returns true.
	 */
	public boolean validate(StandardData standardData, Collection collection,
			MessageReporter reporter) {
		Reporter.info(standardData + " is-a " + standardData.getClass());
		return true;
	}

	public ArchiveEntry[] getFinalJarInput(StandardData standardData,
			Collection collection) {
		Reporter.verbose(standardData);
		module.customDataModified();
		// Any Throwable below is logged, not thrown, so the caller gets null if the array was
		// never made, or a one-slot array whose entry may be null.
		ArchiveEntry[] retVal = null;
		try {
            // /WEB-INF/sun-web.xml
			retVal = new ArchiveEntryImplementation[1];
            retVal[0] = new ArchiveEntryImplementation("WEB-INF/sun-web.xml", DD);
		} catch (Throwable t) {
			Reporter.info(new StackTrace(t));
		}
		return  retVal;
	}

	public ArchiveEntry[] getJarInput(StandardData standardData,
			Collection collection) {
		return null;
	}

	public void archiveCreated(StandardData standardData) {
	}


	/**
	 * Builds a multi-line text of a collection for logging: a header, one tab-indented line per
	 * element's toString, then a closing banner.
	 */
	class IterateAndString {
		Collection col = null;

		public IterateAndString(Collection col) {
			this.col = col;
		}

		public String toString() {
			Iterator i = col.iterator();
			Object element = null;
			String retVal = "Collection components:\n";
			for (; i.hasNext();) {
				element = i.next();
				retVal += "\t" + element.toString() + "\n";
			}
			retVal += "*************** end of collection ***************";
			return retVal;
		}
	}
}
