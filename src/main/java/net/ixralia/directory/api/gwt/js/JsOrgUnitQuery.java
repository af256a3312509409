package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

public class JsOrgUnitQuery extends JavaScriptObject {

	protected JsOrgUnitQuery() {
	}

	/**
	 * create() gives from and size no default, so set both before reading them as int.
	 */
	public final native int getFrom() /*-{
		return this.from;
	}-*/;

	public final native void setFrom(int from) /*-{
		this.from = from;
	}-*/;

	public final native int getSize() /*-{
		return this.size;
	}-*/;

	public final native void setSize(int size) /*-{
		this.size = size;
	}-*/;

	public final native String getQuery() /*-{
		return this.query;
	}-*/;

	public final native void setQuery(String query) /*-{
		this.query = query;
	}-*/;

	/**
	 * The setter stores the caller's JavaScript array by reference. Later changes to that array
	 * show through here.
	 */
	public final native JsArray<JsBaseDirEntryKind> getManagableKinds() /*-{
		return this.managableKinds;
	}-*/;

	public final native void setManagableKinds(JsArray<JsBaseDirEntryKind> managableKinds) /*-{
		this.managableKinds = managableKinds;
	}-*/;

	public static native JsOrgUnitQuery create() /*-{
		return new Object();
	}-*/;

}
