package net.ixralia.directory.api;

public class BaseDirEntry {

	public enum AccountType {
		FULL, SIMPLE
	}

	/**
	 * ORG_UNIT is the one kind that the directory producer does not take.
	 */
	public enum Kind {
		USER, GROUP, MAILSHARE, RESOURCE, EXTERNALUSER, ADDRESSBOOK, CALENDAR, SHARED_MAILBOX, ORG_UNIT
	}

	public String displayName;
	public String entryUid;
	public AccountType accountType;
	public Kind kind;

}
