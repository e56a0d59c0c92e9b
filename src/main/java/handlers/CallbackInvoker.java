package handlers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qm.OnOkPressedListener;

/** A view tap handed to an OnOkPressedListener (case 4: the top corner bar's end icon). */
public final class CallbackInvoker implements Function1<View, Unit> {
    private final OnOkPressedListener callback;
    private final int invokerCase;

    public CallbackInvoker(OnOkPressedListener callback, int invokerCase) {
        this.callback = callback;
        this.invokerCase = invokerCase;
    }

    @Override
    public Unit invoke(View view) {
        callback.onOkPressed();
        return Unit.INSTANCE;
    }
}
