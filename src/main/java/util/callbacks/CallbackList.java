/*
 * Keeps a list of no-argument Kotlin functions and invokes them in reverse list order.
 */
package util.callbacks;

import java.util.ArrayList;

public final class CallbackList {

    public final ArrayList<kotlin.jvm.functions.Function0<?>> listeners = new ArrayList<>();

    public final void notifyListeners() {
        for (int index = misc.MiscUtils2.lastIndex(this.listeners); index > -1; --index) {
            this.listeners.get(index).invoke();
        }
    }
}
