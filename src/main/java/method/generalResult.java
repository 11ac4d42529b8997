/*
 * Reads five relation kinds (generalization, composition, implement, association, dependence) from
 * an XML file as parallel source and target name lists. It then groups them per distinct class
 * into a dynamicArray of ClassNameNode entries, each holding a relationNodeLink of targets with
 * their relation labels. getGeneralArray builds that structure, and every public query re-runs it
 * on the given path, so each call reparses the file before flattening the result into pairs,
 * display strings, package-level edges or console output. Pair lists stay index-aligned
 * throughout: element j of getAllClassName matches element j of getAllRelation.
 */
package main.java.method;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import main.java.Dao.ClassNameNode;
import main.java.Dao.relationNode;
import main.java.Dao.relation_Class;
import main.java.Dao.returnObject;
import main.java.dynamicArray.dynamicArray;
import main.java.link.relationNodeLink;

public class generalResult {

    //根据在合并关系列表中的序号和每类关系的个数a1~a5得到该关系的类型
    public static String getRelation(int num, int a1, int a2, int a3, int a4, int a5){
        if (num>=0&&num<a1){
            return "generalization";
        }else if (num>=a1&&num<a2+a1){
            return "composition";
        }else if (num>=a2+a1&&num<a3+a2+a1){
            return "implement";
        }else if (num>=a3+a2+a1&&num<a4+a3+a2+a1){
            return "association";
        }else if (num>=a4+a3+a2+a1&&num<a5+a4+a3+a2+a1){
            return "dependence";
        }
        return null;
    }
    /**
     * Each ReadXMLByTag call must fill its two lists to equal length, since the b lists are read
     * with indices bounded by the a list size. The five reads must stay in this order because
     * getRelation decodes indices using that same order.
     */
    public void getGeneralArray(String xmlPath, dynamicArray InputArray) {
        dynamicArray array = new dynamicArray();
        ReadXML readXML = new ReadXML();
        List<String> a1 = new ArrayList<>();
        List<String> b1 = new ArrayList<>();
        readXML.ReadXMLByTag(a1, b1, "generalization", xmlPath);
        List<String> a2 = new ArrayList<>();
        List<String> b2 = new ArrayList<>();
        readXML.ReadXMLByTag(a2, b2, "composition", xmlPath);
        List<String> a3 = new ArrayList<>();
        List<String> b3 = new ArrayList<>();
        readXML.ReadXMLByTag(a3, b3, "implement", xmlPath);
        List<String> a4 = new ArrayList<>();
        List<String> b4 = new ArrayList<>();
        readXML.ReadXMLByTag(a4, b4, "association", xmlPath);
        List<String> a5 = new ArrayList<>();
        List<String> b5 = new ArrayList<>();
        readXML.ReadXMLByTag(a5, b5, "dependence", xmlPath);
        // totalA and totalB are the concatenation of all five pair lists in tag order. set gathers
        // every name from either side, so a class that only ever appears as a target still gets an
        // entry.
        List<String> totalA = new ArrayList<>();
        List<String> totalB = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (int i = 0; i < a1.size(); i++) {
            set.add(a1.get(i));
            set.add(b1.get(i));
            totalA.add(a1.get(i));
            totalB.add(b1.get(i));
        }
        for (int i = 0; i < a2.size(); i++) {
            set.add(a2.get(i));
            set.add(b2.get(i));
            totalA.add(a2.get(i));
            totalB.add(b2.get(i));
        }
        for (int i = 0; i < a3.size(); i++) {
            set.add(a3.get(i));
            set.add(b3.get(i));
            totalA.add(a3.get(i));
            totalB.add(b3.get(i));
        }
        for (int i = 0; i < a4.size(); i++) {
            set.add(a4.get(i));
            set.add(b4.get(i));
            totalA.add(a4.get(i));
            totalB.add(b4.get(i));
        }
        for (int i = 0; i < a5.size(); i++) {
            set.add(a5.get(i));
            set.add(b5.get(i));
            totalA.add(a5.get(i));
            totalB.add(b5.get(i));
        }
        // The list fixes one iteration order over the set; HashSet order is unspecified, so
        // entries in the result need not follow the XML order.
        List<String> list = new ArrayList<>(set);
        ArrayList<Integer> relations = new ArrayList<>();
        for (int k = 0; k < set.size(); k++) {
            relationNodeLink relationNodeLink1 = new relationNodeLink();
            ClassNameNode classNameNode = new ClassNameNode();
            String className = list.get(k);
            // Scans all pairs for those whose source is this class, so the cost is classes times
            // pairs.
            for (int i = 0; i < totalA.size(); i++) {
                if (totalA.get(i).equals(className)) {
                    // The first pair to a given target creates its node. A later pair to the same
                    // target, for example a class linked to B by both generalization and
                    // dependence, adds the second label to the node found by search instead of
                    // creating a duplicate node.
                    if (!relationNodeLink1.contains(totalB.get(i))) {
                        relationNode relationnode = new relationNode();
                        String relation = getRelation(i, a1.size(), a2.size(), a3.size(), a4.size(), a5.size());
                        relationnode.setClassNameNodeName(className);
                        relationnode.setRelationNodeName(totalB.get(i));
                        relationnode.addRelation(relation);
                        relationNodeLink1.addLast(relationnode);
                    } else {
                        String relation = getRelation(i, a1.size(), a2.size(), a3.size(), a4.size(), a5.size());
                        relationNodeLink1.search(totalB.get(i)).addRelation(relation);
                        relations.add(k);
                    }
                }
            }
            // A class with no outgoing pairs is still added, with an empty link.
            classNameNode.setLink(relationNodeLink1);
            classNameNode.setClassName(className);
            array.addLast(classNameNode);
        }
        // Results are built in a local array first, then passed one by one to InputArray.addLast.
        for (int i = 0; i < array.getSize(); i++) {
            InputArray.addLast(array.get(i));
        }
    }
    /**
     * Flattens the structure into one relation_Class per source-target node, keeping full
     * qualified names. Classes whose link returns null from getAllClassName contribute nothing.
     */
    public List<relation_Class> getClassAndRelation(String url){
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        List<relation_Class> ClassAndRelationList=new ArrayList<>();
        for (int i = 0; i < array.getSize(); i++) {
           if( array.get(i).getLink().getAllClassName()!=null){
           for (int j = 0; j < array.get(i).getLink().getAllClassName().size(); j++) {
               relation_Class node=new relation_Class();
               String []ClassNameArray=new String[2];
               ClassNameArray[0]= array.get(i).getClassName();
               ClassNameArray[1]= array.get(i).getLink().getAllClassName().get(j);
               node.setClassNames(ClassNameArray);
               // Index j is used on both lists, which relies on getAllClassName and getAllRelation
               // being aligned.
               node.setRelation( array.get(i).getLink().getAllRelation().get(j));
               ClassAndRelationList.add(node);
           }}
        }
        return ClassAndRelationList;
    }

