/*
 * Holds one state machine's states, indexed by id for wiring transitions and by name for queries,
 * plus its transitions by id. States must be added before transitions, because a transition only
 * becomes an edge when both of its endpoint ids are already known. Name queries throw when a name
 * is missing or shared by several states, and otherwise delegate to that state's reachability
 * count.
 */
package app.garlenix;

import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUmlStateMachine {
    private String id;
    private String name;
    private Map<String, MyUmlState> id2State;
    /**
     * Names may repeat, so each name maps to every state carrying it; a list longer than one marks
     * the name ambiguous.
     */
    private Map<String, ArrayList<MyUmlState>> name2State;
    private Map<String, UmlTransition> id2Transition;

    public MyUmlStateMachine(String id, String name) {
        this.id2State = new HashMap<>();
        this.name2State = new HashMap<>();
        this.id2Transition = new HashMap<>();
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void printState() {
        for (String id : this.id2State.keySet()) {
            System.out.printf("state: %s\n", this.id2State.get(id).getName());
        }
    }

    public void addState(UmlElement elem) {
        String id = elem.getId();
        String name = elem.getName();
        MyUmlState myUmlState = new MyUmlState(id, name);
        this.id2State.put(id, myUmlState);
        if (!this.name2State.containsKey(name)) {
            this.name2State.put(name, new ArrayList<>());
        }
        this.name2State.get(name).add(myUmlState);
    }

    public void addTransition(UmlTransition umlTransition) {
        String id = umlTransition.getId();
        String sourceId = umlTransition.getSource();
        String targetId = umlTransition.getTarget();
        // The transition is stored, and counted by getTransitionCount, even when its edge is
        // skipped below.
        this.id2Transition.put(id, umlTransition);
        if (!this.id2State.containsKey(sourceId) ||
                !this.id2State.containsKey(targetId)) {
            return;
        }
        this.id2State.get(sourceId).addNextState(this.id2State.get(targetId));
    }

    public int getStateCount() {
        return this.id2State.size();
    }

    public int getTransitionCount() {
        return this.id2Transition.size();
    }

    public int getSubsequentStateCount(String stateName)
            throws StateNotFoundException, StateDuplicatedException {
        if (!this.name2State.containsKey(stateName)) {
            throw new StateNotFoundException(this.name, stateName);
        }
        List<MyUmlState> stateList =
                this.name2State.get(stateName);
        if (stateList.size() > 1) {
            throw new StateDuplicatedException(this.name, stateName);
        }
        // The list cannot be empty here, because a name entry is only created immediately before a
        // state is appended to it.
        MyUmlState myUmlState = stateList.get(0);
        return myUmlState.getSubsequentStateCount();
    }
}
