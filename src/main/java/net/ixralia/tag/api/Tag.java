/*
 * A label paired with a color string; create sets both in one call.
 */
package net.ixralia.tag.api;

public class Tag {

	public String label;
	public String color;

	public static Tag create(String label, String color) {
		Tag tag = new Tag();
		tag.label = label;
		tag.color = color;
		return tag;
	}

}
