/*
 * Maps a DirBaseValue to a JSON object with orgUnitUid, emails, hidden, archived, system and
 * dataLocation keys, and maps such an object back. serialize and deserialize handle null and
 * non-object input, then delegate to serializeTo and deserializeTo to copy the fields. The strings
 * and Booleans go through the shared GwtSerDerUtils converters. The email list goes through a
 * CollectionSerDer that applies EmailGwtSerDer to each element. The overloads that take an
 * ignoredProperties set skip any key named in it.
 */
package net.ixralia.directory.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.HashSet;
import java.util.Set;

import net.ixralia.core.api.gwt.serder.EmailGwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;
import net.ixralia.directory.api.DirBaseValue;

public class DirBaseValueGwtSerDer implements GwtSerDer<DirBaseValue> {

	/**
	 * Adds the six keys to a JSONObject supplied by the caller, replacing any values already held
	 * under those names. This lets a caller merge these fields into an object built elsewhere.
	 */
	public void serializeTo(DirBaseValue obj, JSONObject jsObj) {

		// orgUnitUid of type java.lang.String
		JSONValue jsonOrgUnitUid = GwtSerDerUtils.STRING.serialize(obj.orgUnitUid);
		jsObj.put("orgUnitUid", jsonOrgUnitUid);

		// emails of type java.util.List<net.ixralia.core.api.Email>
		JSONValue jsonEmails = new GwtSerDerUtils.CollectionSerDer<>(new EmailGwtSerDer()).serialize(obj.emails);
		jsObj.put("emails", jsonEmails);

		// hidden of type java.lang.Boolean
		JSONValue jsonHidden = GwtSerDerUtils.BOOLEAN.serialize(obj.hidden);
		jsObj.put("hidden", jsonHidden);

		// archived of type java.lang.Boolean
		JSONValue jsonArchived = GwtSerDerUtils.BOOLEAN.serialize(obj.archived);
		jsObj.put("archived", jsonArchived);

		// system of type java.lang.Boolean
		JSONValue jsonSystem = GwtSerDerUtils.BOOLEAN.serialize(obj.system);
		jsObj.put("system", jsonSystem);

		// dataLocation of type java.lang.String
		JSONValue jsonDataLocation = GwtSerDerUtils.STRING.serialize(obj.dataLocation);
		jsObj.put("dataLocation", jsonDataLocation);

	}

	/**
	 * Overwrites all six fields of an existing DirBaseValue in place. A key missing from jsObj
	 * makes get return null, and that null is passed on to the converter for that field.
	 */
	public void deserializeTo(DirBaseValue obj, JSONObject jsObj) {

		// orgUnitUid of type java.lang.String
		JSONValue jsonOrgUnitUid = jsObj.get("orgUnitUid");
		obj.orgUnitUid = GwtSerDerUtils.STRING.deserialize(jsonOrgUnitUid);

		// emails of type java.util.List<net.ixralia.core.api.Email>
		JSONValue jsonEmails = jsObj.get("emails");
		// The deserialized collection replaces the list reference on obj; any earlier list held
		// there is not merged with the new one.
		obj.emails = new GwtSerDerUtils.CollectionSerDer<>(new EmailGwtSerDer()).deserialize(jsonEmails);

		// hidden of type java.lang.Boolean
		JSONValue jsonHidden = jsObj.get("hidden");
		obj.hidden = GwtSerDerUtils.BOOLEAN.deserialize(jsonHidden);

		// archived of type java.lang.Boolean
		JSONValue jsonArchived = jsObj.get("archived");
		obj.archived = GwtSerDerUtils.BOOLEAN.deserialize(jsonArchived);

		// system of type java.lang.Boolean
		JSONValue jsonSystem = jsObj.get("system");
		obj.system = GwtSerDerUtils.BOOLEAN.deserialize(jsonSystem);

		// dataLocation of type java.lang.String
		JSONValue jsonDataLocation = jsObj.get("dataLocation");
		obj.dataLocation = GwtSerDerUtils.STRING.deserialize(jsonDataLocation);

	}

	@Override
	public DirBaseValue deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// A JSON value that is not an object, such as an array or a string, gives null here, so
		// deserialize returns null instead of a partly filled value.
		JSONObject jsObj = value.isObject();
		if (jsObj == null) {
			return null;
		}

