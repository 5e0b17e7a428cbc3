// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * More than one state machine has the asked name.
 */
public class StateMachineDuplicatedException extends Exception {
    public StateMachineDuplicatedException(String stateMachineName) {
        super("more than one state machine is named \"" + stateMachineName + "\"");
    }
}
