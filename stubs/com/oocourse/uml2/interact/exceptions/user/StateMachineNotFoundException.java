// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No state machine has the asked name.
 */
public class StateMachineNotFoundException extends Exception {
    public StateMachineNotFoundException(String stateMachineName) {
        super("no state machine is named \"" + stateMachineName + "\"");
    }
}
