/*
 * Declares the lifecycle calls a directory serializer exposes, plus a default check of which
 * directory entries it accepts.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.directory.api.BaseDirEntry;
import net.ixralia.directory.api.DirEntry;

public interface IDirectorySerializer {

	void init();

	long produce();

	void start();

	void remove();

	void rebuild();

	/**
	 * System entries are refused whatever their kind, so a system USER entry gives false. Other
	 * entries pass only if their kind is one of the eight listed, and any other kind gives false.
	 */
	default boolean supportedType(ItemValue<DirEntry> dirEntry) {
		if (dirEntry.value.system) {
			return false;
		}
		return dirEntry.value.kind == BaseDirEntry.Kind.USER
				|| dirEntry.value.kind == BaseDirEntry.Kind.GROUP
				|| dirEntry.value.kind == BaseDirEntry.Kind.MAILSHARE
				|| dirEntry.value.kind == BaseDirEntry.Kind.RESOURCE
				|| dirEntry.value.kind == BaseDirEntry.Kind.EXTERNALUSER
				|| dirEntry.value.kind == BaseDirEntry.Kind.ADDRESSBOOK
				|| dirEntry.value.kind == BaseDirEntry.Kind.CALENDAR
				|| dirEntry.value.kind == BaseDirEntry.Kind.SHARED_MAILBOX;
	}

	long getLastVersion();

}
