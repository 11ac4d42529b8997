package main.java.Dao;

import main.java.link.relationNodeLink;

/**
 * One class of the model: its full name and the link of its outgoing relations.
 */
public class ClassNameNode {
    private String className;
    private relationNodeLink link;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public relationNodeLink getLink() {
        return link;
    }

    public void setLink(relationNodeLink link) {
        this.link = link;
    }
}
