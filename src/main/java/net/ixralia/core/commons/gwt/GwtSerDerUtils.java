/*
 * Holds the shared serders for strings and booleans, reads enums by constant name, and offers a
 * list serder built on an element serder. Every read checks isNull first, so a missing value and a
 * JSON null are treated the same before any type check. The enum and list readers reuse STRING and
 * the element serder, so their null handling follows from these.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Serders of plain values. Null in gives null out, and a missing value or JSON null reads as
 * null.
 */
public class GwtSerDerUtils {

	public static final GwtSerDer<String> STRING = new GwtSerDer<String>() {

		@Override
		public JSONValue serialize(String obj) {
			return obj == null ? null : new JSONString(obj);
		}

		@Override
		public String deserialize(JSONValue value) {
			// Only JSON strings can be read here: for any other JSON type isString gives null, and
			// the call then throws.
			return isNull(value) ? null : value.isString().stringValue();
		}
	};

	public static final GwtSerDer<Boolean> BOOLEAN = new GwtSerDer<Boolean>() {

		@Override
		public JSONValue serialize(Boolean obj) {
			return obj == null ? null : JSONBoolean.getInstance(obj);
		}

		@Override
		public Boolean deserialize(JSONValue value) {
			return isNull(value) ? null : value.isBoolean().booleanValue();
		}
	};

	/**
	 * The constant whose name is the JSON string.
	 */
	public static <T extends Enum<T>> T deserializeEnum(Class<T> enumClass, JSONValue value) {
		String name = STRING.deserialize(value);
		// Enum.valueOf matches the name exactly, case included, so "group" is not read as GROUP; a
		// name that is no constant throws IllegalArgumentException.
		return name == null ? null : Enum.valueOf(enumClass, name);
	}

	/**
	 * A list as a JSON array, each element through the element serder.
	 */
	public static class CollectionSerDer<T> implements GwtSerDer<List<T>> {

		private final GwtSerDer<T> elementSerDer;

		public CollectionSerDer(GwtSerDer<T> elementSerDer) {
			this.elementSerDer = elementSerDer;
		}

		@Override
		public JSONValue serialize(List<T> obj) {
			if (obj == null) {
				return null;
			}

			JSONArray array = new JSONArray();
			// Each element goes to the same index it had in the list, so order is kept.
			for (int i = 0; i < obj.size(); i++) {
				array.set(i, elementSerDer.serialize(obj.get(i)));
			}
			return array;
		}

		@Override
		public List<T> deserialize(JSONValue value) {
			if (isNull(value)) {
				return null;
			}

			// A non-null value has to be a JSON array, since isArray gives null for any other
			// type.
			JSONArray array = value.isArray();
			List<T> ret = new ArrayList<>(array.size());
			for (int i = 0; i < array.size(); i++) {
				// Each element is read by the element serder, so an element that reads as null
				// stays in the list as a null entry.
				ret.add(elementSerDer.deserialize(array.get(i)));
			}
			return ret;
		}
	}

	private static boolean isNull(JSONValue value) {
		// isNull() returns non-null only for the JSON null value, so this is true both for a
		// missing value and for an explicit null.
		return value == null || value.isNull() != null;
	}

}
