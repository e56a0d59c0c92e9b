/*
 * Reads a post id and a from-skill-chat flag from the launch intent, then sets Compose content
 * through a ScreenContent given this activity. finish adds the ActivityNavigator exit transition
 * after finishing.
 */
package tw.com.ixralor.view.skillMateChannel;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import i6.ActivityNavigator;

import tw.com.ixralor.view.CheckAPIActivity;

import v.ScreenContent;

/**
 * 顯示換技能資訊卡片的詳細資料頁面。
 *
 * 此活動負責接收從 Intent 傳遞的貼文 ID 和來源資訊，
 * 並建立一個 Jetpack Compose UI 來顯示卡片的詳細內容。
 */
public final class SwapInfoCardDetailActivity extends CheckAPIActivity {
    /**
     * Has no default: it stays null when the intent, its extras or the "PostId" key is missing, so
     * code reading it must handle null.
     */
    public String postId;
    public boolean fromSkillChat;

    @Override
    public final void finish() {
        super.finish();
        ActivityNavigator.applyExitTransition(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSystemBars(true, true);
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            this.postId = extras.getString("PostId");
            // False when the key is absent.
            this.fromSkillChat = extras.getBoolean("ExtrasFromSkillChat");
        }
        Object composeKey = Composer.Companion.getEmpty();
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(1095727442, true, new ScreenContent(this, 29)));
    }
}
