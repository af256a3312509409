/*
 * Base directory values; the Boolean fields can stay null through a GWT round trip.
 */
package net.ixralia.directory.api;

import java.util.List;

import net.ixralia.core.api.Email;

public class DirBaseValue {

	public String orgUnitUid;
	public List<Email> emails;
	public Boolean hidden;
	public Boolean archived;
	public Boolean system;
	public String dataLocation;

}
