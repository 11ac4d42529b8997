package main.java.method;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ReadXML {

    /**
     * For each element named tag in the file at xmlPath, in document order, appends the text of
     * its source to sources and that of its target to targets. A file that can't be read or
     * parsed throws a RuntimeException with the cause.
     */
    public void ReadXMLByTag(List<String> sources, List<String> targets, String tag, String xmlPath) {
        NodeList nodes;
        try {
            nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlPath))
                    .getElementsByTagName(tag);
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + xmlPath, e);
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            Element element = (Element) nodes.item(i);
            sources.add(element.getElementsByTagName("source").item(0).getTextContent().trim());
            targets.add(element.getElementsByTagName("target").item(0).getTextContent().trim());
        }
    }
}
