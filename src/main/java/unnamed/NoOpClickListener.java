/*
 * Click listener that does nothing on click for kinds 0 and 1, offered as the shared ZERO and ONE
 * instances; any other kind throws NullPointerException when clicked.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener ZERO = new NoOpClickListener(0);
    public static final NoOpClickListener ONE = new NoOpClickListener(1);
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                return;

            default:
                throw null;
        }
    }

    public NoOpClickListener(int i) {
        this.kind = i;
    }
}
