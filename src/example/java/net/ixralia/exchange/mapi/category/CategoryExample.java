/*
 * Turns a two-category XML list into hex inside a FAI JSON and loads it with CategoryList. It then
 * compares the list with two server tags and prints the add, modify and delete changes found on
 * the client side. Last, it merges in one more server tag, keeps only the listed tags, and decodes
 * the XML stream that getEncodedFai writes back.
 */
package net.ixralia.exchange.mapi.category;

import io.netty.buffer.ByteBufUtil;
import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.tag.api.Tag;
import net.ixralia.tag.api.TagChanges;

/**
 * Reads a small category list, merges server tags both ways, and prints the tag changes and the
 * categories XML written back.
 */
public class CategoryExample {

	public static void main(String[] args) throws Exception {
		String xml = """
				<?xml version="1.0"?>
				<categories default="Work" xmlns="CategoryList.xsd">
				 <category name="Work" color="7" guid="{4e1a2b7c-0001-4c3d-9e8f-000000000001}"/>
				 <category name="Family" color="4" guid="{4e1a2b7c-0002-4c3d-9e8f-000000000002}"/>
				</categories>
				""";
		// The XML goes in as the hex dump of its UTF-8 bytes, under
		// setProperties.PidTagRoamingXmlStream, which is the form CategoryList.fromJson reads.
		JsonObject fai = new JsonObject().put("setProperties",
				new JsonObject().put("PidTagRoamingXmlStream", ByteBufUtil.hexDump(xml.getBytes(StandardCharsets.UTF_8))));
		CategoryList categories = CategoryList.fromJson(fai);

		List<ItemValue<Tag>> serverTags = List.of(tag("t1", "Work", "d6252e"), tag("t2", "Old project", "613db4"));
		// This call has to come before getChanges; the test shows that getChanges throws
		// IllegalStateException if it has not run.
		System.out.println("client changes found: " + categories.mergeClientChanges(serverTags));
		TagChanges changes = categories.getChanges();
		changes.add.forEach(a -> System.out.println("  add " + a.value.label + " " + a.value.color));
		changes.modify.forEach(m -> System.out.println("  modify " + m.uid + " " + m.value.label + " " + m.value.color));
		changes.delete.forEach(d -> System.out.println("  delete " + d.uid));

		categories.mergeServerChanges(tag("t3", "Travel", "f06415"));
		// Only Work and Travel are kept, so Family is dropped from the XML that is written.
		categories.removeDeletedTags(List.of(tag("t1", "Work", "3267b8"), tag("t3", "Travel", "f06415")));

		// The rewritten FAI has the same shape as the input, so the stream is again a hex string
		// that is decoded back to UTF-8 text.
		String written = new JsonObject(categories.getEncodedFai()).getJsonObject("setProperties")
				.getString("PidTagRoamingXmlStream");
		System.out.println(new String(ByteBufUtil.decodeHexDump(written), StandardCharsets.UTF_8));
	}

	private static ItemValue<Tag> tag(String uid, String label, String color) {
		ItemValue<Tag> tag = new ItemValue<>();
		tag.uid = uid;
		tag.value = Tag.create(label, color);
		return tag;
	}

}
