/*
 * Collects the skill text and value, own-skill mode and a return code from the launch intent, then
 * hands this activity to a ScreenContent for its Compose content. finish adds the
 * ActivityNavigator exit transition after finishing.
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
 * 顯示技能選單的活動。
 *
 * 透過 Jetpack Compose 來建立 UI。
 * 它會從 Intent 中接收資料，例如技能文字和值、是否為自有技能模式，以及回傳代碼。
 */
public final class SkillMenuActivity extends CheckAPIActivity {
    public String learnText;
    public String learnValue;
    public boolean ownSkillMode;
    public int returnCode;

    /**
     * Both strings start as "" so they are non-null even when no extras arrive.
     */
    public SkillMenuActivity() {
        this.learnText = "";
        this.learnValue = "";
    }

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
        // Guards a null intent as well as null extras.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String string = extras.getString("EXTRAS_SET_LEARN_TEXT");
            // A missing key also maps to "", keeping both strings non-null.
            this.learnText = string == null ? "" : string;
            String string1 = extras.getString("EXTRAS_SET_LEARN_VALUE");
            this.learnValue = string1 != null ? string1 : "";
            this.ownSkillMode = extras.getBoolean("EXTRAS_OWN_SKILL_MODE");
            // Read under the exact key "EXTRAS_RETURN_CDOE"; a caller using any other spelling
            // leaves returnCode at 0, the getInt default.
            this.returnCode = extras.getInt("EXTRAS_RETURN_CDOE");
        }
        Object composeKey = Composer.Companion.getEmpty();
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(1544518072, true, new ScreenContent(this, 28)));
    }
}
