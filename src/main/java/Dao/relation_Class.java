/*
 * Holds one relation: a two-element array of class names, source at index 0 and target at index 1,
 * and the relation label.
 */
package main.java.Dao;

public class relation_Class {
    private String[] ClassNames=new String[2];
    private String relation;

    public String[] getClassNames() {
        return ClassNames;
    }

    public void setClassNames(String[] classNames) {
        ClassNames = classNames;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
