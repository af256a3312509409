package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsOrgUnitPath extends JavaScriptObject {

	protected JsOrgUnitPath() {

	}

	public final native String getUid() /*-{
		return this.uid;
	}-*/;

	public final native void setUid(String uid) /*-{
		this.uid = uid;
	}-*/;

	public final native String getName() /*-{
		return this.name;
	}-*/;

	public final native void setName(String name) /*-{
		this.name = name;
	}-*/;

	/**
	 * Each node links to a parent of the same type. The chain ends at a node whose parent is unset
	 * or null.
	 */
	public final native JsOrgUnitPath getParent() /*-{
		return this.parent;
	}-*/;

	public final native void setParent(JsOrgUnitPath parent) /*-{
		this.parent = parent;
	}-*/;

	public static native JsOrgUnitPath create() /*-{
		return new Object();
	}-*/;

}
