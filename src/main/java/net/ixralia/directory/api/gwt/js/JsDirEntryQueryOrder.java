/*
 * Presents a plain JavaScript object as a typed sort order whose `by` and `dir` properties are
 * read and written directly through JSNI. Until the setters run, an object from create has neither
 * property defined.
 */
package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

public class JsDirEntryQueryOrder extends JavaScriptObject {

	protected JsDirEntryQueryOrder() {
	}

	public final native JsDirEntryQueryOrderBy getBy() /*-{
		return this.by;
	}-*/;

	public final native void setBy(JsDirEntryQueryOrderBy by) /*-{
		this.by = by;
	}-*/;

	public final native JsDirEntryQueryDir getDir() /*-{
		return this.dir;
	}-*/;

	public final native void setDir(JsDirEntryQueryDir dir) /*-{
		this.dir = dir;
	}-*/;

	public native static JsDirEntryQueryOrder create() /*-{
		return new Object();
	}-*/;

}