    /**
     * Same flattening as getClassAndRelation, but names are cut to their last dot segment. Each
     * pair becomes the string "source relation target", so a.b.Foo related to c.Bar yields "Foo",
     * the label, then "Bar", separated by spaces.
     */
    public List<String> getClassAndRelation2(String url){
        SplitMothed splitMothed=new SplitMothed();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        List<relation_Class> ClassAndRelationList=new ArrayList<>();
        for (int i = 0; i < array.getSize(); i++) {
            if( array.get(i).getLink().getAllClassName()!=null){
                for (int j = 0; j < array.get(i).getLink().getAllClassName().size(); j++) {
                    relation_Class node=new relation_Class();
                    String []ClassNameArray=new String[2];
                    ClassNameArray[0]= splitMothed.getLastString(array.get(i).getClassName());
                    ClassNameArray[1]= splitMothed.getLastString(array.get(i).getLink().getAllClassName().get(j));
                    node.setClassNames(ClassNameArray);
                    node.setRelation( array.get(i).getLink().getAllRelation().get(j));
                    ClassAndRelationList.add(node);
                }}
        }
        List<String> classnameAndRelation= new ArrayList<>();
        for (int i = 0; i < ClassAndRelationList.size(); i++) {
            classnameAndRelation.add(ClassAndRelationList.get(i).getClassNames()[0]
                    +" "+ClassAndRelationList.get(i).getRelation()+" "+
                    ClassAndRelationList.get(i).getClassNames()[1]);
        }
        return classnameAndRelation;
    }

    /**
     * Builds the structure and prints it to the console: the entry count, then for each entry a
     * numbered separator line, its class name and whatever printAll writes for its link. The
     * declared FileNotFoundException comes from the PrintStream constructor.
     */
    public void printResult(String url) throws FileNotFoundException {
        // the result file is created, but output stays on the console
        new PrintStream("D:\\Desktop\\result1.txt").close();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        System.out.println("数组大小："+array.getSize());
        for (int i = 0; i < array.getSize(); i++) {
            System.out.println("------------------------------------"+i+"------------------------------------");
            System.out.println("数组元素："+array.get(i).getClassName()+" 其链表包含的结点如下：");
            array.get(i).getLink().printAll();
            System.out.println();
        }
    }

