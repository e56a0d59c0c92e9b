/*
 * Adapts an optional Kotlin callback to an RxJava Action; sendMessage passes it to doFinally. A
 * null callback makes run do nothing, and the returned Unit is discarded.
 */
package app.chat.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Action;
public final class OnCompleteAction implements Action {
    public final Function0 onComplete;

    public OnCompleteAction(Function0 onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        Function0 callback = this.onComplete;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke();
        }
    }
}
