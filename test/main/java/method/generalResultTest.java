/*
 * Tests generalResult, ReadXML and SplitMothed against example/relations.xml, with the expected
 * five classes in CLASSES and the expected five relation lines in LINES. Each test gets a fresh
 * generalResult and captures System.out, so the printing methods are checked by searching the
 * captured text. Files built by xml live in a temporary folder that the rule deletes after each
 * test. assertLines ignores the order of returned lists, so no test depends on it.
 */
package main.java.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import main.java.Dao.ClassNameNode;
import main.java.Dao.relation_Class;
import main.java.Dao.returnObject;
import main.java.dynamicArray.dynamicArray;

public class generalResultTest {
    /**
     * The path resolves against the basedir property when it is set, else against the working
     * directory, so it holds either way.
     */
    private static final String XML = new File(System.getProperty("basedir", "."), "example/relations.xml").getPath();
    private static final String[] CLASSES = {"shop.api.Store", "shop.model.Animal", "shop.model.Dog",
            "shop.model.Owner", "shop.service.Kennel"};
    /**
     * Kennel has two relations to Dog, so its expected line joins them with a comma in the order
     * added, as relationNode.addRelation does.
     */
    private static final String[] LINES = {"shop.model.Dog generalization shop.model.Animal",
            "shop.model.Dog association shop.model.Owner", "shop.service.Kennel composition,dependence shop.model.Dog",
            "shop.service.Kennel implement shop.api.Store", "shop.model.Owner dependence shop.api.Store"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final generalResult result = new generalResult();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void captureOut() {
        console = System.out;
        // UTF-8 with autoflush lets printed() decode the Chinese labels and see every line without
        // an explicit flush.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreOut() {
        // Restoring System.out after each test keeps one failed test from hiding the output of
        // later ones.
        System.setOut(console);
    }

    private String printed() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * The sorted copies compare as multisets: order is ignored, but a duplicate or missing line
     * still fails.
     */
    private static void assertLines(List<String> actual, String... expected) {
        List<String> want = new ArrayList<>(Arrays.asList(expected));
        List<String> got = new ArrayList<>(actual);
        Collections.sort(want);
        Collections.sort(got);
        assertEquals(want, got);
    }

    private String xml(String body) throws Exception {
        File file = folder.newFile();
        // The body is wrapped in a root element so that an empty body still parses as a document
        // with no relation tags.
        Files.write(file.toPath(), ("<relations>" + body + "</relations>").getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void getRelationMapsEachRangeAndNullOutside() {
        // The expected values read as range lengths 2,3,1,1,1 laid end to end. Indexes 0-1 map to
        // the first type and 2-4 to the second, then 5, 6 and 7 get one each; -1 and 8 fall
        // outside and expect null.
        String[] expected = {null, "generalization", "generalization", "composition", "composition", "composition",
                "implement", "association", "dependence", null};
        for (int i = -1; i <= 8; i++) {
            assertEquals("index " + i, expected[i + 1], generalResult.getRelation(i, 2, 3, 1, 1, 1));
        }
    }

    @Test
    public void readXMLByTagReadsOneTagInDocumentOrder() {
        List<String> a = new ArrayList<>();
        List<String> b = new ArrayList<>();
        // Only dependence elements are read, and sources and targets stay paired by index.
        new ReadXML().ReadXMLByTag(a, b, "dependence", XML);
        assertEquals(Arrays.asList("shop.service.Kennel", "shop.model.Owner"), a);
        assertEquals(Arrays.asList("shop.model.Dog", "shop.api.Store"), b);
    }

    @Test
    public void getGeneralArrayAppendsOneNodePerClass() {
        dynamicArray array = new dynamicArray();
        ClassNameNode first = new ClassNameNode();
        // Ten prefilled entries fill the initial capacity, so the first added class forces the
        // array to grow, and index 9 must still hold the prefilled node afterwards.
        for (int i = 0; i < 10; i++) {
            array.addLast(first);
        }
        result.getGeneralArray(XML, array);
        assertEquals(15, array.getSize());
        assertEquals(first, array.get(9));
        List<String> names = new ArrayList<>();
        for (int i = 10; i < array.getSize(); i++) {
            ClassNameNode node = array.get(i);
            names.add(node.getClassName());
            if (node.getClassName().equals("shop.model.Animal")) {
                // Animal appears only as a target, so its link is empty, and the list getters
                // return null for it.
                assertNull(node.getLink().getAllClassName());
            } else if (node.getClassName().equals("shop.service.Kennel")) {
                assertEquals(Arrays.asList("shop.model.Dog", "shop.api.Store"), node.getLink().getAllClassName());
                assertEquals("composition,dependence", node.getLink().search("shop.model.Dog").getRelation());
            }
        }
        assertLines(names, CLASSES);
    }

    @Test
    public void getClassAndRelationGivesFullNamesAndRelation() {
        List<String> lines = new ArrayList<>();
        for (relation_Class node : result.getClassAndRelation(XML)) {
            lines.add(node.getClassNames()[0] + " " + node.getRelation() + " " + node.getClassNames()[1]);
        }
        assertLines(lines, LINES);
    }

    @Test
    public void getClassAndRelation2GivesSimpleNames() {
        assertLines(result.getClassAndRelation2(XML), "Dog generalization Animal", "Dog association Owner",
                "Kennel composition,dependence Dog", "Kennel implement Store", "Owner dependence Store");
    }

    @Test
    public void printResultPrintsEachClassAndItsNodes() throws Exception {
        result.printResult(XML);
        String text = printed();
        assertTrue(text, text.contains("数组大小：5"));
        for (String name : CLASSES) {
            assertTrue(name, text.contains("数组元素：" + name + " 其链表包含的结点如下："));
        }
        assertTrue(text, text.contains("结点：shop.model.Dog 关系：composition,dependence"));
        assertTrue(text, text.contains("结点：shop.model.Animal 关系：generalization"));
        // Lists this process's open descriptors on Linux to check that result1.txt was closed;
        // where /proc is absent, listFiles returns null and the check is skipped.
        File[] open = new File("/proc/self/fd").listFiles();
        for (int i = 0; open != null && i < open.length; i++) {
            assertFalse(open[i].getCanonicalPath(), open[i].getCanonicalPath().endsWith("result1.txt"));
        }
    }

    @Test
    public void getAllClassListsEachClassOnce() {
        assertLines(result.getAllClass(XML), CLASSES);
    }

    @Test
    public void getAllClassRelationGivesFullNameLines() {
        assertLines(result.getAllClassRelation(XML), LINES);
    }

    @Test
    public void getReturnObjectKeepsPairAndRelationAtOneIndex() {
        returnObject re = result.getReturnObject(XML);
        assertEquals(re.getClassName().size(), re.getRelation().size());
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < re.getClassName().size(); i++) {
            List<String> pair = re.getClassName().get(i);
            assertEquals(2, pair.size());
            lines.add(pair.get(0) + " " + re.getRelation().get(i) + " " + pair.get(1));
        }
        assertLines(lines, LINES);
    }

    @Test
    public void getPackageRelationGivesDistinctPackagePairs() throws Exception {
        // Dog's two relations both give model to model and appear once; every pair is expected
        // with dependence whatever the relation types are.
        assertLines(result.getPackageRelation(XML), "shop.model dependence shop.model",
                "shop.service dependence shop.model", "shop.service dependence shop.api", "shop.model dependence shop.api");
        String noPackage = xml("<dependence><source>Main</source><target>shop.model.Dog</target></dependence>");
        // A class without a dot has an empty package, so the expected line starts with a space.
        assertLines(result.getPackageRelation(noPackage), " dependence shop.model");
    }

    @Test
    public void getPackageRelation2GivesLastPackageSegments() {
        assertLines(result.getPackageRelation2(XML), "model dependence model", "service dependence model",
                "service dependence api", "model dependence api");
    }

    @Test
    public void getResultPrintsCountAndIndexOfRepeatedTarget() {
        result.getResult(XML);
        // Splitting on any line break keeps the check independent of the platform line separator.
        List<String> lines = Arrays.asList(printed().split("\\R"));
        assertTrue(lines.contains("总类数:5"));
        int index = lines.indexOf("数组元素：shop.service.Kennel 其链表包含的结点如下：");
        // The line just above Kennel's heading is expected to hold its number framed by dashes;
        // the last printed line must repeat that number followed by a comma.
        String number = lines.get(index - 1).replace("-", "");
        assertEquals(number + ",", lines.get(lines.size() - 1));
    }

    @Test
    public void splitMothedSplitsClassNames() {
        SplitMothed split = new SplitMothed();
        assertEquals("C", split.getLastString("a.b.C"));
        assertEquals("b", split.getPackageLastString("a.b.C"));
        assertEquals("a.b", split.getPackageName("a.b.C"));
        // A name with no dot gives an empty package name rather than the class name.
        assertEquals("", split.getPackageName("C"));
    }

    @Test
    public void fileWithNoRelationGivesNothing() throws Exception {
        String empty = xml("");
        assertTrue(result.getAllClass(empty).isEmpty());
        assertTrue(result.getClassAndRelation(empty).isEmpty());
    }

    @Test
    public void missingFileThrowsWithCause() {
        // Returning from the catch passes the test; falling through past the try means nothing was
        // thrown.
        try {
            result.getAllClass(new File(folder.getRoot(), "missing.xml").getPath());
        } catch (RuntimeException e) {
            assertNotNull(e.getCause());
            return;
        }
        throw new AssertionError("no exception");
    }
}
