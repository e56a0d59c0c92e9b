/*
 * Callback that ChatInfoObserver passes to FastTagAdapter. Given a tag text, it replaces the
 * message input's text, copies it to the multi-line view when that view is visible, and returns
 * Unit.
 */
package app.chat.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ids.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, set in the constructor, so it can be handed on as a
 * Function1<String, Unit>.
 */
public final class EnterTextUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    public final ChatInfoObserver observer;

    @Override
    public Unit invoke(String it) {
        // A null argument fails with an exception and nothing is written.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            EditText enterText = (EditText) this.observer.activity.findViewById(ViewIds.enterText);
            // The whole input text is replaced, not appended to.
            enterText.setText(it);
            TextView mutiLineModeText = (TextView) this.observer.activity.findViewById(ViewIds.mutiLineModeText);
            Intrinsics.checkNotNullExpressionValue(mutiLineModeText, "mutiLineModeText");
            // The multi-line text is updated only while that mode is shown, so
            // a hidden copy can keep older text.
            if (mutiLineModeText.getVisibility() == View.VISIBLE) {
                TextView multiLineText = (TextView) this.observer.activity.findViewById(ViewIds.mutiLineModeText);
                Intrinsics.checkNotNullExpressionValue(multiLineText, "mutiLineModeText");
                multiLineText.setText(it);
            }

            return Unit.INSTANCE;
        }
    }

    public EnterTextUpdater(ChatInfoObserver observer) {
        super(1);
        this.observer = observer;
    }
}
