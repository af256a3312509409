package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay on the sort direction of a JsDirEntryQueryOrder, as JavaScript gives it.
 */
public class JsDirEntryQueryDir extends JavaScriptObject {

	protected JsDirEntryQueryDir() {
	}

}
