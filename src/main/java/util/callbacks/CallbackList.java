package util.callbacks;

import java.util.ArrayList;

public final class CallbackList {

    public final ArrayList<Callback> listeners = new ArrayList<>();

    /**
     * Counts down to index 0, so later listeners at higher indices run before earlier ones.
     */
    public final void notifyListeners() {
        for (int index = unnamed.b_2.k(this.listeners); index > -1; --index) {
            this.listeners.get(index).invoke();
        }
    }
}
