/*
 * Models a state filter as a bare JavaScript string typed as a JavaScriptObject: "Archived",
 * "Active" or "All". The create method translates the Java enum constant of the same name into the
 * matching string.
 */
package net.ixralia.directory.api.gwt.js;

import com.google.gwt.core.client.JavaScriptObject;

import net.ixralia.directory.api.DirEntryQuery;

public class JsDirEntryQueryStateFilter extends JavaScriptObject {

	protected JsDirEntryQueryStateFilter() {
	}

	public final native String value() /*-{
		return this;
	}-*/;

	public static final native JsDirEntryQueryStateFilter Archived() /*-{
		return "Archived";
	}-*/;

	public static final native JsDirEntryQueryStateFilter Active() /*-{
		return "Active";
	}-*/;

	public static final native JsDirEntryQueryStateFilter All() /*-{
		return "All";
	}-*/;

	public static final JsDirEntryQueryStateFilter create(DirEntryQuery.StateFilter filter) {
		// Null input passes through as null, so callers must treat a missing filter as null rather
		// than as All.
		if (filter == null) {
			return null;
		}
		switch (filter) {
		case Archived:
			return Archived();
		case Active:
			return Active();
		case All:
			return All();
		}

		// Reached only when no case matches the constant; the caller then gets null, the same as
		// for null input.
		return null;
	}

}
