/*
 * Plain group data; its name gives the group's address and account.
 */
package net.ixralia.group.api;

public class Group {

	public String name;

}
