package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay on one entry kind of a JsOrgUnitQuery's managableKinds, as JavaScript gives it.
 */
public class JsBaseDirEntryKind extends JavaScriptObject {

	protected JsBaseDirEntryKind() {
	}

}
