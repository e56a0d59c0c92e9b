/*
 * Full-screen activity that shows a Lottie animation from its layout and ignores the back key. It
 * records that it has been shown in a boolean preference stored under "show_b" in "client", which
 * defaults to false. The preference is set when the animation is cancelled or ends, and on end the
 * activity also closes with a fade-out. The KProperty array supplies the property reference that
 * PreferenceProperty.setValue receives along with each value.
 */
package tw.com.ixralor.view.followPage;

import android.animation.Animator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import ve.PreferenceProperty;

public final class FollowPage extends CheckAPIActivity {
    /**
     * The single reference names the Kotlin property followShowOnce, and index 0 is passed with
     * every write to the store below.
     */
    public static final KProperty[] $$delegatedProperties = {new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(FollowPage.class), "followShowOnce", "getFollowShowOnce()Z")};
    public final PreferenceProperty followShowOnceStore = new PreferenceProperty<>("client", "show_b", Boolean.valueOf(false));
    public HashMap viewCache;

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The back key is swallowed while this page is shown
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        // Returning true reports the back press as handled, so the default back handling that
        // would finish the activity is never reached.
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.follow_page_activity);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Content is laid out behind the status bar and the navigation bar is hidden, giving the
        // animation the whole screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The status bar colour set next only takes effect while the window draws the system bar
        // backgrounds, so the flag is added first. Colour 0 makes the bar fully transparent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window2 = getWindow();
        window2.setStatusBarColor(0);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View lottieView = (View) this.viewCache.get(Integer.valueOf(R.id.lavFollowPage));
        if (lottieView == null) {
            lottieView = findViewById(R.id.lavFollowPage);
            this.viewCache.put(Integer.valueOf(R.id.lavFollowPage), lottieView);
        }
        // Remember that the page was shown and close it once the animation has played
        ((LottieAnimationView) lottieView).addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled animation still marks the page as shown, but it leaves the activity
                // open.
                FollowPage.this.followShowOnceStore.setValue(FollowPage.$$delegatedProperties[0], Boolean.TRUE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FollowPage.this.followShowOnceStore.setValue(FollowPage.$$delegatedProperties[0], Boolean.TRUE);
                FollowPage.this.finish();
                // This is called right after finish so the closing uses these animations: the
                // screen underneath stays still while this one fades out.
                FollowPage.this.overridePendingTransition(R.anim.no_change, R.anim.fade_out);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        });
    }
}
