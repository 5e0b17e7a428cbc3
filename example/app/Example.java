/*
 * Builds one mixed list that holds a state machine and an interaction, and hands the same list to
 * both managers. It then prints each answer and the message of one failing lookup. Elements link
 * to their owners by parent id: states and transitions point to region r, r points to machine sm,
 * and lifelines and messages point to interaction in.
 */
package app;

import app.garlenix.UmlStateMachineManager;
import app.prinenor.UmlInteractionManager;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;
import com.oocourse.uml2.models.elements.UmlTransition;

/**
 * Plays the host's part: builds a small model, hands it to both managers and asks each query.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Messages name only their target lifeline, and m1 and m3 both aim at server.
        UmlElement[] elements = {
            new UmlElement(ElementType.UML_STATE_MACHINE, "sm", "Door", null),
            new UmlElement(ElementType.UML_REGION, "r", "region", "sm"),
            new UmlElement(ElementType.UML_PSEUDOSTATE, "init", "init", "r"),
            new UmlElement(ElementType.UML_STATE, "closed", "Closed", "r"),
            new UmlElement(ElementType.UML_STATE, "open", "Open", "r"),
            new UmlElement(ElementType.UML_FINAL_STATE, "end", "end", "r"),
            new UmlTransition("t1", "create", "r", "init", "closed"),
            new UmlTransition("t2", "push", "r", "closed", "open"),
            new UmlTransition("t3", "pull", "r", "open", "closed"),
            new UmlTransition("t4", "break", "r", "open", "end"),
            new UmlElement(ElementType.UML_INTERACTION, "in", "Login", null),
            new UmlLifeline("user", "User", "in"),
            new UmlLifeline("server", "Server", "in"),
            new UmlLifeline("db", "Database", "in"),
            new UmlMessage("m1", "login", "in", "server"),
            new UmlMessage("m2", "query", "in", "db"),
            new UmlMessage("m3", "rows", "in", "server"),
            new UmlMessage("m4", "welcome", "in", "user"),
        };
        UmlStateMachineManager stateMachines = new UmlStateMachineManager(elements);
        // UmlInteractionManagerTest shows that this constructor also lists each interaction and
        // its lifelines on standard error.
        UmlInteractionManager interactions = new UmlInteractionManager(elements);
        // Init, Closed, Open and end all count, pseudostate and final state included, so this
        // prints 4.
        System.out.println("states of Door: " + stateMachines.getStateCount("Door"));
        System.out.println("transitions of Door: " + stateMachines.getTransitionCount("Door"));
        // Open reaches Closed and end, and reaches itself again through Closed, so by the rule
        // UmlStateMachineManagerTest checks this prints 3.
        System.out.println("states reachable from Open: "
                + stateMachines.getSubsequentStateCount("Door", "Open"));
        System.out.println("participants of Login: " + interactions.getParticipantCount("Login"));
        System.out.println("messages of Login: " + interactions.getMessageCount("Login"));
        System.out.println("messages to Server: "
                + interactions.getIncomingMessageCount("Login", "Server"));
        // No machine is named Window, so this throws StateMachineNotFoundException.
        try {
            stateMachines.getStateCount("Window");
        } catch (Exception e) {
            System.out.println("asking for Window: " + e.getMessage());
        }
    }
}
