import main.java.method.generalResult;

/**
 * Prints the classes, the relation lines and the package lines of the XML file named on the
 * command line.
 */
public class Example {
    public static void main(String[] args) {
        generalResult result = new generalResult();
        System.out.println("Classes:");
        result.getAllClass(args[0]).forEach(System.out::println);
        System.out.println("Relations:");
        result.getClassAndRelation2(args[0]).forEach(System.out::println);
        System.out.println("Packages:");
        result.getPackageRelation(args[0]).forEach(System.out::println);
    }
}
