package com.quatadex.android.util.lifecycle;

import android.content.Context;

import com.quatadex.android.notification.BaseNotification;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Notifications that follow the app into the background and back: paused when its screen pauses,
 * resumed when one resumes. Hooks into the app only while it holds one.
 */
public class ListenerRegistry {

    private final Set<BaseNotification> listeners = new LinkedHashSet<BaseNotification>();
    private final LifecycleHooks hooks;

    public ListenerRegistry(Context context, LifecycleHooks hooks) {
        this.hooks = hooks;
        hooks.registry = this;
    }

    public void register(BaseNotification listener) {
        // Registers the callbacks on the first listener only. Adding a listener that is already
        // present changes nothing.
        if (listeners.isEmpty()) {
            hooks.application.registerActivityLifecycleCallbacks(hooks);
        }
        listeners.add(listener);
    }

    public void unregister(BaseNotification listener) {
        // Unregisters only when a real removal empties the set. Removing an unknown listener does
        // nothing.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            hooks.application.unregisterActivityLifecycleCallbacks(hooks);
        }
    }

    void resumeAll() {
        // Iterates over a copy so a listener may unregister itself during its callback.
        for (BaseNotification listener : new ArrayList<BaseNotification>(listeners)) {
            listener.onResume();
        }
    }

    void pauseAll() {
        for (BaseNotification listener : new ArrayList<BaseNotification>(listeners)) {
            listener.onPause();
        }
    }
}
