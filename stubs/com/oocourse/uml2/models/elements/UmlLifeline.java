// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ElementType;

/**
 * A lifeline (participant) of an interaction.
 */
public class UmlLifeline extends UmlElement {
    public UmlLifeline(String id, String name, String parentId) {
        super(ElementType.UML_LIFELINE, id, name, parentId);
    }
}
