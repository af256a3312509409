/*
 * Holds the results of one comparison as three lists of uid-keyed records: tags to add, tags to
 * modify with their new value, and uids to delete. Each record type has its own create method.
 */
package net.ixralia.tag.api;

import java.util.List;

public class TagChanges {

	public static class ItemAdd {
		public String uid;
		public Tag value;

		public static ItemAdd create(String uid, Tag value) {
			ItemAdd item = new ItemAdd();
			item.uid = uid;
			item.value = value;
			return item;
		}
	}

	public static class ItemModify {
		public String uid;
		public Tag value;

		public static ItemModify create(String uid, Tag value) {
			ItemModify item = new ItemModify();
			item.uid = uid;
			item.value = value;
			return item;
		}
	}

	public static class ItemDelete {
		public String uid;

		public static ItemDelete create(String uid) {
			ItemDelete item = new ItemDelete();
			item.uid = uid;
			return item;
		}
	}

	public List<ItemAdd> add;
	public List<ItemModify> modify;
	public List<ItemDelete> delete;

	/**
	 * Stores the three list references just as they are given, so a null list stays null.
	 */
	public static TagChanges create(List<ItemAdd> add, List<ItemModify> modify, List<ItemDelete> delete) {
		TagChanges changes = new TagChanges();
		changes.add = add;
		changes.modify = modify;
		changes.delete = delete;
		return changes;
	}

}
