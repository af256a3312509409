/*
 * Tests the directory module's JavaScript overlay types and its GWT JSON serders inside the
 * compiled module. The overlay tests set values and read them back, and check that nested overlays
 * and arrays come back as the same object. The serder tests make round trips through JSON text,
 * write and read with a set of fields to skip, and pass in input of the wrong JSON type.
 */
package net.ixralia.directory.api.gwt;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.ixralia.core.api.Email;
import net.ixralia.directory.api.BaseDirEntry;
import net.ixralia.directory.api.DirBaseValue;
import net.ixralia.directory.api.DirEntryQuery;
import net.ixralia.directory.api.gwt.js.JsBaseDirEntryKind;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryDir;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryOrder;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryOrderBy;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryStateFilter;
import net.ixralia.directory.api.gwt.js.JsMaintenanceOperation;
import net.ixralia.directory.api.gwt.js.JsOrgUnit;
import net.ixralia.directory.api.gwt.js.JsOrgUnitPath;
import net.ixralia.directory.api.gwt.js.JsOrgUnitQuery;
import net.ixralia.directory.api.gwt.js.JsRepairConfig;
import net.ixralia.directory.api.gwt.serder.BaseDirEntryGwtSerDer;
import net.ixralia.directory.api.gwt.serder.DirBaseValueGwtSerDer;

/**
 * All GWT tests of the module stand in this one class: GWTTestCase compiles the module once, with
 * the tests of the first class that runs, so a second class of the same module is not found.
 */
public class DirectoryGwtTest extends GWTTestCase {

	@Override
	public String getModuleName() {
		// Name of the GWT module that GWTTestCase compiles and runs these tests in.
		return "net.ixralia.Directory";
	}

	public void testQueryOrderAndEnumStrings() {
		// An empty JS object cast to the direction overlay is enough here, because only its
		// identity is checked below.
		JsDirEntryQueryDir dir = JavaScriptObject.createObject().cast();
		JsDirEntryQueryOrder order = JsDirEntryQueryOrder.create();
		order.setBy(JsDirEntryQueryOrderBy.create(DirEntryQuery.OrderBy.displayname));
		order.setDir(dir);
		assertEquals("displayname", order.getBy().value());
		// assertSame shows that the getter returns the very object that was set, not a copy.
		assertSame(dir, order.getDir());

		assertEquals("kind", JsDirEntryQueryOrderBy.create(DirEntryQuery.OrderBy.kind).value());
		// A null enum gives a null overlay, not an overlay that holds null.
		assertNull(JsDirEntryQueryOrderBy.create(null));
		assertEquals("Archived", JsDirEntryQueryStateFilter.create(DirEntryQuery.StateFilter.Archived).value());
		assertEquals("Active", JsDirEntryQueryStateFilter.create(DirEntryQuery.StateFilter.Active).value());
		assertEquals("All", JsDirEntryQueryStateFilter.create(DirEntryQuery.StateFilter.All).value());
		assertNull(JsDirEntryQueryStateFilter.create(null));
	}

	public void testMaintenanceOperationAndRepairConfig() {
		JsMaintenanceOperation op = JsMaintenanceOperation.create();
		op.setIdentifier("repair.mailbox");
		op.setDescription("Repairs mailboxes");
		assertEquals("repair.mailbox", op.getIdentifier());
		assertEquals("Repairs mailboxes", op.getDescription());

		// createArray gives an empty JS array; the cast lets it take strings through push before
		// it is handed to the config.
		JsArrayString ids = JavaScriptObject.createArray().cast();
		ids.push(op.getIdentifier());
		JsRepairConfig config = JsRepairConfig.create();
		config.setOpIdentifiers(ids);
		config.setDry(true);
		config.setLogToCoreLog(true);
		config.setVerbose(false);
		assertEquals("repair.mailbox", config.getOpIdentifiers().get(0));
		assertTrue(config.getDry());
		assertFalse(config.getVerbose());
		assertTrue(config.getLogToCoreLog());
		JSONObject raw = new JSONObject(config);
		// The overlay stores logToCoreLog under the short key l2cl, so JSON built from it has l2cl
		// and no logToCoreLog key.
		assertTrue(raw.get("l2cl").isBoolean().booleanValue());
		assertFalse(raw.containsKey("logToCoreLog"));
	}

