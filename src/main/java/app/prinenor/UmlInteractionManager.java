/*
 * Answers interaction queries from a flat array of UML elements given in any order. The
 * constructor keeps only interactions, lifelines and messages. It registers interactions in the
 * first pass, attaches lifelines in the second and messages in the third, so each parent already
 * exists when a child is handled. Children whose parent interaction is not registered are dropped
 * without error. Each query resolves an interaction name to exactly one interaction, throwing
 * not-found or duplicated exceptions otherwise, and delegates to it.
 */
package app.prinenor;

import com.oocourse.uml2.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.interact.format.UmlCollaborationInteraction;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmlInteractionManager implements UmlCollaborationInteraction {

    private Map<String, MyUmlInteraction> id2Interaction;
    /**
     * Interaction names may repeat, so each name maps to all interactions carrying it; a list
     * longer than one makes queries on that name fail with a duplicated exception.
     */
    private Map<String, ArrayList<MyUmlInteraction>> name2Interaction;

    public UmlInteractionManager(UmlElement... elements) {
        this.id2Interaction = new HashMap<>();
        this.name2Interaction = new HashMap<>();
        List<UmlElement> oneStepList = new ArrayList<>();
        List<UmlElement> twoStepList = new ArrayList<>();
        // interactions first, so lifelines and messages can find their parent
        for (UmlElement elem : elements) {
            // Only interactions, lifelines and messages are kept; every other element type is
            // discarded in this pass.
            if (elem.getElementType() == ElementType.UML_INTERACTION) {
                String id = elem.getId();
                String name = elem.getName();
                MyUmlInteraction myUmlInteraction =
                        new MyUmlInteraction(id, name);
                this.id2Interaction.put(id, myUmlInteraction);
                if (!this.name2Interaction.containsKey(name)) {
                    this.name2Interaction.put(name, new ArrayList<>());
                }
                this.name2Interaction.get(name).add(myUmlInteraction);
            } else if (
                    elem.getElementType() == ElementType.UML_LIFELINE
                            || elem.getElementType() == ElementType.UML_MESSAGE) {
                oneStepList.add(elem);
            }
        }

        // lifelines before messages, since messages attach to their target lifeline
        for (UmlElement elem : oneStepList) {
            if (elem.getElementType() == ElementType.UML_LIFELINE) {
                String parentId = elem.getParentId();
                // Lifelines are attached only when their direct parent is a registered
                // interaction; others are skipped.
                if (!this.id2Interaction.containsKey(parentId)) {
                    continue;
                }
                MyUmlInteraction myUmlInteraction =
                        this.id2Interaction.get(parentId);
                // The cast relies on the element type check just above.
                myUmlInteraction.addLifeline((UmlLifeline) elem);
            } else {
                // Only messages reach this branch, given the filter of the first pass.
                twoStepList.add(elem);
            }
        }

        for (UmlElement elem : twoStepList) {
            if (elem.getElementType() == ElementType.UML_MESSAGE) {
                String parentId = elem.getParentId();
                // A message under an unknown parent is dropped, so it is in no interaction's
                // message count.
                if (!this.id2Interaction.containsKey(parentId)) {
                    continue;
                }
                MyUmlInteraction myUmlInteraction =
                        this.id2Interaction.get(parentId);
                // addMessage links the message to its target lifeline only if that lifeline was
                // attached in the previous pass.
                myUmlInteraction.addMessage((UmlMessage) elem);
            }
        }

        // Prints every interaction and its lifelines to standard error, away from the answers;
        // HashMap iteration order, so the line order is not fixed.
        for (String id : this.id2Interaction.keySet()) {
            System.err.printf("interaction: %s\n",
                    this.id2Interaction.get(id).getName());
            // printLifeline also writes to standard error, so each interaction's lifelines follow
            // its own line.
            this.id2Interaction.get(id).printLifeline();
        }
    }

    @Override
    public int getParticipantCount(String interactionName)
            throws InteractionNotFoundException, InteractionDuplicatedException {
        if (!this.name2Interaction.containsKey(interactionName)) {
            throw new InteractionNotFoundException(interactionName);
        }
        List<MyUmlInteraction> interactionList =
                this.name2Interaction.get(interactionName);
        if (interactionList.size() > 1) {
            // If two interactions share a name, each query on that name fails, whichever of them
            // holds the lifelines or messages.
            throw new InteractionDuplicatedException(interactionName);
        }
        MyUmlInteraction myUmlInteraction = interactionList.get(0);
        return myUmlInteraction.getParticipantCount();
    }

    @Override
    public int getMessageCount(String interactionName)
            throws InteractionNotFoundException, InteractionDuplicatedException {
        if (!this.name2Interaction.containsKey(interactionName)) {
            throw new InteractionNotFoundException(interactionName);
        }
        List<MyUmlInteraction> interactionList =
                this.name2Interaction.get(interactionName);
        if (interactionList.size() > 1) {
            throw new InteractionDuplicatedException(interactionName);
        }
        MyUmlInteraction myUmlInteraction = interactionList.get(0);
        return myUmlInteraction.getMessageCount();
    }

    @Override
    public int getIncomingMessageCount(String interactionName,
                                       String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException,
            LifelineNotFoundException, LifelineDuplicatedException {
        if (!this.name2Interaction.containsKey(interactionName)) {
            throw new InteractionNotFoundException(interactionName);
        }
        List<MyUmlInteraction> interactionList =
                this.name2Interaction.get(interactionName);
        if (interactionList.size() > 1) {
            throw new InteractionDuplicatedException(interactionName);
        }
        MyUmlInteraction myUmlInteraction = interactionList.get(0);
        // The zero initial value is never returned: the call either assigns a count or throws.
        int msgCount = 0;
        try {
            msgCount = myUmlInteraction.getIncomingMessageCount(lifelineName);
        } catch (LifelineNotFoundException e) {
            throw new LifelineNotFoundException(interactionName, lifelineName);
        } catch (LifelineDuplicatedException e) {
            throw new LifelineDuplicatedException(interactionName, lifelineName);
        }
        return msgCount;
    }
}
