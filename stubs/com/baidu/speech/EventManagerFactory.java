// Plain stand-in for the Baidu speech SDK (a remote speech service that cannot be had here),
// written for this project: with no speech service, a started recognition finishes at once with
// an error, and stopping does nothing.
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void send(String event, String params, byte[] data, int offset, int length) {
                if (!"asr.start".equals(event)) {
                    return;
                }
                String error = "{\"error\":2,\"sub_error\":0,\"desc\":\"no speech service\"}";
                for (EventListener listener : listeners) {
                    listener.onEvent("asr.finish", error, null, 0, 0);
                }
            }
        };
    }
}
