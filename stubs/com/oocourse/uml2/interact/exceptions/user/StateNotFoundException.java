// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The state machine has no state of the asked name.
 */
public class StateNotFoundException extends Exception {
    public StateNotFoundException(String stateMachineName, String stateName) {
        super("state machine \"" + stateMachineName + "\" has no state named \""
                + stateName + "\"");
    }
}