    /**
     * Returns every distinct name from either side of any pair, in the same unspecified set order
     * as getGeneralArray.
     */
    public List<String> getAllClass(String url){
        List<String> list=new ArrayList<>();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        for (int i = 0; i < array.getSize(); i++) {
            list.add(array.get(i).getClassName());
        }
        return list;
    }

    /**
     * Concatenates, class by class, the lists that printAllRelation returns, skipping classes for
     * which it returns null.
     */
    public List<String> getAllClassRelation(String url){
        List<String> list=new ArrayList<>();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        for (int i = 0; i < array.getSize(); i++) {
            if( array.get(i).getLink().printAllRelation()!=null) {
                for (int j = 0; j < array.get(i).getLink().printAllRelation().size(); j++) {
                    list.add(array.get(i).getLink().printAllRelation().get(j));
                }
            }
        }
        return list;
    }

    /**
     * Returns the pairs as two-element lists [source, target] in className and their labels in
     * relation. The two lists are index-aligned, so relation.get(n) belongs to className entry n.
     */
    public returnObject getReturnObject(String url){
        returnObject re=new returnObject();
        List<ArrayList<String>> list=new ArrayList<>();
        List<String> relation=new ArrayList<>();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        for (int i = 0; i < array.getSize(); i++) {
            if( array.get(i).getLink().getAllClassName()!=null){
                for (int j = 0; j < array.get(i).getLink().getAllClassName().size(); j++) {
                    ArrayList <String> a=new ArrayList<>();
                    a.add(array.get(i).getClassName());
                    a.add(array.get(i).getLink().getAllClassName().get(j));
                    list.add(a);
                    relation.add(array.get(i).getLink().getAllRelation().get(j));
                }}
        }
        re.setClassName(list);
        re.setRelation(relation);
        return re;
    }

    //获取依赖关系的所有包依赖项
    public List<String> getPackageRelation(String url){
        SplitMothed splitMothed=new SplitMothed();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        List<relation_Class> ClassAndRelationList=new ArrayList<>();
        for (int i = 0; i < array.getSize(); i++) {
            if( array.get(i).getLink().getAllClassName()!=null){
                for (int j = 0; j < array.get(i).getLink().getAllClassName().size(); j++) {
                    relation_Class node=new relation_Class();
                    String []ClassNameArray=new String[2];
                    ClassNameArray[0]= splitMothed.getPackageName(array.get(i).getClassName());
                    ClassNameArray[1]= splitMothed.getPackageName(array.get(i).getLink().getAllClassName().get(j));
                    node.setClassNames(ClassNameArray);
                    node.setRelation( array.get(i).getLink().getAllRelation().get(j));
                    ClassAndRelationList.add(node);
                }}
        }
        // Prints the number of class-level pairs before duplicates are removed.
        System.out.println(ClassAndRelationList.size());
        Set<String> noRepeat = new HashSet<>();
        for (int i = 0; i < ClassAndRelationList.size(); i++) {
            noRepeat.add(ClassAndRelationList.get(i).getClassNames()[0]+
                    " dependence "+ClassAndRelationList.get(i).getClassNames()[1]);
        }
        List<String> packageNameAndRelation= new ArrayList<>(noRepeat);
        return packageNameAndRelation;
    }

    //获取依赖关系的所有包依赖项（包的下级直接建立）
    public List<String> getPackageRelation2(String url){
        SplitMothed splitMothed=new SplitMothed();
        dynamicArray array=new dynamicArray();
        getGeneralArray(url,array);
        List<relation_Class> ClassAndRelationList=new ArrayList<>();
        for (int i = 0; i < array.getSize(); i++) {
            if( array.get(i).getLink().getAllClassName()!=null){
                for (int j = 0; j < array.get(i).getLink().getAllClassName().size(); j++) {
                    relation_Class node=new relation_Class();
                    String []ClassNameArray=new String[2];
                    ClassNameArray[0]= splitMothed.getPackageLastString(array.get(i).getClassName());
                    ClassNameArray[1]= splitMothed.getPackageLastString(array.get(i).getLink().getAllClassName().get(j));
                    node.setClassNames(ClassNameArray);
                    node.setRelation( array.get(i).getLink().getAllRelation().get(j));
                    ClassAndRelationList.add(node);
                }}
        }
        Set<String> noRepeat = new HashSet<>();
        System.out.println(ClassAndRelationList.size());
        for (int i = 0; i < ClassAndRelationList.size(); i++) {

            noRepeat.add(ClassAndRelationList.get(i).getClassNames()[0]+
                    " dependence "+ClassAndRelationList.get(i).getClassNames()[1]);
        }
        List<String> packageNameAndRelation= new ArrayList<>(noRepeat);
        return packageNameAndRelation;
    }




