/*
 * Plain holder for one email address; EmailGwtSerDer reads and writes it.
 */
package net.ixralia.core.api;

public class Email {

	public String address;

}
