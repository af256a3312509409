/*
 * Turns the JSON object passed to fromJson into an editable set of categories, reconciles that set
 * with server tags in both directions, and writes it back into the same JSON. fromJson hex-decodes
 * the setProperties.PidTagRoamingXmlStream value and parses its XML. mergeClientChanges derives
 * tag adds, modifies and deletes from the categories; getChanges returns them. mergeServerChanges
 * and removeDeletedTags edit the categories from tags, and getEncodedFai re-serialises them.
 * Colors move between integer codes and six-digit hex strings through a static table, and code 12
 * serves as the fallback.
 */
package net.ixralia.exchange.mapi.category;

import io.netty.buffer.ByteBufUtil;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import net.ixralia.core.container.model.ItemValue;
import net.ixralia.tag.api.Tag;
import net.ixralia.tag.api.TagChanges;
import net.ixralia.utils.DOMUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class CategoryList {

	/**
	 * toHexColor emits Netty's lowercase hex of the three bytes, e.g. Red (0xd6, 0x25, 0x2e) gives
	 * "d6252e"; the name is only a label.
	 */
	public record RGB(byte r, byte g, byte b, String name) {
		public String toHexColor() {
			return ByteBufUtil.hexDump(new byte[] { r, g, b });
		}
	}

	/**
	 * The guid accessor adds braces when missing, so "abc" reads as "{abc}". Record equality still
	 * compares the raw field, so "abc" and "{abc}" count as different set members.
	 */
	public record Category(String name, int colorCode, String guid) {
		public String guid() {
			return guid.startsWith("{") ? guid : "{" + guid + "}";
		}
	}

	private static final Logger logger = LoggerFactory.getLogger(CategoryList.class);

	/**
	 * A HashSet, so iteration order is unspecified. It is changed in place by the merge methods
	 * and handed out as-is by getCategories.
	 */
	private final Set<Category> categories;
	private final JsonObject json;

	private static final Map<Integer, RGB> defaultColorMap;

	/**
	 * Stays null until mergeClientChanges runs; getChanges relies on this.
	 */
	private TagChanges changes;

	static {
		defaultColorMap = new HashMap<Integer, RGB>(24);

		defaultColorMap.put(-1, new RGB((byte) 0xff, (byte) 0xff, (byte) 0xff, "No color"));
		defaultColorMap.put(0, new RGB((byte) 0xd6, (byte) 0x25, (byte) 0x2e, "Red"));
		defaultColorMap.put(1, new RGB((byte) 0xf0, (byte) 0x64, (byte) 0x15, "Orange"));
		defaultColorMap.put(2, new RGB((byte) 0xff, (byte) 0xca, (byte) 0x4c, "Peach"));
		defaultColorMap.put(3, new RGB((byte) 0xff, (byte) 0xfe, (byte) 0x3d, "Yellow"));
		defaultColorMap.put(4, new RGB((byte) 0x4a, (byte) 0xb6, (byte) 0x3f, "Green"));
		defaultColorMap.put(5, new RGB((byte) 0x40, (byte) 0xbd, (byte) 0x95, "Teal"));
		defaultColorMap.put(6, new RGB((byte) 0x85, (byte) 0x9a, (byte) 0x52, "Olive"));
		defaultColorMap.put(7, new RGB((byte) 0x32, (byte) 0x67, (byte) 0xb8, "Blue"));
		defaultColorMap.put(8, new RGB((byte) 0x61, (byte) 0x3d, (byte) 0xb4, "Purple"));
		defaultColorMap.put(9, new RGB((byte) 0xa3, (byte) 0x4e, (byte) 0x78, "Maroon"));
		defaultColorMap.put(10, new RGB((byte) 0xc4, (byte) 0xcc, (byte) 0xdd, "Steel"));
		defaultColorMap.put(11, new RGB((byte) 0x8c, (byte) 0x9c, (byte) 0xbd, "Dark Steel"));
		defaultColorMap.put(12, new RGB((byte) 0xc4, (byte) 0xc4, (byte) 0xc4, "Gray"));
		defaultColorMap.put(13, new RGB((byte) 0xa5, (byte) 0xa5, (byte) 0xa5, "Dark Gray"));
		defaultColorMap.put(14, new RGB((byte) 0x1c, (byte) 0x1c, (byte) 0x1c, "Black"));
		defaultColorMap.put(15, new RGB((byte) 0xaf, (byte) 0x1e, (byte) 0x25, "Dark Red"));
		defaultColorMap.put(16, new RGB((byte) 0xb1, (byte) 0x4f, (byte) 0x0d, "Dark orange"));
		defaultColorMap.put(17, new RGB((byte) 0xab, (byte) 0x7b, (byte) 0x05, "Dark peach"));
		defaultColorMap.put(18, new RGB((byte) 0x99, (byte) 0x94, (byte) 0x00, "Dark yellow"));
		defaultColorMap.put(19, new RGB((byte) 0x35, (byte) 0x79, (byte) 0x2b, "Dark green"));
		defaultColorMap.put(20, new RGB((byte) 0x2e, (byte) 0x7d, (byte) 0x64, "Dark teal"));
		defaultColorMap.put(21, new RGB((byte) 0x5f, (byte) 0x6c, (byte) 0x3a, "Dark olive"));
		defaultColorMap.put(22, new RGB((byte) 0x2a, (byte) 0x51, (byte) 0x91, "Dark blue"));
		defaultColorMap.put(23, new RGB((byte) 0x50, (byte) 0x32, (byte) 0x8f, "Dark purple"));
		defaultColorMap.put(24, new RGB((byte) 0x82, (byte) 0x37, (byte) 0x5f, "Dark maroon"));
	}

	private CategoryList(JsonObject json, Set<Category> categories) {
		this.json = json;
		this.categories = categories;
	}

	/**
	 * Every category element needs name, color and guid attributes, otherwise getNamedItem returns
	 * null and this throws. The color must be an integer string. Categories with identical fields
	 * collapse into one set entry, and the JSON object is kept by reference, not copied.
	 */
	public static CategoryList fromJson(JsonObject fai) throws Exception {
		byte[] categoriesXml = ByteBufUtil
				.decodeHexDump(fai.getJsonObject("setProperties").getString("PidTagRoamingXmlStream"));
		NodeList categoryNodes = DOMUtils.parse(new ByteArrayInputStream(categoriesXml))
				.getElementsByTagName("category");
		Set<Category> categories = new HashSet<>(categoryNodes.getLength());
		for (int i = 0; i < categoryNodes.getLength(); i++) {
			NamedNodeMap attributes = categoryNodes.item(i).getAttributes();
			categories.add(new Category(attributes.getNamedItem("name").getNodeValue(),
					Integer.parseInt(attributes.getNamedItem("color").getNodeValue()),
					attributes.getNamedItem("guid").getNodeValue()));
		}

		return new CategoryList(fai, categories);
	}

	/**
	 * Overwrites the stream property inside the held JSON object. If encoding fails, the failure
	 * is logged and the JSON is returned with its previous stream value.
	 */
	public String getEncodedFai() {
		JsonObject setProperties = json.getJsonObject("setProperties");
		try {
			setProperties.put("PidTagRoamingXmlStream", encodeCategories());
		} catch (Exception e) {
			logger.info("Cannot reintegrate categories", e);
		}
		return json.encode();
	}

	/**
	 * Each call replaces any earlier changes. Categories are matched to tags by exact name, using
	 * the first tag with that label. Codes missing from the table resolve to Gray through
	 * getColor. Returns true when any add, modify or delete was produced.
	 */
	public boolean mergeClientChanges(List<ItemValue<Tag>> serverTags) {
		this.changes = TagChanges.create(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());

		for (Category category : this.categories) {
			final String categoryNewColor = getColor(category.colorCode()).toHexColor();
			serverTags.stream().filter(t -> t.value.label.equals(category.name)).findFirst().ifPresentOrElse(iv -> {
				if (!iv.value.color.equalsIgnoreCase(categoryNewColor)) {
					// A modify is skipped only when the tag's color is outside the table and the
					// category holds fallback code 12. For example, tag "123456" with code 12
					// keeps the tag's color, while tag "d6252e" with code 12 becomes "c4c4c4".
					if (!isUnsupportedColor(iv.value.color) || !isFallbackColor(category.colorCode)) {
						this.changes.modify.add(TagChanges.ItemModify.create(iv.uid, Tag.create(category.name(), categoryNewColor)));
					}
				}

			}, () -> {
				// A category with no tag of the same name becomes a new tag under a random UUID.
				changes.add.add(TagChanges.ItemAdd.create(UUID.randomUUID().toString(), Tag.create(category.name(), categoryNewColor)));
			});
		}

		// Any server tag whose label matches no category name is deleted.
		this.changes.delete.addAll(
				serverTags.stream()
						.filter(tag -> categories.stream().noneMatch(category -> category.name.equals(tag.value.label)))
						.map(t -> TagChanges.ItemDelete.create(t.uid))
						.toList()
		);

		if (this.changes.add.isEmpty() && this.changes.modify.isEmpty() && this.changes.delete.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * An existing category of the same name is replaced by a copy that keeps its guid and takes
	 * the tag's color code. Otherwise a new category is added with an unbraced random UUID, which
	 * the guid accessor later wraps.
	 */
	public void mergeServerChanges(ItemValue<Tag> tag) {
		this.categories.stream().filter(c -> c.name().equals(tag.value.label)).findFirst().ifPresentOrElse(c -> {
			this.categories.remove(c);
			this.categories.add(new Category(c.name(), getColorCode(tag.value.color), c.guid()));
		}, () -> this.categories.add(new Category(tag.value.label, getColorCode(tag.value.color), UUID.randomUUID().toString())));

	}

	/**
	 * Keeps only categories whose name equals the label of some tag in toKeep; an empty list
	 * removes them all.
	 */
	public void removeDeletedTags(List<ItemValue<Tag>> toKeep) {
		this.categories.removeIf(c -> toKeep.stream().noneMatch(tag -> tag.value.label.equals(c.name())));
	}

	/**
	 * Only name, color and guid survive from the parsed XML. Every other attribute is written with
	 * the fixed values below, so usage data read in fromJson is not carried over.
	 */
	private String encodeCategories() throws Exception {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document rewriteDoc = documentBuilderFactory.newDocumentBuilder().newDocument();
		Element root = rewriteDoc.createElement("categories");
		if (!categories.isEmpty()) {
			// The default is whichever category the HashSet yields first, so the choice is not
			// stable between runs. An empty set writes no default attribute.
			Category defaultCategory = categories.iterator().next();
			root.setAttribute("default", defaultCategory.name());
		}
		root.setAttribute("lastSavedSession", "0");
		root.setAttribute("lastSavedTime", "2025-01-01T00:00:00.000");
		root.setAttribute("xmlns", "CategoryList.xsd");
		rewriteDoc.appendChild(root);
		for (Category c : categories) {
			Element catElement = rewriteDoc.createElement("category");
			catElement.setAttribute("name", c.name());
			catElement.setAttribute("color", "" + c.colorCode());
			catElement.setAttribute("keyboardShortcut", "0");
			catElement.setAttribute("usageCount", "1");
			catElement.setAttribute("lastTimeUsedNotes", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsedJournal", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsedContacts", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsedTasks", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsedCalendar", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsedMail", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastTimeUsed", "1601-01-01T00:00:00.000");
			catElement.setAttribute("lastSessionUsed", "0");
			catElement.setAttribute("guid", c.guid());
			root.appendChild(catElement);
		}
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
		transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "1");

		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

		StringWriter writer = new StringWriter();
		transformer.transform(new DOMSource(rewriteDoc), new StreamResult(writer));
		// Hex of the UTF-8 bytes, the same form fromJson decodes.
		return ByteBufUtil.hexDump(writer.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * True only for code 12.
	 */
	private boolean isFallbackColor(int colorCode) {
		if (colorCode == getFallbackColor()) {
			return true;
		}
		return false;
	}

	/**
	 * The comparison is exact and case-sensitive against the table's lowercase hex, so "D6252E" or
	 * any color outside the table maps to 12, Gray.
	 */
	private int getColorCode(String color) {
		Optional<Map.Entry<Integer, RGB>> optional = defaultColorMap.entrySet().stream()
				.filter(f -> f.getValue().toHexColor().equals(color)).findFirst();
		if (optional.isPresent()) {
			return optional.get().getKey();
		}
		return getFallbackColor();
	}

	/**
	 * True when no table entry's hex equals the color; this is case-sensitive, like getColorCode.
	 */
	private boolean isUnsupportedColor(String color) {
		return defaultColorMap.values().stream().noneMatch(rgb -> rgb.toHexColor().equals(color));
	}

	private int getFallbackColor() {
		return 12;
	}

	/**
	 * Throws until mergeClientChanges has been called at least once.
	 */
	public TagChanges getChanges() {
		if (this.changes == null) {
			throw new IllegalStateException("tag changes have not been calculated yet");
		}
		return this.changes;
	}

	public Set<Category> getCategories() {
		return this.categories;
	}

	/**
	 * Unknown codes such as 30 fall back to the Gray entry, "c4c4c4".
	 */
	public RGB getColor(int colorCode) {
		return defaultColorMap.getOrDefault(colorCode, defaultColorMap.get(getFallbackColor()));
	}
}
