/*
 * Answers state-machine queries from a flat array of UML elements given in any order. The
 * constructor sorts the elements through successive passes so that each element's parent is
 * registered before the element itself is handled. Machines come first, then regions mapped to
 * their machine, then states and transitions attached through their region. An element whose
 * parent is not found in its pass is dropped without error. Each query resolves a machine name to
 * exactly one machine, throwing not-found or duplicated exceptions otherwise, and then delegates
 * to that machine.
 */
package app.garlenix;

import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.interact.format.UmlStateChartInteraction;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmlStateMachineManager implements UmlStateChartInteraction {
    private Map<String, MyUmlStateMachine> id2StateMachine;
    /**
     * Machine names may repeat, so each name maps to all machines carrying it; queries treat a
     * list longer than one as ambiguous.
     */
    private Map<String, ArrayList<MyUmlStateMachine>> name2StateMachine;
    /**
     * Maps a region id straight to its owning machine, since states and transitions name a region,
     * not a machine, as their parent; only regions whose parent is a registered machine appear.
     */
    private Map<String, MyUmlStateMachine> regionId2StateMachine;

    public UmlStateMachineManager(UmlElement... elements) {
        this.id2StateMachine = new HashMap<>();
        this.name2StateMachine = new HashMap<>();
        this.regionId2StateMachine = new HashMap<>();
        // Each pass hands the elements it does not handle on to the next list, so later passes
        // scan only leftovers.
        List<UmlElement> oneStepList = new ArrayList<>();
        List<UmlElement> twoStepList = new ArrayList<>();
        List<UmlElement> threeStepList = new ArrayList<>();
        // resolved in passes: state machines, then regions, then states, then transitions
        for (UmlElement elem : elements) {
            if (elem.getElementType() == ElementType.UML_STATE_MACHINE) {
                String id = elem.getId();
                String name = elem.getName();
                MyUmlStateMachine myUmlStateMachine =
                        new MyUmlStateMachine(id, name);
                this.id2StateMachine.put(id, myUmlStateMachine);
                if (!this.name2StateMachine.containsKey(name)) {
                    this.name2StateMachine.put(name, new ArrayList<>());
                }
                this.name2StateMachine.get(name).add(myUmlStateMachine);
            } else {
                oneStepList.add(elem);
            }
        }

        for (UmlElement elem : oneStepList) {
            if (elem.getElementType() == ElementType.UML_REGION) {
                String id = elem.getId();
                String parentId = elem.getParentId();
                // A region under anything other than a registered machine is skipped, and so are
                // the states and transitions inside it in later passes.
                if (!this.id2StateMachine.containsKey(parentId)) {
                    continue;
                }
                this.regionId2StateMachine.put(id,
                        this.id2StateMachine.get(parentId));
            } else {
                twoStepList.add(elem);
            }
        }

        for (UmlElement elem : twoStepList) {
            // Plain states, pseudostates and final states all become states, so all three count
            // toward the state total and can be reached as successors.
            if (elem.getElementType() == ElementType.UML_STATE
                    || elem.getElementType() == ElementType.UML_PSEUDOSTATE
                    || elem.getElementType() == ElementType.UML_FINAL_STATE) {
                if (!this.regionId2StateMachine.containsKey(elem.getParentId())) {
                    continue;
                }
                MyUmlStateMachine myUmlStateMachine =
                        this.regionId2StateMachine.get(elem.getParentId());
                myUmlStateMachine.addState(elem);
            } else {
                threeStepList.add(elem);
            }
        }

        for (UmlElement elem : threeStepList) {
            // Transitions outside a registered region, and any element type not handled by an
            // earlier pass, are ignored here.
            if (elem.getElementType() == ElementType.UML_TRANSITION &&
                    this.regionId2StateMachine.containsKey(elem.getParentId())) {
                MyUmlStateMachine myUmlStateMachine =
                        this.regionId2StateMachine.get(elem.getParentId());
                // The cast relies on the element type check just above.
                myUmlStateMachine.addTransition((UmlTransition) elem);
            }
        }
    }

    @Override
    public int getStateCount(String stateMachineName)
            throws StateMachineNotFoundException,
            StateMachineDuplicatedException {
        if (!this.name2StateMachine.containsKey(stateMachineName)) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        List<MyUmlStateMachine> stateMachineList =
                this.name2StateMachine.get(stateMachineName);
        // If two machines share a name, every query on that name fails, even when only one of them
        // has states.
        if (stateMachineList.size() > 1) {
            throw new StateMachineDuplicatedException(stateMachineName);
        }
        MyUmlStateMachine myUmlStateMachine = stateMachineList.get(0);
        return myUmlStateMachine.getStateCount();
    }

    @Override
    public int getTransitionCount(String stateMachineName)
            throws StateMachineNotFoundException,
            StateMachineDuplicatedException {
        if (!this.name2StateMachine.containsKey(stateMachineName)) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        List<MyUmlStateMachine> stateMachineList =
                this.name2StateMachine.get(stateMachineName);
        if (stateMachineList.size() > 1) {
            throw new StateMachineDuplicatedException(stateMachineName);
        }
        MyUmlStateMachine myUmlStateMachine = stateMachineList.get(0);
        return myUmlStateMachine.getTransitionCount();
    }

    @Override
    public int getSubsequentStateCount(String stateMachineName, String stateName)
            throws StateMachineNotFoundException,
            StateMachineDuplicatedException, StateNotFoundException,
            StateDuplicatedException {
        if (!this.name2StateMachine.containsKey(stateMachineName)) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        List<MyUmlStateMachine> stateMachineList =
                this.name2StateMachine.get(stateMachineName);
        if (stateMachineList.size() > 1) {
            throw new StateMachineDuplicatedException(stateMachineName);
        }
        MyUmlStateMachine myUmlStateMachine = stateMachineList.get(0);
        // The zero initial value is never returned: the call either assigns a count or throws.
        int subSequentStateCount = 0;
        try {
            subSequentStateCount = myUmlStateMachine.getSubsequentStateCount(stateName);
        } catch (StateNotFoundException e) {
            throw new StateNotFoundException(stateMachineName, stateName);
        } catch (StateDuplicatedException e) {
            throw new StateDuplicatedException(stateMachineName, stateName);
        }
        return subSequentStateCount;
    }
}
