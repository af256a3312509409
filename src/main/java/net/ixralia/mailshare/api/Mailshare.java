/*
 * Plain mailshare data; its name gives the mailshare's address and account.
 */
package net.ixralia.mailshare.api;

public class Mailshare {

	public String name;

}
