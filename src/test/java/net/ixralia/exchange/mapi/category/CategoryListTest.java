/*
 * Tests CategoryList built from a FAI JSON whose setProperties hold the categories XML as hex. It
 * checks re-encoding, the add, modify and delete changes found against server tags, server tags
 * merged into categories, removal of labels that are not kept, and the mapping from color code to
 * color name.
 */
package net.ixralia.exchange.mapi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBufUtil;
import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.tag.api.Tag;
import net.ixralia.tag.api.TagChanges;

public class CategoryListTest {

	private static CategoryList categories(String... categories) throws Exception {
		String xml = "<?xml version=\"1.0\"?><categories xmlns=\"CategoryList.xsd\">" + String.join("", categories)
				+ "</categories>";
		// Every list built here has uid fai-1, which the encoded output is checked to keep.
		return CategoryList.fromJson(new JsonObject().put("uid", "fai-1").put("setProperties", new JsonObject()
				.put("PidTagRoamingXmlStream", ByteBufUtil.hexDump(xml.getBytes(StandardCharsets.UTF_8)))));
	}

	private static String category(String name, int color, String guid) {
		return "<category name=\"" + name + "\" color=\"" + color + "\" guid=\"" + guid + "\"/>";
	}

	private static ItemValue<Tag> tag(String label, String color) {
		ItemValue<Tag> tag = new ItemValue<>();
		// A tag's uid is its label plus -uid, so a change's uid tells which label it concerns.
		tag.uid = label + "-uid";
		tag.value = Tag.create(label, color);
		return tag;
	}

	private static Set<String> describe(CategoryList list) {
		// Each category becomes name:code:guid in a set, so comparisons ignore order.
		return list.getCategories().stream().map(c -> c.name() + ":" + c.colorCode() + ":" + c.guid())
				.collect(Collectors.toSet());
	}

	@Test
	public void encodedFaiReadsBackTheSameCategories() throws Exception {
		CategoryList list = categories(category("Work", 7, "{g1}"), category("Home", 4, "g2"));
		// A guid read without braces gets them added, so g2 becomes {g2} while {g1} stays as it
		// is.
		assertEquals(Set.of("Work:7:{g1}", "Home:4:{g2}"), describe(list));

		JsonObject written = new JsonObject(list.getEncodedFai());
		assertEquals("fai-1", written.getString("uid"));
		String xml = new String(ByteBufUtil.decodeHexDump(
				written.getJsonObject("setProperties").getString("PidTagRoamingXmlStream")), StandardCharsets.UTF_8);
		// The written XML has lastSavedSession="0", an attribute the input did not have.
		assertTrue(xml.contains("lastSavedSession=\"0\""));
		assertEquals(describe(list), describe(CategoryList.fromJson(written)));
	}

	@Test
	public void clientChangesBecomeTagChanges() throws Exception {
		CategoryList list = categories(category("Work", 7, "g1"), category("Home", 4, "g2"),
				category("Custom", 12, "g3"));
		// getChanges throws IllegalStateException when no mergeClientChanges has run yet.
		assertThrows(IllegalStateException.class, list::getChanges);

		// The client has Work, Home and Custom; the server has Work, Custom and Old. Home exists
		// only on the client and becomes an add with color 4ab63f for code 4. Work's server color
		// 000000 differs from 3267b8 for code 7, so Work is modified. Old exists only on the
		// server and is deleted. Custom with code 12 matches 123456 and is left alone.
		assertTrue(list.mergeClientChanges(Arrays.asList(tag("Work", "000000"), tag("Custom", "123456"),
				tag("Old", "d6252e"))));
		TagChanges changes = list.getChanges();
		assertEquals(1, changes.add.size());
		assertEquals("Home", changes.add.get(0).value.label);
		assertEquals("4ab63f", changes.add.get(0).value.color);
		assertEquals(1, changes.modify.size());
		assertEquals("Work-uid", changes.modify.get(0).uid);
		assertEquals("3267b8", changes.modify.get(0).value.color);
		assertEquals(1, changes.delete.size());
		assertEquals("Old-uid", changes.delete.get(0).uid);

		// With all three matching, the merge returns false and finds no add; 3267B8 counts as
		// equal to 3267b8, so the color comparison ignores case.
		assertFalse(list.mergeClientChanges(Arrays.asList(tag("Work", "3267B8"), tag("Home", "4ab63f"),
				tag("Custom", "123456"))));
		assertTrue(list.getChanges().add.isEmpty());
	}

	@Test
	public void serverChangesUpdateOrAddCategories() throws Exception {
		CategoryList list = categories(category("Work", 7, "g1"));
		// An existing label takes the server color, so Work's code becomes 0 for d6252e and keeps
		// its guid {g1}.
		list.mergeServerChanges(tag("Work", "d6252e"));
		list.mergeServerChanges(tag("Home", "4ab63f"));
		Set<String> merged = describe(list);
		assertTrue(merged.remove("Work:0:{g1}"));
		assertEquals(1, merged.size());
		// A label not yet present is added with code 4 for 4ab63f and a new guid in braces.
		assertTrue(merged.iterator().next().startsWith("Home:4:{"));
	}

	@Test
	public void removeDeletedTagsKeepsOnlyLabelsInToKeep() throws Exception {
		CategoryList list = categories(category("Work", 7, "g1"), category("Home", 4, "g2"));
		// Work is not in the list and is removed; Other has no category and is not added.
		list.removeDeletedTags(List.of(tag("Home", "4ab63f"), tag("Other", "d6252e")));
		assertEquals(Set.of("Home:4:{g2}"), describe(list));
	}

	@Test
	public void colorOfCodeFallsBackToGray() throws Exception {
		CategoryList list = categories();
		assertEquals("Blue", list.getColor(7).name());
		// A code with no color of its own, such as 25, falls back to Gray, while 7 gives Blue.
		assertEquals("Gray", list.getColor(25).name());
	}

}
