// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.models.common;

/**
 * The kinds of model element that the managers tell apart.
 */
public enum ElementType {
    UML_STATE_MACHINE,
    UML_REGION,
    UML_STATE,
    UML_PSEUDOSTATE,
    UML_FINAL_STATE,
    UML_TRANSITION,
    UML_INTERACTION,
    UML_LIFELINE,
    UML_MESSAGE
}