	public void testOrgUnitPathAndQuery() {
		JsOrgUnit unit = JsOrgUnit.create();
		unit.setName("Sales");
		unit.setParentUid("root");
		assertEquals("Sales", unit.getName());
		assertEquals("root", unit.getParentUid());

		JsOrgUnitPath root = JsOrgUnitPath.create();
		root.setUid("root");
		JsOrgUnitPath sales = JsOrgUnitPath.create();
		sales.setUid("sales");
		sales.setName("Sales");
		sales.setParent(root);
		String chain = "";
		// Follows getParent from the leaf until it returns null and adds each uid in turn, so the
		// chain lists the leaf first: /sales/root.
		for (JsOrgUnitPath p = sales; p != null; p = p.getParent()) {
			chain += "/" + p.getUid();
		}
		assertEquals("/sales/root", chain);
		assertEquals("Sales", sales.getName());

		JsArray<JsBaseDirEntryKind> kinds = JavaScriptObject.createArray().cast();
		JsOrgUnitQuery query = JsOrgUnitQuery.create();
		query.setFrom(10);
		query.setSize(20);
		query.setQuery("sa");
		query.setManagableKinds(kinds);
		// The push happens after setManagableKinds, so a length of 1 below shows that the query
		// holds this same array and not a copy.
		kinds.push(JavaScriptObject.createObject().<JsBaseDirEntryKind>cast());
		assertEquals(10, query.getFrom());
		assertEquals(20, query.getSize());
		assertEquals("sa", query.getQuery());
		assertSame(kinds, query.getManagableKinds());
		assertEquals(1, query.getManagableKinds().length());
	}

	public void testBaseDirEntry() {
		BaseDirEntryGwtSerDer serder = new BaseDirEntryGwtSerDer();
		BaseDirEntry entry = new BaseDirEntry();
		entry.displayName = "Sales";
		entry.entryUid = "g1";
		entry.accountType = BaseDirEntry.AccountType.SIMPLE;
		entry.kind = BaseDirEntry.Kind.GROUP;

		// Turning the output into text and parsing it strictly checks that it is valid JSON, not
		// only a JSONObject in memory.
		JSONObject json = JSONParser.parseStrict(serder.serialize(entry).toString()).isObject();
		// Enums are written as their constant name.
		assertEquals("GROUP", json.get("kind").isString().stringValue());
		BaseDirEntry back = serder.deserialize(json);
		assertEquals("Sales", back.displayName);
		assertEquals("g1", back.entryUid);
		assertEquals(BaseDirEntry.AccountType.SIMPLE, back.accountType);
		assertEquals(BaseDirEntry.Kind.GROUP, back.kind);

		JSONObject partial = new JSONObject();
		// The third argument names the fields to skip; with kind and entryUid skipped, only
		// displayName and accountType are written.
		serder.serializeTo(entry, partial, new HashSet<>(Arrays.asList("kind", "entryUid")));
		assertEquals(new HashSet<>(Arrays.asList("displayName", "accountType")), partial.keySet());
		BaseDirEntry kept = new BaseDirEntry();
		kept.kind = BaseDirEntry.Kind.USER;
		// Skipping kind on read leaves the USER already in the target as it is, while displayName
		// is still filled from the JSON.
		serder.deserializeTo(kept, json, Collections.singleton("kind"));
		assertEquals(BaseDirEntry.Kind.USER, kept.kind);
		assertEquals("Sales", kept.displayName);

		// A JSON string is not an object, so deserialize returns null instead of failing.
		assertNull(serder.deserialize(new JSONString("Sales")));
		// An explicit JSON null for kind reads back as a null enum.
		assertNull(serder.deserialize(JSONParser.parseStrict("{\"kind\":null}")).kind);
	}

	public void testDirBaseValue() {
		DirBaseValueGwtSerDer serder = new DirBaseValueGwtSerDer();
		Email first = new Email();
		first.address = "sales@example.org";
		Email second = new Email();
		second.address = "ventes@example.org";
		DirBaseValue value = new DirBaseValue();
		value.orgUnitUid = "ou1";
		value.emails = Arrays.asList(first, second);
		value.hidden = true;
		value.archived = false;
		value.dataLocation = "srv1";

		// Another round trip through text; the second email has to come back at index 1, so the
		// order of the list is kept.
		DirBaseValue back = serder.deserialize(JSONParser.parseStrict(serder.serialize(value).toString()));
		assertEquals("ou1", back.orgUnitUid);
		assertEquals(2, back.emails.size());
		assertEquals("ventes@example.org", back.emails.get(1).address);
		assertEquals(Boolean.TRUE, back.hidden);
		assertEquals(Boolean.FALSE, back.archived);
		// system was never set, and a null written comes back as null.
		assertNull(back.system);
		assertEquals("srv1", back.dataLocation);

		JSONObject partial = new JSONObject();
		// A skipped field leaves its key out of the object entirely, while the other fields are
		// still written.
		serder.serializeTo(value, partial, Collections.singleton("emails"));
		assertFalse(partial.containsKey("emails"));
		assertTrue(partial.containsKey("orgUnitUid"));
		DirBaseValue kept = new DirBaseValue();
		kept.emails = Arrays.asList(second);
		// Skipping emails on read keeps the one-element list already in kept, in place of the two
		// emails in the JSON.
		serder.deserializeTo(kept, serder.serialize(value).isObject(), Collections.singleton("emails"));
		assertEquals(1, kept.emails.size());
		assertEquals("ou1", kept.orgUnitUid);

		// A JSON array is not an object, so the serder returns null.
		assertNull(serder.deserialize(JSONParser.parseStrict("[]")));
	}

}
