package main.java.Dao;

/**
 * One outgoing relation: from the class classNameNodeName to the class relationNodeName, with
 * every relation type between the two, in the order added, joined with ",".
 */
public class relationNode {
    private String classNameNodeName;
    private String relationNodeName;
    private String relation;

    public String getClassNameNodeName() {
        return classNameNodeName;
    }

    public void setClassNameNodeName(String classNameNodeName) {
        this.classNameNodeName = classNameNodeName;
    }

    public String getRelationNodeName() {
        return relationNodeName;
    }

    public void setRelationNodeName(String relationNodeName) {
        this.relationNodeName = relationNodeName;
    }

    public String getRelation() {
        return relation;
    }

    public void addRelation(String relation) {
        this.relation = this.relation == null ? relation : this.relation + "," + relation;
    }
}
