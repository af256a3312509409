/*
 * Runs as a GWT entry point. It fills overlay objects for a query order, a repair config and a
 * two-level org unit path, then sends a BaseDirEntry and a DirBaseValue through their GWT serders
 * and back. Each step adds a line to one string, and show writes that string into the page once,
 * at the end.
 */
package net.ixralia.example;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

import java.util.Arrays;

import net.ixralia.core.api.Email;
import net.ixralia.directory.api.BaseDirEntry;
import net.ixralia.directory.api.DirBaseValue;
import net.ixralia.directory.api.DirEntryQuery;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryOrder;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryOrderBy;
import net.ixralia.directory.api.gwt.js.JsDirEntryQueryStateFilter;
import net.ixralia.directory.api.gwt.js.JsOrgUnitPath;
import net.ixralia.directory.api.gwt.js.JsRepairConfig;
import net.ixralia.directory.api.gwt.serder.BaseDirEntryGwtSerDer;
import net.ixralia.directory.api.gwt.serder.DirBaseValueGwtSerDer;

/**
 * Builds overlay objects and directory entries, and writes what comes back into the page.
 */
public class DirectoryExample implements EntryPoint {

	@Override
	public void onModuleLoad() {
		JsDirEntryQueryOrder order = JsDirEntryQueryOrder.create();
		order.setBy(JsDirEntryQueryOrderBy.create(DirEntryQuery.OrderBy.displayname));
		// The order-by overlay reads back as the enum constant's name, here "displayname".
		String out = "order by: " + order.getBy().value() + "\n";
		out += "state filter: " + JsDirEntryQueryStateFilter.create(DirEntryQuery.StateFilter.Active).value() + "\n";

		JsRepairConfig repair = JsRepairConfig.create();
		// The identifier array starts out as an empty JavaScript array; casting it lets the config
		// hold it as a string array.
		repair.setOpIdentifiers(JavaScriptObject.createArray().<JsArrayString>cast());
		repair.getOpIdentifiers().push("mailbox.repair");
		repair.setDry(true);
		repair.setLogToCoreLog(true);
		// JSONObject wraps the overlay itself, so the printed keys are the ones the overlay
		// stores; the test shows that logToCoreLog is stored under l2cl.
		out += "repair config: " + new JSONObject(repair) + "\n";

		JsOrgUnitPath root = JsOrgUnitPath.create();
		root.setName("Company");
		JsOrgUnitPath sales = JsOrgUnitPath.create();
		sales.setName("Sales");
		sales.setParent(root);
		out += "org unit path:";
		// Follows getParent from the child until it returns null, so the line reads " Sales
		// Company", child first.
		for (JsOrgUnitPath p = sales; p != null; p = p.getParent()) {
			out += " " + p.getName();
		}

		BaseDirEntry entry = new BaseDirEntry();
		entry.displayName = "Sales team";
		entry.entryUid = "sales";
		entry.kind = BaseDirEntry.Kind.GROUP;
		BaseDirEntryGwtSerDer entrySerDer = new BaseDirEntryGwtSerDer();
		JSONValue entryJson = entrySerDer.serialize(entry);
		// The kind is written as its constant name and read back, so the round trip shows GROUP
		// again.
		out += "\nentry: " + entryJson + "\nentry read back: " + entrySerDer.deserialize(entryJson).kind + "\n";

		Email email = new Email();
		email.address = "sales@example.org";
		DirBaseValue value = new DirBaseValue();
		value.orgUnitUid = "sales-ou";
		value.emails = Arrays.asList(email);
		value.hidden = false;
		DirBaseValueGwtSerDer valueSerDer = new DirBaseValueGwtSerDer();
		JSONValue valueJson = valueSerDer.serialize(value);
		// Reading the first address back shows that the email list went out as a JSON array and
		// came back as Email objects.
		out += "value: " + valueJson + "\nvalue read back: " + valueSerDer.deserialize(valueJson).emails.get(0).address;
		show(out);
	}

	/**
	 * Sets textContent, so the newlines stay plain characters and are not parsed as markup; the
	 * host page needs an element with id out.
	 */
	private static native void show(String text) /*-{
		$doc.getElementById("out").textContent = text;
	}-*/;

}
