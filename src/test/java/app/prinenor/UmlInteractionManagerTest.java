/*
 * Checks the interaction queries on one shared list, and checks that building the manager writes
 * its listing only to standard error. The list puts messages first. It also holds a message and a
 * lifeline owned by the missing id nowhere, a message aimed at the non-lifeline gate, two
 * lifelines named L in D and two interactions named Twin.
 */
package app.prinenor;

import com.oocourse.uml2.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class UmlInteractionManagerTest {
    // Messages come first, as the host may hand elements in any order.
    private static final UmlElement[] ELEMENTS = {
        new UmlMessage("m1", "", "i", "b"),
        new UmlMessage("m2", "", "i", "b"),
        new UmlMessage("m3", "", "i", "gate"),
        new UmlMessage("m4", "", "nowhere", "b"),
        new UmlLifeline("a", "A", "i"),
        new UmlLifeline("b", "B", "i"),
        new UmlLifeline("c", "C", "i"),
        new UmlLifeline("stray", "S", "nowhere"),
        new UmlElement(ElementType.UML_INTERACTION, "i", "I", null),
        new UmlElement(ElementType.UML_INTERACTION, "d", "D", null),
        new UmlLifeline("l1", "L", "d"),
        new UmlLifeline("l2", "L", "d"),
        new UmlElement(ElementType.UML_INTERACTION, "tw1", "Twin", null),
        new UmlElement(ElementType.UML_INTERACTION, "tw2", "Twin", null),
    };

    /**
     * JUnit Jupiter makes a new instance for each test method, so every test gets its own manager
     * over the same static array.
     */
    private final UmlInteractionManager manager = new UmlInteractionManager(ELEMENTS);

    /**
     * Stray belongs to nowhere, so only A, B and C count.
     */
    @Test
    void countsTheInteractionsLifelines() throws Exception {
        assertEquals(3, this.manager.getParticipantCount("I"));
    }

    @Test
    void countsMessagesWhoseTargetIsNoLifeline() throws Exception {
        assertEquals(3, this.manager.getMessageCount("I"));
    }

    /**
     * m4 also targets b but belongs to nowhere, so B gets only m1 and m2. C, with none, gets 0
     * rather than an error.
     */
    @Test
    void countsMessagesTargetingALifeline() throws Exception {
        assertEquals(2, this.manager.getIncomingMessageCount("I", "B"));
        assertEquals(0, this.manager.getIncomingMessageCount("I", "C"));
    }

    @Test
    void reportsMissingAndDuplicatedNames() {
        assertThrows(InteractionNotFoundException.class,
                () -> this.manager.getParticipantCount("N"));
        assertThrows(InteractionDuplicatedException.class,
                () -> this.manager.getMessageCount("Twin"));
        // Twin has no lifelines, so expecting this error shows that the interaction name is
        // checked first.
        assertThrows(InteractionDuplicatedException.class,
                () -> this.manager.getIncomingMessageCount("Twin", "L"));
        assertThrows(LifelineNotFoundException.class,
                () -> this.manager.getIncomingMessageCount("I", "S"));
        assertThrows(LifelineDuplicatedException.class,
                () -> this.manager.getIncomingMessageCount("D", "L"));
    }

    @Test
    void printsEachInteractionWithItsLifelinesToStandardError() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        // The finally block restores both streams even if the constructor throws, so later tests
        // print normally.
        try {
            new UmlInteractionManager(ELEMENTS);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        // The answers go to standard output, so the listing must stay off it.
        assertEquals("", out.toString());
        // The \R pattern matches any line break, and split drops trailing empty strings, so a
        // final newline adds no line.
        List<String> lines = Arrays.asList(err.toString().split("\\R"));
        int at = lines.indexOf("interaction: I");
        assertEquals(new HashSet<>(Arrays.asList("lifeline: A", "lifeline: B", "lifeline: C")),
                new HashSet<>(lines.subList(at + 1, at + 4)));
        at = lines.indexOf("interaction: D");
        assertEquals(Arrays.asList("lifeline: L", "lifeline: L"), lines.subList(at + 1, at + 3));
        assertEquals(9, lines.size());
    }
}
