/*
 * Holds the outgoing relations of one class in insertion order. addLast appends at the tail, and
 * search returns the first node whose target name matches. The collecting methods map every node
 * through one getter into a new list, or give null when nothing was added, so callers must check
 * for null rather than for an empty list.
 */
package main.java.link;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import main.java.Dao.relationNode;

/**
 * A singly linked list of the relations going out of one class. The list methods return null
 * for an empty link.
 */
public class relationNodeLink {
    private static class Node {
        relationNode data;
        Node next;
    }

    private Node head;
    private Node tail;

    public void addLast(relationNode relationnode) {
        Node node = new Node();
        node.data = relationnode;
        if (head == null) {
            head = node;
        } else {
            // This branch runs only when head is set, so tail is set too, and linking here keeps
            // each append constant time.
            tail.next = node;
        }
        tail = node;
    }

    public boolean contains(String relationNodeName) {
        return search(relationNodeName) != null;
    }

    public relationNode search(String relationNodeName) {
        for (Node node = head; node != null; node = node.next) {
            // The first match is returned, so if two nodes share a target, the later one is never
            // found.
            if (node.data.getRelationNodeName().equals(relationNodeName)) {
                return node.data;
            }
        }
        return null;
    }

    public List<String> getAllClassName() {
        return collect(relationNode::getRelationNodeName);
    }

    public List<String> getAllRelation() {
        return collect(relationNode::getRelation);
    }

    public void printAll() {
        for (Node node = head; node != null; node = node.next) {
            System.out.println("结点：" + node.data.getRelationNodeName() + " 关系：" + node.data.getRelation());
        }
    }

    /**
     * Prints and returns one line "Source relation Target" per node, with full names.
     */
    public List<String> printAllRelation() {
        List<String> list = collect(node -> node.getClassNameNodeName() + " " + node.getRelation() + " "
                + node.getRelationNodeName());
        if (list != null) {
            list.forEach(System.out::println);
        }
        return list;
    }

    /**
     * Shared by getAllClassName, getAllRelation and printAllRelation; an empty link gives null,
     * which printAllRelation checks before printing.
     */
    private List<String> collect(Function<relationNode, String> field) {
        if (head == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (Node node = head; node != null; node = node.next) {
            list.add(field.apply(node.data));
        }
        return list;
    }
}
