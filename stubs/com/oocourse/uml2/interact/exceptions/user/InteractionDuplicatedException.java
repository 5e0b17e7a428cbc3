// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * More than one interaction has the asked name.
 */
public class InteractionDuplicatedException extends Exception {
    public InteractionDuplicatedException(String interactionName) {
        super("more than one interaction is named \"" + interactionName + "\"");
    }
}
