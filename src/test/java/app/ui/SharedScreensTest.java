/*
 * Launches four activities through Robolectric's full lifecycle and checks the views each one
 * fills from its intent or resources. Atest only needs a content root, and MaintainActivity shows
 * its maintenance string. WebViewActivity loads the URL extra, and ForcedUpdateActivity shows its
 * title extra and hides or shows its cancel text by the force flag. Views are looked up through
 * ViewIds.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.ids.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import tw.com.ixralor.R;
import tw.com.ixralor.view.WebView.WebViewActivity;
import tw.com.ixralor.view.aTest.Atest;
import tw.com.ixralor.view.forcedUpdate.ForcedUpdateActivity;
import tw.com.ixralor.view.maintain.MaintainActivity;

/** The shared screens open from the manifest and show the views their code binds. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void atestOpens() {
        Atest activity = Robolectric.buildActivity(Atest.class).setup().get();
        // This only proves that setup() ran the whole lifecycle without throwing and that a
        // content frame exists.
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void maintainShowsItsMessage() {
        MaintainActivity activity = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        // The expected text comes from the string resource rather than a literal, so the check
        // follows whatever the resources define.
        assertEquals(activity.getString(R.string.maintainMessage),
                ((TextView) activity.findViewById(ViewIds.noNotificationLabel)).getText().toString());
    }

    @Test
    public void webViewLoadsTheUrlOfAKnownPageType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("value", "13").putExtra("URL", "http://127.0.0.1/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(ViewIds.webHtm);
        // The shadow WebView records the last loadUrl argument without fetching it, so the exact
        // string from the intent is expected back.
        assertEquals("http://127.0.0.1/page", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void forcedUpdateHidesCancelOnlyWhenForced() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForcedUpdateActivity.class)
                .putExtra("IS_FORCE_UPDATE", true).putExtra("TITLE", "新版本");
        ForcedUpdateActivity forced = Robolectric.buildActivity(ForcedUpdateActivity.class, intent).setup().get();
        assertEquals("新版本", ((TextView) forced.findViewById(ViewIds.forcedUpdateTitleText)).getText().toString());
        // With the force flag true, the cancel text must be GONE, which also takes it out of the
        // layout.
        assertEquals(View.GONE, forced.findViewById(ViewIds.textCancelForcedUpdate).getVisibility());

        // This intent carries no extras, so a missing IS_FORCE_UPDATE is treated as not forced and
        // cancel stays visible.
        ForcedUpdateActivity optional = Robolectric.buildActivity(ForcedUpdateActivity.class).setup().get();
        assertEquals(View.VISIBLE, optional.findViewById(ViewIds.textCancelForcedUpdate).getVisibility());
    }
}
