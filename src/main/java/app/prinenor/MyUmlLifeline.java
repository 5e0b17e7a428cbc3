/*
 * Keeps one lifeline's name and every message aimed at it, and the incoming count is just the size
 * of that list.
 */
package app.prinenor;

import com.oocourse.uml2.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A lifeline and the messages whose target it is.
 */
public class MyUmlLifeline {
    private String id;
    private String name;
    private List<UmlMessage> incomingMessageList;

    public MyUmlLifeline(String id, String name) {
        this.incomingMessageList = new ArrayList<>();
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * There is no duplicate check, so adding one message twice counts it twice.
     */
    public void addIncomingMessage(UmlMessage umlMessage) {
        this.incomingMessageList.add(umlMessage);
    }

    public int getIncomingMessageCount() {
        return this.incomingMessageList.size();
    }
}
