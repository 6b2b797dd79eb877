package brimevio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The goals the app follows, as the push server defined them: one map each with its "name",
 * "type" (activity_reach, fragment_reach or button_click), "activity" and, by type, "fragment"
 * and "fragment_id" or "button_id".
 */
public final class MessageDataProvider {
    private volatile List<Map> goals = Collections.emptyList();

    public void setGoals(List<Map> goals) {
        this.goals = new ArrayList<>(goals);
    }

    /** The goals of a type in an activity, named by its class's simple name. */
    public List<Map> goalsOf(String type, String activity) {
        List<Map> result = new ArrayList<>();
        for (Map goal : goals) {
            if (type.equals(goal.get("type")) && activity.equals(goal.get("activity"))) result.add(goal);
        }
        return result;
    }
}
