// Stand-in for the host's UML API, written from what this library calls; not the host's own code.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ElementType;

/**
 * One element of the flat list that the host hands over: its kind, its id, its name and the id of
 * the element it belongs to.
 */
public class UmlElement {
    private ElementType elementType;
    private String id;
    private String name;
    private String parentId;

    public UmlElement(ElementType elementType, String id, String name, String parentId) {
        this.elementType = elementType;
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public ElementType getElementType() {
        return this.elementType;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getParentId() {
        return this.parentId;
    }
}
