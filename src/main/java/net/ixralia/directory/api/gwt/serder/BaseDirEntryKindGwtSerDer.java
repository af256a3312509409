/*
 * Converts the Kind enum to and from JSON as the constant's name string, and null maps to null
 * both ways. The object-level serializeTo and deserializeTo are empty, because an enum has no
 * fields to copy.
 */
package net.ixralia.directory.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.directory.api.BaseDirEntry.Kind;

public class BaseDirEntryKindGwtSerDer implements GwtSerDer<Kind> {

	public void serializeTo(Kind obj, JSONObject jsObj) {
	}

	public void deserializeTo(Kind obj, JSONObject jsObj) {
	}

	@Override
	public Kind deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		return GwtSerDerUtils.deserializeEnum(Kind.class, value);
	}

	@Override
	public JSONValue serialize(Kind obj) {
		if (obj == null) {
			return null;
		}

		// Produces exactly the name string that deserialize hands back to
		// GwtSerDerUtils.deserializeEnum for the lookup.
		return new JSONString(obj.name());
	}

}
