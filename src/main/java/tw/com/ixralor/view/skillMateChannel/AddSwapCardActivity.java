/*
 * Reads its launch options from the intent extras into public fields, then sets Jetpack Compose
 * content built from a ScreenContent that receives this activity. The fields are filled before the
 * content is created, so they are set when the content is built; swapCardState is not assigned
 * here.
 */
package tw.com.ixralor.view.skillMateChannel;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import ex.SwapCardState;

import kotlin.jvm.functions.Function2;

import i6.ActivityNavigator;

import tw.com.ixralor.view.CheckAPIActivity;

import v.ScreenContent;

/**
 * 建立換技能交換卡的活動。
 *
 * 此活動負責接收從前一個活動傳遞過來的資料，並建立 Jetpack Compose UI 來顯示交換卡內容。
 */
public final class AddSwapCardActivity extends CheckAPIActivity {
    public static final int DEFAULT_MODE = 0;

    public boolean addMode;
    public String postId;
    public boolean fromOpening;
    public boolean scrollToBottom;
    public SwapCardState swapCardState;

    public AddSwapCardActivity() {
        // Non-null default, so postId is "" when there are no extras or no EXTRA_POST_ID.
        this.postId = "";
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish on every path that ends the activity through finish.
        ActivityNavigator.applyExitTransition(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setupSystemBars(true, true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing boolean key reads as false, so a launch without these keys leaves every
            // flag off.
            this.addMode = extras.getBoolean("ExtraAddMode");
            String string = extras.getString("EXTRA_POST_ID");
            // A missing or null post id also maps to "", keeping postId non-null.
            this.postId = string == null ? "" : string;
            this.fromOpening = extras.getBoolean("FROM_OPENING");
            this.scrollToBottom = extras.getBoolean("EXTRA_SCROLL_TO_BOTTOM");
        }
        Object composeKey = Composer.Companion.getEmpty();
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(720806672, true, new ScreenContent(this, 25)));
    }
}
