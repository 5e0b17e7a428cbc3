// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The interaction has no lifeline of the asked name.
 */
public class LifelineNotFoundException extends Exception {
    public LifelineNotFoundException(String interactionName, String lifelineName) {
        super("interaction \"" + interactionName + "\" has no lifeline named \""
                + lifelineName + "\"");
    }
}
