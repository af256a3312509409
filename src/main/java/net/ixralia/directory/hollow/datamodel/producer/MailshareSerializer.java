/*
 * Supplies the directory property values for a mailshare entry, reading some properties from the
 * mailshare item and passing every other property to the parent serializer, which is built from
 * the directory entry and the domain.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.DirEntry;
import net.ixralia.mailshare.api.Mailshare;

public class MailshareSerializer extends DirEntrySerializer {

	private final ItemValue<Mailshare> mailshare;

	protected MailshareSerializer(ItemValue<Mailshare> mailshare, ItemValue<DirEntry> dirEntry, String domain) {
		super(dirEntry, domain);
		this.mailshare = mailshare;
	}

	@Override
	public Value get(Property property) {
		switch (property) {
		case SmtpAddress:
			return getEmailAddress(mailshare.value.name);
		case DisplayName:
			return new Value.StringValue(mailshare.displayName);
		// Account and the printable-ASCII address-book name share one branch and return the
		// mailshare's raw name, not its display name.
		case Account:
		case AddressBookDisplayNamePrintableAscii:
			return new Value.StringValue(mailshare.value.name);
		default:
			return super.get(property);
		}
	}

}
