// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The state machine has more than one state of the asked name.
 */
public class StateDuplicatedException extends Exception {
    public StateDuplicatedException(String stateMachineName, String stateName) {
        super("state machine \"" + stateMachineName + "\" has more than one state named \""
                + stateName + "\"");
    }
}
