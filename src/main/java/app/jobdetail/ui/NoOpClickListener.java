/*
 * A shared click listener that takes taps and does nothing, kept as one static instance.
 */
package app.jobdetail.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
