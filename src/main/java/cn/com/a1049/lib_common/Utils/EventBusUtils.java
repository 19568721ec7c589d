package cn.com.a1049.lib_common.Utils;

import org.greenrobot.eventbus.EventBus;

import cn.com.a1049.lib_common.Event.Event;

/**
 * Posts events on the default EventBus.
 */
public class EventBusUtils {

    public static void sendEvent(Event<?> event) {
        // Subscribers with EventBus's default thread mode run on the posting thread before post
        // returns.
        EventBus.getDefault().post(event);
    }
}
