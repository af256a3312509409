/*
 * A BaseDirEntry plus a primitive system flag, which is false unless set.
 */
package net.ixralia.directory.api;

public class DirEntry extends BaseDirEntry {

	public boolean system;

}
