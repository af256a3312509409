package net.ixralia.directory.hollow.datamodel.producer;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.DirEntry;

/**
 * Gives the value of each property of a directory entry. Subclasses answer from their own item
 * and fall back to this one.
 */
public class DirEntrySerializer {

	public enum Property {
		SmtpAddress, DisplayName, Account, AddressBookDisplayNamePrintableAscii
	}

	public interface Value {

		record StringValue(String value) implements Value {
		}

	}

	protected final ItemValue<DirEntry> dirEntry;
	protected final String domain;

	protected DirEntrySerializer(ItemValue<DirEntry> dirEntry, String domain) {
		this.dirEntry = dirEntry;
		this.domain = domain;
	}

	/**
	 * The dir entry holds only its display name; every other property has no value here.
	 */
	public Value get(Property property) {
		if (property == Property.DisplayName) {
			return new Value.StringValue(dirEntry.value.displayName);
		}
		return null;
	}

	protected Value getEmailAddress(String localPart) {
		return new Value.StringValue(localPart + "@" + domain);
	}

}
