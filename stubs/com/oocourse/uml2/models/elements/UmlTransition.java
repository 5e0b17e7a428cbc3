// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ElementType;

/**
 * A transition of a region, from the state with the source id to the one with the target id.
 */
public class UmlTransition extends UmlElement {
    private String source;
    private String target;

    public UmlTransition(String id, String name, String parentId, String source, String target) {
        super(ElementType.UML_TRANSITION, id, name, parentId);
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return this.source;
    }

    public String getTarget() {
        return this.target;
    }
}
