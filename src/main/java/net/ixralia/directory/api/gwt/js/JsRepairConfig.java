package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;

public class JsRepairConfig extends JavaScriptObject {

	protected JsRepairConfig() {
	}

	/**
	 * create() leaves every field unset, including the three booleans.
	 */
	public final native JsArrayString getOpIdentifiers() /*-{
		return this.opIdentifiers;
	}-*/;

	public final native void setOpIdentifiers(JsArrayString opIdentifiers) /*-{
		this.opIdentifiers = opIdentifiers;
	}-*/;

	public final native boolean getDry() /*-{
		return this.dry;
	}-*/;

	public final native void setDry(boolean dry) /*-{
		this.dry = dry;
	}-*/;

	/**
	 * The underlying JavaScript key is l2cl, not logToCoreLog. Code reading the raw object must
	 * use that key.
	 */
	public final native boolean getLogToCoreLog() /*-{
		return this.l2cl;
	}-*/;

	public final native void setLogToCoreLog(boolean logToCoreLog) /*-{
		this.l2cl = logToCoreLog;
	}-*/;

	public final native boolean getVerbose() /*-{
		return this.verbose;
	}-*/;

	public final native void setVerbose(boolean verbose) /*-{
		this.verbose = verbose;
	}-*/;

	public static native JsRepairConfig create() /*-{
		return new Object();
	}-*/;

}
