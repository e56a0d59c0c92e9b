/*
 * Click handler that clears the fragment's firstLoad flag and hides its moveTextButton group.
 */
package app.job.banner;

import android.view.View;
import android.view.ViewGroup;

public final class ClearLabelClickListener implements View.OnClickListener {
    public final MoveIconAdObserver owner;

    public ClearLabelClickListener(final MoveIconAdObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View it) {
        owner.fragment.firstLoad = false;
        final ViewGroup moveTextButton = owner.fragment.moveTextButton;
        // The button group may not exist yet, so it is hidden only when the fragment holds one.
        if (moveTextButton != null) {
            moveTextButton.setVisibility(View.GONE);
        }
    }
}
