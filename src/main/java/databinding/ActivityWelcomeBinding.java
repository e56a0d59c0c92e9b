/*
 * Inflates the welcome layout and holds its root and next button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.com.ixralor.R;

/** Binding of layout/activity_welcome.xml: the welcome page and its next button. */
public final class ActivityWelcomeBinding {

    /**
     * Public, and also returned by getRoot(); both give the same LinearLayout.
     */
    public final LinearLayout rootView;
    public final Button btnNext;

    private ActivityWelcomeBinding(LinearLayout rootView, Button btnNext) {
        this.rootView = rootView;
        this.btnNext = btnNext;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_welcome, null, false);
        // The button is found and cast before the constructor runs; a non-Button view under
        // btnNext throws ClassCastException, while a missing one passes through as null.
        return new ActivityWelcomeBinding((LinearLayout) rootView, (Button) rootView.findViewById(R.id.btnNext));
    }
}
