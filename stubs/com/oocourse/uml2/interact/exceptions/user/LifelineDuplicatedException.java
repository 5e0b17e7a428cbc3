// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The interaction has more than one lifeline of the asked name.
 */
public class LifelineDuplicatedException extends Exception {
    public LifelineDuplicatedException(String interactionName, String lifelineName) {
        super("interaction \"" + interactionName + "\" has more than one lifeline named \""
                + lifelineName + "\"");
    }
}
