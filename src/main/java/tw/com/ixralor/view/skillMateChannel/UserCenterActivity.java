/*
 * Creates a UserCenterModel if the field is empty, then sets Compose content whose body is a
 * ToastBinding built with this activity and 0. finish adds the ActivityNavigator exit transition
 * after the activity is finished.
 */
package tw.com.ixralor.view.skillMateChannel;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import dx.ToastBinding;

import gx.UserCenterModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import i6.ActivityNavigator;

import tw.com.ixralor.view.CheckAPIActivity;

/**
 * 技能夥伴頻道的使用者中心。
 *
 * 它繼承自 CheckAPIActivity，並使用 Jetpack Compose 來建立 UI。
 */
public final class UserCenterActivity extends CheckAPIActivity {
    public static final int DEFAULT_STATE = 0;
    public UserCenterModel userCenterModel;

    @Override
    public final void finish() {
        super.finish();
        ActivityNavigator.applyExitTransition(this);
    }

    /**
     * 初始化 Activity 的 UI 和數據模型。
     *
     * @param savedInstanceState 包含 Activity 先前狀態的 Bundle 物件。
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSystemBars(true, true);
        // Created only while the field is still null, so a model already stored in the field is
        // kept instead of replaced.
        if (this.userCenterModel == null) {
            this.userCenterModel = new UserCenterModel();
        }
        ToastBinding content = new ToastBinding(this, 0);
        Object composeKey = Composer.Companion.getEmpty();
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-1707208046, true, content));
    }
}
