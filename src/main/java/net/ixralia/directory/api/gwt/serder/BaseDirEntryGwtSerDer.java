/*
 * Maps a BaseDirEntry to a JSON object with displayName, entryUid, accountType and kind keys, and
 * maps such an object back. serialize and deserialize handle null and wrapping, then delegate to
 * serializeTo and deserializeTo, which copy the fields one by one. The strings go through
 * GwtSerDerUtils.STRING, and the two enums go through their own name-based serializers. The
 * overloads that take an ignoredProperties set skip any key named in the set.
 */
package net.ixralia.directory.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.directory.api.BaseDirEntry;

public class BaseDirEntryGwtSerDer implements GwtSerDer<BaseDirEntry> {

	/**
	 * Writes into a JSONObject supplied by the caller, so the keys can be merged into an object
	 * that already holds others. put replaces any earlier value under the same key.
	 */
	public void serializeTo(BaseDirEntry obj, JSONObject jsObj) {

		// displayName of type java.lang.String
		JSONValue jsonDisplayName = GwtSerDerUtils.STRING.serialize(obj.displayName);
		jsObj.put("displayName", jsonDisplayName);

		// entryUid of type java.lang.String
		JSONValue jsonEntryUid = GwtSerDerUtils.STRING.serialize(obj.entryUid);
		jsObj.put("entryUid", jsonEntryUid);

		// accountType of type net.ixralia.directory.api.BaseDirEntry.AccountType
		JSONValue jsonAccountType = new BaseDirEntryAccountTypeGwtSerDer().serialize(obj.accountType);
		jsObj.put("accountType", jsonAccountType);

		// kind of type net.ixralia.directory.api.BaseDirEntry.Kind
		JSONValue jsonKind = new BaseDirEntryKindGwtSerDer().serialize(obj.kind);
		jsObj.put("kind", jsonKind);

	}

	/**
	 * Fills an existing BaseDirEntry in place. Each of the four fields is overwritten with
	 * whatever the converter returns for its key, even when the key is absent and get returns
	 * null.
	 */
	public void deserializeTo(BaseDirEntry obj, JSONObject jsObj) {

		// displayName of type java.lang.String
		JSONValue jsonDisplayName = jsObj.get("displayName");
		obj.displayName = GwtSerDerUtils.STRING.deserialize(jsonDisplayName);

		// entryUid of type java.lang.String
		JSONValue jsonEntryUid = jsObj.get("entryUid");
		obj.entryUid = GwtSerDerUtils.STRING.deserialize(jsonEntryUid);

		// accountType of type net.ixralia.directory.api.BaseDirEntry.AccountType
		JSONValue jsonAccountType = jsObj.get("accountType");
		obj.accountType = new BaseDirEntryAccountTypeGwtSerDer().deserialize(jsonAccountType);

		// kind of type net.ixralia.directory.api.BaseDirEntry.Kind
		JSONValue jsonKind = jsObj.get("kind");
		obj.kind = new BaseDirEntryKindGwtSerDer().deserialize(jsonKind);

	}

	@Override
	public BaseDirEntry deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// isObject returns null for JSON strings, numbers, arrays and other non-objects, so any of
		// these also deserializes to null instead of throwing.
		JSONObject jsObj = value.isObject();
		if (jsObj == null) {
			return null;
		}

		// Fields are set on a new instance through the two-argument deserializeTo, so none of the
		// ignore logic applies here.
		BaseDirEntry ret = new BaseDirEntry();
		deserializeTo(ret, jsObj);
		return ret;
	}

	@Override
	public JSONValue serialize(BaseDirEntry obj) {

		if (obj == null) {
			return null;
		}

		JSONObject jsObj = new JSONObject();
		serializeTo(obj, jsObj);
		return jsObj;
	}

	/**
	 * Returns a new empty set on every call. Passing it to the three-argument overloads makes them
	 * behave exactly like the two-argument ones.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}

	/**
	 * ignoredProperties must be non-null, because contains is called on it. For example, with
	 * {"entryUid"} only displayName, accountType and kind are written, and jsObj keeps whatever it
	 * already held under entryUid.
	 */
	public void serializeTo(BaseDirEntry obj, JSONObject jsObj, Set<String> ignoredProperties) {

		// displayName of type java.lang.String
		if (!ignoredProperties.contains("displayName")) {
			JSONValue jsonDisplayName = GwtSerDerUtils.STRING.serialize(obj.displayName);
			jsObj.put("displayName", jsonDisplayName);
		}

		// entryUid of type java.lang.String
		if (!ignoredProperties.contains("entryUid")) {
			JSONValue jsonEntryUid = GwtSerDerUtils.STRING.serialize(obj.entryUid);
			jsObj.put("entryUid", jsonEntryUid);
		}

		// accountType of type net.ixralia.directory.api.BaseDirEntry.AccountType
		if (!ignoredProperties.contains("accountType")) {
			JSONValue jsonAccountType = new BaseDirEntryAccountTypeGwtSerDer().serialize(obj.accountType);
			jsObj.put("accountType", jsonAccountType);
		}

		// kind of type net.ixralia.directory.api.BaseDirEntry.Kind
		if (!ignoredProperties.contains("kind")) {
			JSONValue jsonKind = new BaseDirEntryKindGwtSerDer().serialize(obj.kind);
			jsObj.put("kind", jsonKind);
		}

	}

	/**
	 * A skipped key leaves the field on obj untouched. With {"kind"}, obj.kind keeps its prior
	 * value even when the JSON holds a kind, which lets a caller preserve fields during a partial
	 * update.
	 */
	public void deserializeTo(BaseDirEntry obj, JSONObject jsObj, Set<String> ignoredProperties) {

		// displayName of type java.lang.String
		if (!ignoredProperties.contains("displayName")) {
			JSONValue jsonDisplayName = jsObj.get("displayName");
			obj.displayName = GwtSerDerUtils.STRING.deserialize(jsonDisplayName);
		}

		// entryUid of type java.lang.String
		if (!ignoredProperties.contains("entryUid")) {
			JSONValue jsonEntryUid = jsObj.get("entryUid");
			obj.entryUid = GwtSerDerUtils.STRING.deserialize(jsonEntryUid);
		}

		// accountType of type net.ixralia.directory.api.BaseDirEntry.AccountType
		if (!ignoredProperties.contains("accountType")) {
			JSONValue jsonAccountType = jsObj.get("accountType");
			obj.accountType = new BaseDirEntryAccountTypeGwtSerDer().deserialize(jsonAccountType);
		}

		// kind of type net.ixralia.directory.api.BaseDirEntry.Kind
		if (!ignoredProperties.contains("kind")) {
			JSONValue jsonKind = jsObj.get("kind");
			obj.kind = new BaseDirEntryKindGwtSerDer().deserialize(jsonKind);
		}

	}

}
