/*
 * Query sort keys and state filters; each constant's name is its string form.
 */
package net.ixralia.directory.api;

public class DirEntryQuery {

	public enum OrderBy {
		kind, displayname
	}

	public enum StateFilter {
		Archived, Active, All
	}

}
