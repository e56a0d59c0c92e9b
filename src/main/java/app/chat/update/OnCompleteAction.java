package app.chat.update;

/**
 * Runs the optional callback. A null onComplete makes run do nothing, and the callback's result is
 * discarded.
 */
public final class OnCompleteAction implements k2.b.t.a {
    public final l2.r.a.a onComplete;

    public OnCompleteAction(l2.r.a.a onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        l2.r.a.a callback = this.onComplete;
        if (callback != null) {
            l2.n unit = (l2.n) callback.a();
        }
    }
}
