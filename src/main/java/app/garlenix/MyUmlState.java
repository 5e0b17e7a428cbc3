/*
 * Models one state as a graph node whose outgoing edges lead to successor states, kept both as a
 * list for traversal and as an id set for de-duplication. getSubsequentStateCount walks these
 * edges breadth-first and caches how many distinct states are reachable in one or more steps.
 * Since the cached value is never reset, all edges must be added before the first count.
 */
package app.garlenix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class MyUmlState {
    private String id;
    private String name;
    private List<MyUmlState> nextStateList;
    /**
     * Ids of the direct successors; seeding the visited set with them makes repeated edges to one
     * target count once.
     */
    private Set<String> nextStateIdSet;

    public MyUmlState(String id, String name) {
        this.nextStateList = new ArrayList<>();
        this.nextStateIdSet = new HashSet<>();
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void addNextState(MyUmlState myUmlState) {
        this.nextStateList.add(myUmlState);
        this.nextStateIdSet.add(myUmlState.getId());
    }

    public String getId() {
        return this.id;
    }

    public List<MyUmlState> getNextStateList() {
        return this.nextStateList;
    }

    /**
     * -1 marks "not yet computed"; any real count is zero or more.
     */
    private int cacheSubsequentStateCount = -1;

    public int getSubsequentStateCount() {
        if (this.cacheSubsequentStateCount != -1) {
            return this.cacheSubsequentStateCount;
        }
        // breadth-first search over all states reachable from this one
        Set<String> tagIdSet = new HashSet<>();
        Queue<MyUmlState> stateQueue = new LinkedList<>();
        tagIdSet.addAll(this.nextStateIdSet);
        stateQueue.addAll(this.nextStateList);
        while (!stateQueue.isEmpty()) {
            MyUmlState headState = stateQueue.poll();
            List<MyUmlState> nextStateList = headState.getNextStateList();
            for (MyUmlState tmpState : nextStateList) {
                // The start state is counted too when a cycle leads back to it: with edges A to B
                // and B to A, A's search marks B, then A, giving 2.
                if (tagIdSet.contains(tmpState.getId())) {
                    continue;
                }
                stateQueue.add(tmpState);
                tagIdSet.add(tmpState.getId());
            }
        }
        this.cacheSubsequentStateCount = tagIdSet.size();
        return this.cacheSubsequentStateCount;
    }
}
