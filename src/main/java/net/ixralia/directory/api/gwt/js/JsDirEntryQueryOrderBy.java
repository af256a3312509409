/*
 * Models a sort key as a bare JavaScript string typed as a JavaScriptObject, so script code
 * receives the literal "kind" or "displayname". The create method maps the Java enum onto those
 * strings.
 */
package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.directory.api.DirEntryQuery;

public class JsDirEntryQueryOrderBy extends JavaScriptObject {

	protected JsDirEntryQueryOrderBy() {
	}

	public final native String value() /*-{
		return this;
	}-*/;

	public static final native JsDirEntryQueryOrderBy kind() /*-{
		return "kind";
	}-*/;

	public static final native JsDirEntryQueryOrderBy displayname() /*-{
		return "displayname";
	}-*/;

	public static final JsDirEntryQueryOrderBy create(DirEntryQuery.OrderBy orderby) {
		// A null enum yields a null reference rather than any string.
		if (orderby == null) {
			return null;
		}
		switch (orderby) {
		case kind:
			return kind();
		case displayname:
			return displayname();
		}

		return null;
	}

}
