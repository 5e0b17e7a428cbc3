/*
 * Checks the state machine queries on one fixed list. The list holds M, with a nested region and
 * odd transitions; D, with two states named S; and two machines named Twin. Elements arrive out of
 * order, so the expected counts show which elements the manager must link and which it must skip.
 */
package app.garlenix;

import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlTransition;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class UmlStateMachineManagerTest {
    private static UmlElement elem(ElementType type, String id, String name, String parentId) {
        return new UmlElement(type, id, name, parentId);
    }

    // Transitions come first, as the host may hand elements in any order.
    private final UmlStateMachineManager manager = new UmlStateMachineManager(
            new UmlTransition("t0", "", "r", "init", "a"),
            new UmlTransition("t1", "", "r", "a", "b"),
            new UmlTransition("t2", "", "r", "b", "a"),
            new UmlTransition("t3", "", "r", "a", "b"),
            new UmlTransition("t4", "", "r", "b", "end"),
            new UmlTransition("t5", "", "r", "a", "elsewhere"),
            elem(ElementType.UML_PSEUDOSTATE, "init", "init", "r"),
            elem(ElementType.UML_STATE, "a", "A", "r"),
            elem(ElementType.UML_STATE, "b", "B", "r"),
            elem(ElementType.UML_FINAL_STATE, "end", "end", "r"),
            elem(ElementType.UML_STATE, "c", "C", "r"),
            new UmlTransition("t6", "", "r", "c", "end"),
            elem(ElementType.UML_REGION, "inner", "inner", "a"),
            elem(ElementType.UML_STATE, "x", "X", "inner"),
            elem(ElementType.UML_REGION, "r", "r", "m"),
            elem(ElementType.UML_STATE_MACHINE, "m", "M", null),
            elem(ElementType.UML_STATE_MACHINE, "d", "D", null),
            elem(ElementType.UML_REGION, "rd", "rd", "d"),
            elem(ElementType.UML_STATE, "s1", "S", "rd"),
            elem(ElementType.UML_STATE, "s2", "S", "rd"),
            elem(ElementType.UML_STATE_MACHINE, "tw1", "Twin", null),
            elem(ElementType.UML_STATE_MACHINE, "tw2", "Twin", null));

    /**
     * Init, A, B, end and C sit in region r of M. X lies in region inner, which state A owns, so
     * it is left out of the 5.
     */
    @Test
    void countsStatesPseudostatesAndFinalStatesOfTheMachinesRegions() throws Exception {
        assertEquals(5, this.manager.getStateCount("M"));
    }

    /**
     * t0 to t6 all belong to r, and the 7 counts t3, which repeats t1's edge, and t5, whose target
     * elsewhere is no element.
     */
    @Test
    void countsTransitionsWhoseEndpointIsNoState() throws Exception {
        assertEquals(7, this.manager.getTransitionCount("M"));
    }

    /**
     * From A, B is reached by t1 and t3, A by t2 and end by t4. B counts once and elsewhere not at
     * all, giving 3. From C only end is reached.
     */
    @Test
    void countsReachableStatesOnceEachAndTheStartOnACycle() throws Exception {
        assertEquals(3, this.manager.getSubsequentStateCount("M", "A"));
        assertEquals(1, this.manager.getSubsequentStateCount("M", "C"));
    }

    @Test
    void reportsMissingAndDuplicatedNames() {
        assertThrows(StateMachineNotFoundException.class, () -> this.manager.getStateCount("N"));
        assertThrows(StateMachineDuplicatedException.class,
                () -> this.manager.getTransitionCount("Twin"));
        // Twin has no states, so expecting this error shows that the machine name is checked
        // before the state name.
        assertThrows(StateMachineDuplicatedException.class,
                () -> this.manager.getSubsequentStateCount("Twin", "S"));
        // X belongs to the region inside A, not to one of M's regions, so it is not found.
        assertThrows(StateNotFoundException.class,
                () -> this.manager.getSubsequentStateCount("M", "X"));
        assertThrows(StateDuplicatedException.class,
                () -> this.manager.getSubsequentStateCount("D", "S"));
    }
}
