package main.java.Dao;

import java.util.ArrayList;
import java.util.List;

/**
 * What getReturnObject hands back: each [source, target] pair at the same index as its relation.
 */
public class returnObject {
    private List<ArrayList<String>> className;
    private List<String> relation;

    public List<ArrayList<String>> getClassName() {
        return className;
    }

    public void setClassName(List<ArrayList<String>> className) {
        this.className = className;
    }

    public List<String> getRelation() {
        return relation;
    }

    public void setRelation(List<String> relation) {
        this.relation = relation;
    }
}