    /**
     * Builds the same per-class structure as getGeneralArray, with the same tag order and
     * grouping, but prints it instead of returning it. It then prints the indices of classes that
     * reach some target through more than one relation.
     */
    public void getResult(String xmlPath) {
        dynamicArray array = new dynamicArray();
        ReadXML readXML = new ReadXML();
        List<String> a1 = new ArrayList<>();
        List<String> b1 = new ArrayList<>();
        readXML.ReadXMLByTag(a1, b1, "generalization", xmlPath);
        List<String> a2 = new ArrayList<>();
        List<String> b2 = new ArrayList<>();
        readXML.ReadXMLByTag(a2, b2, "composition", xmlPath);
        List<String> a3 = new ArrayList<>();
        List<String> b3 = new ArrayList<>();
        readXML.ReadXMLByTag(a3, b3, "implement", xmlPath);
        List<String> a4 = new ArrayList<>();
        List<String> b4 = new ArrayList<>();
        readXML.ReadXMLByTag(a4, b4, "association", xmlPath);
        List<String> a5 = new ArrayList<>();
        List<String> b5 = new ArrayList<>();
        readXML.ReadXMLByTag(a5, b5, "dependence", xmlPath);
        List<String> totalA = new ArrayList<>();
        List<String> totalB = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (int i = 0; i < a1.size(); i++) {
            set.add(a1.get(i));
            set.add(b1.get(i));
            totalA.add(a1.get(i));
            totalB.add(b1.get(i));
        }
        for (int i = 0; i < a2.size(); i++) {
            set.add(a2.get(i));
            set.add(b2.get(i));
            totalA.add(a2.get(i));
            totalB.add(b2.get(i));
        }
        for (int i = 0; i < a3.size(); i++) {
            set.add(a3.get(i));
            set.add(b3.get(i));
            totalA.add(a3.get(i));
            totalB.add(b3.get(i));
        }
        for (int i = 0; i < a4.size(); i++) {
            set.add(a4.get(i));
            set.add(b4.get(i));
            totalA.add(a4.get(i));
            totalB.add(b4.get(i));
        }
        for (int i = 0; i < a5.size(); i++) {
            set.add(a5.get(i));
            set.add(b5.get(i));
            totalA.add(a5.get(i));
            totalB.add(b5.get(i));
        }
        // Counts distinct names from both sides of all pairs.
        System.out.println("总类数:" + set.size());
        List<String> list = new ArrayList<>(set);
        ArrayList<Integer> relations = new ArrayList<>();
        for (int k = 0; k < set.size(); k++) {
            relationNodeLink relationNodeLink1 = new relationNodeLink();
            ClassNameNode classNameNode = new ClassNameNode();
            String className = list.get(k);
            for (int i = 0; i < totalA.size(); i++) {
                if (totalA.get(i).equals(className)) {
                    if (!relationNodeLink1.contains(totalB.get(i))) {
                        relationNode relationnode = new relationNode();
                        String relation = getRelation(i, a1.size(), a2.size(), a3.size(), a4.size(), a5.size());
                        relationnode.setClassNameNodeName(className);
                        relationnode.setRelationNodeName(totalB.get(i));
                        relationnode.addRelation(relation);
                        relationNodeLink1.addLast(relationnode);
                    } else {
                        String relation = getRelation(i, a1.size(), a2.size(), a3.size(), a4.size(), a5.size());
                        relationNodeLink1.search(totalB.get(i)).addRelation(relation);
                        // k is recorded once per extra label, so a class whose link to one target
                        // carries three relations is listed twice.
                        relations.add(k);
                    }
                }
            }
            classNameNode.setLink(relationNodeLink1);
            classNameNode.setClassName(className);
            array.addLast(classNameNode);
        }
        System.out.println("数组大小："+array.getSize());
        for (int i = 0; i < array.getSize(); i++) {
            System.out.println("------------------------------------"+i+"------------------------------------");
            // list.get(i) matches array.get(i) because the array was filled in list order.
            System.out.println("数组元素："+list.get(i)+" 其链表包含的结点如下：");
            array.get(i).getLink().printAll();
            System.out.println();
        }
        System.out.println("其中超过1种关系的序号为：");
        // Indices are printed comma-separated, with a trailing comma and no final newline.
        for (int i = 0; i < relations.size(); i++) {
            System.out.print(relations.get(i)+",");
        }
    }
}