		// A fresh instance is filled by the two-argument deserializeTo, so every one of the six
		// keys is read and none is skipped.
		DirBaseValue ret = new DirBaseValue();
		deserializeTo(ret, jsObj);
		return ret;
	}

	@Override
	public JSONValue serialize(DirBaseValue obj) {

		if (obj == null) {
			return null;
		}

		JSONObject jsObj = new JSONObject();
		serializeTo(obj, jsObj);
		return jsObj;
	}

	/**
	 * Returns a new empty set on each call. Passing it to the three-argument overloads makes them
	 * write or read all six keys, the same as the two-argument versions.
	 */
	public Set<String> propertiesToIgnore() {
		return new HashSet<>();
	}

	/**
	 * ignoredProperties must be non-null, because contains is called on it. For example, with
	 * {"emails", "system"} only four keys are written, and jsObj keeps any earlier values under
	 * emails and system.
	 */
	public void serializeTo(DirBaseValue obj, JSONObject jsObj, Set<String> ignoredProperties) {

		// orgUnitUid of type java.lang.String
		if (!ignoredProperties.contains("orgUnitUid")) {
			JSONValue jsonOrgUnitUid = GwtSerDerUtils.STRING.serialize(obj.orgUnitUid);
			jsObj.put("orgUnitUid", jsonOrgUnitUid);
		}

		// emails of type java.util.List<net.ixralia.core.api.Email>
		if (!ignoredProperties.contains("emails")) {
			JSONValue jsonEmails = new GwtSerDerUtils.CollectionSerDer<>(new EmailGwtSerDer()).serialize(obj.emails);
			jsObj.put("emails", jsonEmails);
		}

		// hidden of type java.lang.Boolean
		if (!ignoredProperties.contains("hidden")) {
			JSONValue jsonHidden = GwtSerDerUtils.BOOLEAN.serialize(obj.hidden);
			jsObj.put("hidden", jsonHidden);
		}

		// archived of type java.lang.Boolean
		if (!ignoredProperties.contains("archived")) {
			JSONValue jsonArchived = GwtSerDerUtils.BOOLEAN.serialize(obj.archived);
			jsObj.put("archived", jsonArchived);
		}

		// system of type java.lang.Boolean
		if (!ignoredProperties.contains("system")) {
			JSONValue jsonSystem = GwtSerDerUtils.BOOLEAN.serialize(obj.system);
			jsObj.put("system", jsonSystem);
		}

		// dataLocation of type java.lang.String
		if (!ignoredProperties.contains("dataLocation")) {
			JSONValue jsonDataLocation = GwtSerDerUtils.STRING.serialize(obj.dataLocation);
			jsObj.put("dataLocation", jsonDataLocation);
		}

	}

	/**
	 * A skipped key leaves that field on obj as it was. With {"archived"}, obj.archived keeps its
	 * prior value even when the JSON carries one, so a caller can refresh the other fields without
	 * touching it.
	 */
	public void deserializeTo(DirBaseValue obj, JSONObject jsObj, Set<String> ignoredProperties) {

		// orgUnitUid of type java.lang.String
		if (!ignoredProperties.contains("orgUnitUid")) {
			JSONValue jsonOrgUnitUid = jsObj.get("orgUnitUid");
			obj.orgUnitUid = GwtSerDerUtils.STRING.deserialize(jsonOrgUnitUid);
		}

		// emails of type java.util.List<net.ixralia.core.api.Email>
		if (!ignoredProperties.contains("emails")) {
			JSONValue jsonEmails = jsObj.get("emails");
			// As in the two-argument version, a fresh CollectionSerDer built around EmailGwtSerDer
			// converts each element of the JSON value back into an email.
			obj.emails = new GwtSerDerUtils.CollectionSerDer<>(new EmailGwtSerDer()).deserialize(jsonEmails);
		}

		// hidden of type java.lang.Boolean
		if (!ignoredProperties.contains("hidden")) {
			JSONValue jsonHidden = jsObj.get("hidden");
			obj.hidden = GwtSerDerUtils.BOOLEAN.deserialize(jsonHidden);
		}

		// archived of type java.lang.Boolean
		if (!ignoredProperties.contains("archived")) {
			JSONValue jsonArchived = jsObj.get("archived");
			obj.archived = GwtSerDerUtils.BOOLEAN.deserialize(jsonArchived);
		}

		// system of type java.lang.Boolean
		if (!ignoredProperties.contains("system")) {
			JSONValue jsonSystem = jsObj.get("system");
			obj.system = GwtSerDerUtils.BOOLEAN.deserialize(jsonSystem);
		}

		// dataLocation of type java.lang.String
		if (!ignoredProperties.contains("dataLocation")) {
			JSONValue jsonDataLocation = jsObj.get("dataLocation");
			obj.dataLocation = GwtSerDerUtils.STRING.deserialize(jsonDataLocation);
		}

	}

}
