/*
 * Click listener for the forced-update screen: kind 0 calls ForcedUpdateActivity.openPlayStore,
 * kind 1 finishes the activity, and any other kind throws NullPointerException on click.
 */
package unnamed;

import android.view.View;

import tw.com.ixralor.view.forcedUpdate.ForcedUpdateActivity;

public final class ForcedUpdateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ForcedUpdateActivity.openPlayStore((ForcedUpdateActivity)this.activity);
                return;

            case 1:
                ((ForcedUpdateActivity)this.activity).finish();
                return;

            default:
                throw null;
        }
    }

    public ForcedUpdateClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
