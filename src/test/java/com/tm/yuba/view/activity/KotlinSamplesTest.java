/*
 * Checks the Kotlin sample classes from Java by what they print and what their accessors return.
 * Each test redirects System.out into an in-memory buffer before it runs and restores the real
 * stream afterwards. printed() reads that buffer and empties it, so each assertion sees only the
 * output written since the previous read.
 */
package com.tm.yuba.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Kotlin samples of view/activity, as their comments describe them. */
public class KotlinSamplesTest {
    /**
     * Collects everything the code under test prints. It lives as long as one test instance, and
     * JUnit creates a fresh instance for each test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream saved;

    @Before
    public void captureOut() {
        // Keeps the real stream so restoreOut can put it back; without this, later tests would
        // keep writing into this test's buffer.
        saved = System.out;
        // Autoflush is on so that each println reaches the buffer before printed() reads it.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        System.setOut(saved);
    }

    private String printed() {
        String s = out.toString();
        // Resetting the buffer makes reads consume the output: two calls in a row return the text
        // and then an empty string.
        out.reset();
        return s;
    }

    @Test
    public void constructorsPrintOnlyWithSexAndAge() {
        new Runoob("Tom");
        // The one-argument constructor is expected to print nothing, while the three-argument one
        // prints the name.
        assertEquals("", printed());
        new Runoob("Tom", 1, 20);
        assertEquals("Tom", printed());
    }

    @Test
    public void propertySettersStoreTheirRules() {
        Runoob1 r = new Runoob1("a", 1, 2);
        assertEquals(100, r.getNo());
        // The expected values show that the setter stores a value chosen by a rule rather than its
        // argument: 150 is read back as 1, and then 100 as 2.
        r.setNo(150);
        assertEquals(1, r.getNo());
        r.setNo(100);
        assertEquals(2, r.getNo());

        Runoob1.Person p = new Runoob1.Person();
        assertEquals("ZHANG", p.getLastName());
        p.setNo(9);
        assertEquals(9, p.getNo());
        // For Person, 9 is kept as given, but 10 is read back as -1.
        p.setNo(10);
        assertEquals(-1, p.getNo());
    }

    @Test
    public void dataClassCopyLeavesTheOriginal() {
        User user = new User("");
        User copy = user.copy("124");
        assertNotSame(user, copy);
        assertEquals("124", copy.getName());
        assertEquals("", user.getName());
    }

    @Test
    public void overridesCallTheirParents() {
        TestActivity t = new TestActivity("", 0, 0);
        // Discards whatever the constructor printed, so the next assertion sees only text()'s
        // output.
        printed();
        t.text();
        assertEquals("SB221", printed());
        t.text1();
        assertEquals("测试", printed());

        A a = new A("", 0, 0);
        assertEquals(3, a.getS());
        assertEquals(2, a.add("x", 1L));
    }
}
