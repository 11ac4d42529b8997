/*
 * Splits dot-separated qualified names to give the last segment, the second-to-last segment, or
 * everything before the last segment.
 */
package main.java.method;

public class SplitMothed {
    //得到类名
    public String getLastString(String s){
        // The dot is escaped because split takes a regex; "a.b.C" gives "C".
        String[]sourceArray=s.split("\\.");
        return  sourceArray[sourceArray.length-1];
    }
    //得到包名
    public  String getPackageLastString(String s){
        String[]sourceArray=s.split("\\.");
        // Needs at least two segments; "a.b.C" gives "b".
        return  sourceArray[sourceArray.length-2];
    }
    //得到包名
    public String getPackageName(String s){
        String[]sourceArray=s.split("\\.");
        String packageName="";
        for (int i = 0; i < sourceArray.length-1; i++) {
            if (i==0){
                packageName=sourceArray[i];
            }else{
            packageName=packageName+"."+sourceArray[i];}
        }
        return packageName;
    }



}
