/*
 * Supplies the directory property values for a group entry, reading some properties from the group
 * item and passing every other property to the parent serializer, which is built from the
 * directory entry and the domain.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.DirEntry;
import net.ixralia.group.api.Group;

public class GroupSerializer extends DirEntrySerializer {

	private final ItemValue<Group> group;

	protected GroupSerializer(ItemValue<Group> group, ItemValue<DirEntry> dirEntry, String domain) {
		super(dirEntry, domain);
		this.group = group;
	}

	@Override
	public Value get(Property property) {
		switch (property) {
		case SmtpAddress:
			return getEmailAddress(group.value.name);
		case DisplayName:
			return new Value.StringValue(group.displayName);
		// Account and the printable-ASCII address-book name share one branch, so both get the
		// group's raw name, not its display name.
		case Account:
		case AddressBookDisplayNamePrintableAscii:
			return new Value.StringValue(group.value.name);
		default:
			return super.get(property);
		}
	}

}
