// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ElementType;

/**
 * A message of an interaction, sent to the element with the target id.
 */
public class UmlMessage extends UmlElement {
    private String target;

    public UmlMessage(String id, String name, String parentId, String target) {
        super(ElementType.UML_MESSAGE, id, name, parentId);
        this.target = target;
    }

    public String getTarget() {
        return this.target;
    }
}
