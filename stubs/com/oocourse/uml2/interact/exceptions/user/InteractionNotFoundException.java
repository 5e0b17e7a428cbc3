// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No interaction has the asked name.
 */
public class InteractionNotFoundException extends Exception {
    public InteractionNotFoundException(String interactionName) {
        super("no interaction is named \"" + interactionName + "\"");
    }
}
