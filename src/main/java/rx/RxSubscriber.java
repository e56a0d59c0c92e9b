package rx;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** View helpers the screens call statically. */
public final class RxSubscriber {
    private RxSubscriber() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }
}
