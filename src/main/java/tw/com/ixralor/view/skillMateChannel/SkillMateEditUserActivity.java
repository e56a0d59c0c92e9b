/*
 * Reads one launch flag, isAddBaseInfoProcess, from the intent, then sets Compose content built by
 * a ScreenContent given this activity. finish adds the ActivityNavigator exit transition after the
 * activity is finished.
 */
package tw.com.ixralor.view.skillMateChannel;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import i6.ActivityNavigator;

import tw.com.ixralor.view.CheckAPIActivity;

import v.ScreenContent;

/**
 * 編輯技能夥伴使用者的活動。
 *
 * 此活動作為一個容器，它會建立一個 Compose UI 來顯示編輯使用者資料的畫面。
 * 它會從 Intent 中讀取一個布林值 `isAddBaseInfoProcess`。
 */
public final class SkillMateEditUserActivity extends CheckAPIActivity {
    public boolean isAddBaseInfoProcess;

    @Override
    public final void finish() {
        super.finish();
        ActivityNavigator.applyExitTransition(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSystemBars(true, true);
        Bundle extras = getIntent().getExtras();
        // False both when there are no extras and when the key is missing, since Bundle.getBoolean
        // defaults to false.
        this.isAddBaseInfoProcess = extras != null ? extras.getBoolean("EXTRAS_IS_ADD_BASE_INFO_PROCESS") : false;
        Object composeKey = Composer.Companion.getEmpty();
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(1198495874, true, new ScreenContent(this, 26)));
    }
}
