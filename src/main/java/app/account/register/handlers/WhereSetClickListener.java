/*
 * Opens WhereSetActivity for a result with request code 100. It first empties the activity's
 * whereToSeeNames buffer so the returned selection starts from nothing.
 */
package app.account.register.handlers;

import android.content.Intent;
import android.view.View;

import tw.com.ixralor.view.account.subPage.register.RegisterActivity;
import tw.com.ixralor.view.account.subPage.register.WhereSetActivity;

public final class WhereSetClickListener implements View.OnClickListener {

    public WhereSetClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, WhereSetActivity.class);
        // Deleting from 0 to the current length empties the buffer in place, keeping the same
        // object the activity holds.
        this.activity.whereToSeeNames.delete(0, this.activity.whereToSeeNames.length());
        // The result comes back to the activity tagged with request code 100.
        this.activity.startActivityForResult(intent, 100);
    }

    public final RegisterActivity activity;
}
