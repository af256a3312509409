/*
 * Checks that the group and mailshare serializers build the address, account and printable name
 * from the item's name and the domain, and take the display name from the item. It also checks
 * that the interface's supportedType accepts every kind except ORG_UNIT and refuses a system
 * entry, and checks the values HollowConfig gives for two keys.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.BaseDirEntry.Kind;
import net.ixralia.directory.api.DirEntry;
import net.ixralia.directory.hollow.datamodel.producer.DirEntrySerializer.Property;
import net.ixralia.directory.hollow.datamodel.producer.DirEntrySerializer.Value.StringValue;
import net.ixralia.group.api.Group;
import net.ixralia.mailshare.api.Mailshare;

public class ProducerTest {

	private static <T> ItemValue<T> item(String displayName, T value) {
		ItemValue<T> item = new ItemValue<>();
		// The item uid is the display name plus -uid, so "Sales team" gives "Sales team-uid".
		item.uid = displayName + "-uid";
		item.displayName = displayName;
		item.value = value;
		return item;
	}

	private static ItemValue<DirEntry> entry(Kind kind, boolean system) {
		DirEntry entry = new DirEntry();
		entry.displayName = "Entry";
		entry.kind = kind;
		entry.system = system;
		// Every dir entry here is named Entry, so a display name of Entry in a result would show
		// it came from the dir entry and not from the item.
		return item("Entry", entry);
	}

	private static void assertProperties(DirEntrySerializer serializer, String address, String displayName,
			String name) {
		assertEquals(new StringValue(address), serializer.get(Property.SmtpAddress));
		// The expected display name is the item's, such as "Sales team", and not the dir entry's
		// "Entry".
		assertEquals(new StringValue(displayName), serializer.get(Property.DisplayName));
		assertEquals(new StringValue(name), serializer.get(Property.Account));
		assertEquals(new StringValue(name), serializer.get(Property.AddressBookDisplayNamePrintableAscii));
	}

	@Test
	public void groupSerializer() {
		Group group = new Group();
		group.name = "sales";
		assertProperties(new GroupSerializer(item("Sales team", group), entry(Kind.GROUP, false), "example.org"),
				"sales@example.org", "Sales team", "sales");
	}

	@Test
	public void mailshareSerializer() {
		Mailshare mailshare = new Mailshare();
		mailshare.name = "support";
		assertProperties(new MailshareSerializer(item("Support box", mailshare), entry(Kind.MAILSHARE, false),
				"example.org"), "support@example.org", "Support box", "support");
	}

	@Test
	public void supportedType() {
		// supportedType is not overridden here, so the test runs the interface's own default body;
		// the other methods are empty stubs.
		IDirectorySerializer producer = new IDirectorySerializer() {
			public void init() {
			}

			public long produce() {
				return 0;
			}

			public void start() {
			}

			public void remove() {
			}

			public void rebuild() {
			}

			public long getLastVersion() {
				return 0;
			}
		};
		// A system entry is refused even for USER, a kind that is accepted otherwise.
		assertFalse(producer.supportedType(entry(Kind.USER, true)));
		for (Kind kind : Kind.values()) {
			// Covers every constant, so a newly added kind is tested too; the kind's name is the
			// failure message.
			assertEquals(kind.name(), kind != Kind.ORG_UNIT, producer.supportedType(entry(kind, false)));
		}
	}

	@Test
	public void applicationConfigWinsOverBundledHollowConf() {
		assertEquals(10, HollowConfig.get().getInt("hollow.retention"));
		assertEquals("/var/spool/hollow", HollowConfig.get().getString("hollow.dir"));
	}

}
