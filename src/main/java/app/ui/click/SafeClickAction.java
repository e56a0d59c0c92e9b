/*
 * Wraps a click callback as a one-argument Kotlin function, so a View can be handed to it and Unit
 * comes back.
 */
package app.ui.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 包裝事件回調
 */
public final class SafeClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Callback that receives the clicked view; it is invoked directly, with no throttling or
     * thread switch.
     */
    public final Function1 onClick;

    @Override
    public Unit invoke(View arg) {
        View it = arg;
        // A null view makes Kotlin's parameter check throw, so onClick never sees null.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            //執行事件
            this.onClick.invoke(it);
            return Unit.INSTANCE;
        }
    }

    public SafeClickAction(Function1 onClick) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.onClick = onClick;
    }
}
