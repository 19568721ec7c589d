package cn.com.a1049.lib_common.Event;

/**
 * An EventBus message named by its action.
 */
public class Event<T> {

    private String action;

    /**
     * Subscribers tell events apart only by this action string.
     */
    public Event(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
