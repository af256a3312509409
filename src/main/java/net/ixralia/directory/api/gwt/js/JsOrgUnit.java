package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay on a plain object with name and parentUid fields.
 */
public class JsOrgUnit extends JavaScriptObject {

	protected JsOrgUnit() {
	}

	public final native String getName() /*-{
		return this.name;
	}-*/;

	public final native void setName(String name) /*-{
		this.name = name;
	}-*/;

	public final native String getParentUid() /*-{
		return this.parentUid;
	}-*/;

	public final native void setParentUid(String parentUid) /*-{
		this.parentUid = parentUid;
	}-*/;

	/**
	 * Returns an empty object with no defaults.
	 */
	public static native JsOrgUnit create() /*-{
		return new Object();
	}-*/;

}
