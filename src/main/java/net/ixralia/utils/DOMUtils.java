/*
 * Parses an XML stream into a DOM Document with a default factory, which is not namespace-aware.
 */
package net.ixralia.utils;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class DOMUtils {

	private DOMUtils() {

	}

	public static Document parse(InputStream in) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
	}

}
