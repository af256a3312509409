/*
 * Gives a typed view of a plain JavaScript object that carries an operation's identifier and
 * description. Each accessor reads or writes the property of the same name. The create method
 * returns an empty object, so both properties start undefined.
 */
package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsMaintenanceOperation extends JavaScriptObject {

	protected JsMaintenanceOperation() {
	}

	public final native String getIdentifier() /*-{
		return this.identifier;
	}-*/;

	public final native void setIdentifier(String identifier) /*-{
		this.identifier = identifier;
	}-*/;

	public final native String getDescription() /*-{
		return this.description;
	}-*/;

	public final native void setDescription(String description) /*-{
		this.description = description;
	}-*/;

	public static native JsMaintenanceOperation create() /*-{
		return new Object();
	}-*/;
}
