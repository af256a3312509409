/*
 * Wraps a Group and a Mailshare in items, pairs each with a DirEntry item of the matching kind,
 * and hands both to their serializers with one domain. The print helper then asks each serializer
 * for every Property in turn, so the output shows which properties the group and mailshare
 * serializers fill.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.BaseDirEntry.Kind;
import net.ixralia.directory.api.DirEntry;
import net.ixralia.directory.hollow.datamodel.producer.DirEntrySerializer.Property;
import net.ixralia.group.api.Group;
import net.ixralia.mailshare.api.Mailshare;

/**
 * Builds a group and a mailshare entry and prints the value of every property of each, as the
 * producer serializes them.
 */
public class ProducerExample {

	public static void main(String[] args) {
		Group group = new Group();
		group.name = "sales";
		Mailshare mailshare = new Mailshare();
		mailshare.name = "support";

		// Both serializers get example.org, so any address they build from a name ends in
		// @example.org.
		print(new GroupSerializer(item("Sales team", group), entry("Sales team", Kind.GROUP), "example.org"));
		print(new MailshareSerializer(item("Support box", mailshare), entry("Support box", Kind.MAILSHARE),
				"example.org"));
	}

	private static void print(DirEntrySerializer serializer) {
		System.out.println(serializer.getClass().getSimpleName());
		for (Property property : Property.values()) {
			// A property with no value comes back from get as null and prints as the text null.
			System.out.println("  " + property + " = " + serializer.get(property));
		}
	}

	private static ItemValue<DirEntry> entry(String displayName, Kind kind) {
		DirEntry entry = new DirEntry();
		entry.displayName = displayName;
		entry.kind = kind;
		return item(displayName, entry);
	}

	private static <T> ItemValue<T> item(String displayName, T value) {
		ItemValue<T> item = new ItemValue<>();
		// The uid is the display name in lower case with each space turned into a dash, so
		// "Support box" gives "support-box".
		item.uid = displayName.toLowerCase().replace(' ', '-');
		item.displayName = displayName;
		item.value = value;
		return item;
	}

}
