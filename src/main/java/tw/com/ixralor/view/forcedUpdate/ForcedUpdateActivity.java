/*
 * Shows an update prompt whose title and body can be replaced from intent extras, with a button to
 * open the store listing and a cancel text. The IS_FORCE_UPDATE boolean extra, read in onCreate
 * and again in onNewIntent, controls two things: whether back presses are ignored and whether
 * onStart hides the cancel text. Views are looked up once and kept in _$_findViewCache.
 */
package tw.com.ixralor.view.forcedUpdate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import app.util.Utils;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import unnamed.ForcedUpdateClickListener;

public final class ForcedUpdateActivity extends CheckAPIActivity {

    /**
     * True when the user may not leave this screen; it is false when the extra is absent.
     */
    public boolean isForceUpdate;
    public String title = "";
    public String description = "";
    public HashMap _$_findViewCache;


    /**
     * Opens the store listing through an ACTION_VIEW market URI. If no installed app handles that
     * scheme, startActivity throws ActivityNotFoundException and a toast with
     * accountCannotFindPlayStore is shown instead.
     */
    public static final void openPlayStore(ForcedUpdateActivity activity) {
        try {
            Uri parsedUri = Uri.parse("market://details?id=com.example.jobs");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, parsedUri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            CustomToast customToast = new CustomToast();
            String string = activity.getString(R.string.accountCannotFindPlayStore);
            customToast.showBlueToast(activity, string);
        }
    }

    /**
     * Returns the same key that onCreate and onNewIntent read, so a caller can set the flag
     * without repeating the literal.
     */
    public static final String forceUpdateKey() {
        return "IS_FORCE_UPDATE";
    }

    @Override
    public void onBackPressed() {
        // Skipping super keeps the activity open, so in forced mode back does nothing.
        if (!this.isForceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.forced_update_activity);
        this.isForceUpdate = getIntent().getBooleanExtra("IS_FORCE_UPDATE", false);
        Intent intent = getIntent();
        this.title = Utils.getIntentString(intent, "TITLE");
        Intent descriptionIntent = getIntent();
        this.description = Utils.getIntentString(descriptionIntent, "DESCRIPTION");
        // An empty title leaves the text defined in the layout in place.
        if (!Intrinsics.areEqual(this.title, "")) {
            TextView textView = (TextView) findCachedView(ViewIds.forcedUpdateTitleText);
            textView.setText(this.title);
        }
        if (!Intrinsics.areEqual(this.description, "")) {
            TextView contentText = (TextView) findCachedView(ViewIds.textUpdateContent);
            contentText.setText(this.description);
        }
        Utils.changeStatusBarToWhite(this);
        ((Button) findCachedView(ViewIds.buttonGoToUpdate)).setOnClickListener(new ForcedUpdateClickListener(0, this));
        ((TextView) findCachedView(ViewIds.textCancelForcedUpdate)).setOnClickListener(new ForcedUpdateClickListener(1, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the flag is refreshed here; title and description keep their onCreate values. A
            // null intent leaves the previous flag unchanged.
            this.isForceUpdate = intent.getBooleanExtra("IS_FORCE_UPDATE", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Visibility is reapplied on every start, so a flag changed by onNewIntent takes effect
        // the next time onStart runs.
        boolean forceUpdate = this.isForceUpdate;
        int cancelTextId = ViewIds.textCancelForcedUpdate;
        if (forceUpdate) {
            TextView textView = (TextView) findCachedView(cancelTextId);
            // A forced update offers no cancel.
            textView.setVisibility(View.GONE);
            return;
        }
        TextView cancelText = (TextView) findCachedView(cancelTextId);
        cancelText.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a view by id once and then reuses it. A lookup that finds nothing stores null, so
     * the next call searches again.
     */
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
