/*
 * Contract for converting a Java value to a GWT JSONValue and back.
 */
package net.ixralia.core.commons.gwt;

import com.google.gwt.json.client.JSONValue;

public interface GwtSerDer<T> {

	JSONValue serialize(T obj);

	T deserialize(JSONValue value);

}
