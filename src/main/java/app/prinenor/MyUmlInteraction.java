/*
 * Holds one interaction's lifelines, indexed by id for attaching messages and by name for queries,
 * plus its messages by id. Lifelines must be added before messages, since a message is passed to
 * its target only when the target id is already a known lifeline. Lifeline name queries throw when
 * the name is missing or shared, and otherwise read the count from that lifeline.
 */
package app.prinenor;

import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUmlInteraction {
    private String id;
    private String name;
    private Map<String, MyUmlLifeline> id2Lifeline;
    /**
     * Each name maps to every lifeline carrying it; more than one entry makes the name ambiguous.
     */
    private Map<String, ArrayList<MyUmlLifeline>> name2Lifeline;
    private Map<String, UmlMessage> id2Message;

    public MyUmlInteraction(String id, String name) {
        this.id2Lifeline = new HashMap<>();
        this.name2Lifeline = new HashMap<>();
        this.id2Message = new HashMap<>();
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Writes each lifeline name to standard error in HashMap iteration order.
     */
    public void printLifeline() {
        for (String id : this.id2Lifeline.keySet()) {
            System.err.printf("lifeline: %s\n", this.id2Lifeline.get(id).getName());
        }
    }

    public void addLifeline(UmlLifeline umlLifeline) {
        String id = umlLifeline.getId();
        String name = umlLifeline.getName();
        MyUmlLifeline myUmlLifeline = new MyUmlLifeline(id, name);
        this.id2Lifeline.put(id, myUmlLifeline);
        if (!this.name2Lifeline.containsKey(name)) {
            this.name2Lifeline.put(name, new ArrayList<>());
        }
        this.name2Lifeline.get(name).add(myUmlLifeline);
    }

    public void addMessage(UmlMessage umlMessage) {
        String id = umlMessage.getId();
        String targetId = umlMessage.getTarget();
        // Every message counts toward getMessageCount, including one whose target is not a
        // lifeline here.
        this.id2Message.put(id, umlMessage);
        if (!this.id2Lifeline.containsKey(targetId)) {
            return;
        }
        // Only the target side is recorded; the message source is not read.
        this.id2Lifeline.get(targetId).addIncomingMessage(umlMessage);
    }

    public int getParticipantCount() {
        return this.id2Lifeline.size();
    }

    public int getMessageCount() {
        return this.id2Message.size();
    }

    public int getIncomingMessageCount(String lifelineName)
            throws LifelineNotFoundException, LifelineDuplicatedException {
        if (!this.name2Lifeline.containsKey(lifelineName)) {
            throw new LifelineNotFoundException(this.name, lifelineName);
        }
        List<MyUmlLifeline> lifelineList =
                this.name2Lifeline.get(lifelineName);
        if (lifelineList.size() > 1) {
            throw new LifelineDuplicatedException(this.name, lifelineName);
        }
        // The list is non-empty, because a name entry is created only just before a lifeline is
        // appended.
        MyUmlLifeline myUmlLifeline = lifelineList.get(0);
        return myUmlLifeline.getIncomingMessageCount();
    }
}
