/*
 * Converts the AccountType enum to and from JSON as the constant's name string, and null maps to
 * null in both directions. Both serializeTo and deserializeTo are empty, because an enum has no
 * fields to copy into a JSONObject.
 */
package net.ixralia.directory.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.directory.api.BaseDirEntry.AccountType;

public class BaseDirEntryAccountTypeGwtSerDer implements GwtSerDer<AccountType> {

	public void serializeTo(AccountType obj, JSONObject jsObj) {
	}

	public void deserializeTo(AccountType obj, JSONObject jsObj) {
	}

	@Override
	public AccountType deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// serialize writes obj.name(), so the strings coming back are constant names; the lookup
		// from name to constant is left to GwtSerDerUtils.
		return GwtSerDerUtils.deserializeEnum(AccountType.class, value);
	}

	@Override
	public JSONValue serialize(AccountType obj) {
		if (obj == null) {
			return null;
		}

		return new JSONString(obj.name());
	}

}
