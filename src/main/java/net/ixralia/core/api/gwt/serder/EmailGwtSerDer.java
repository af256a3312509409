/*
 * Converts Email to and from a GWT JSONObject. serialize and deserialize deal with null or wrong
 * input and then pass the field copy to serializeTo and deserializeTo.
 */
package net.ixralia.core.api.gwt.serder;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import net.ixralia.core.api.Email;
import net.ixralia.core.commons.gwt.GwtSerDer;
import net.ixralia.core.commons.gwt.GwtSerDerUtils;

/**
 * Maps address to the JSON key of the same name.
 */
public class EmailGwtSerDer implements GwtSerDer<Email> {

	public void serializeTo(Email obj, JSONObject jsObj) {

		// address of type java.lang.String
		JSONValue jsonAddress = GwtSerDerUtils.STRING.serialize(obj.address);
		jsObj.put("address", jsonAddress);

	}

	public void deserializeTo(Email obj, JSONObject jsObj) {

		// address of type java.lang.String
		JSONValue jsonAddress = jsObj.get("address");
		// A missing key and a JSON null both leave address null, because GwtSerDerUtils.STRING
		// reads either one as null.
		obj.address = GwtSerDerUtils.STRING.deserialize(jsonAddress);

	}

	@Override
	public Email deserialize(JSONValue value) {
		if (value == null) {
			return null;
		}

		// Input that is not a JSON object, such as a string or an array, gives null instead of an
		// error.
		JSONObject jsObj = value.isObject();
		if (jsObj == null) {
			return null;
		}

		Email ret = new Email();
		deserializeTo(ret, jsObj);
		return ret;
	}

	@Override
	public JSONValue serialize(Email obj) {

		if (obj == null) {
			return null;
		}

		JSONObject jsObj = new JSONObject();
		serializeTo(obj, jsObj);
		return jsObj;
	}

}
