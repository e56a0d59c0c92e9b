/*
 * Wraps a no-argument action as a Kotlin Function0 that runs it and returns Unit.
 */
package app.ui.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 包裝執行動作
 */
public final class ActionInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 action;

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ActionInvoker(Function0 action) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.action = action;
    }
}
