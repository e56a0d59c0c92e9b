package i6;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import app.ui.permission.DialogHelper;
import tw.com.ixralor.R;

/**
 * Screen helpers the activities share: the loading dialog, the slide transitions around starting
 * and closing a screen, the soft keyboard, a short message and the event bus registration.
 * Opening slides in from the right, closing slides out to the right; a screen that came up from
 * the bottom (it shows a close icon) goes out to the bottom.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /** The app's loading dialog (not cancelable); the caller shows and dismisses it. */
    public static Dialog createLoadingDialog(Activity activity) {
        return DialogHelper.getLoadingDialog(activity);
    }

    public static Dialog showLoadingDialog(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static Dialog createWaitingDialog(Activity activity) {
        return createLoadingDialog(activity);
    }

    /** After starting a screen: it slides in from the right. */
    public static void startTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change);
    }

    public static void slideIn(Activity activity) {
        startTransition(activity);
    }

    public static void enterAnimation(Activity activity) {
        startTransition(activity);
    }

    public static void overrideEnterTransition(Activity activity) {
        startTransition(activity);
    }

    /** After this screen finished (super.onBackPressed, finish): it slides out to the right. */
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    public static void applyExitTransition(Activity activity) {
        applyBackTransition(activity);
    }

    public static void exitAnimation(Activity activity) {
        applyBackTransition(activity);
    }

    public static void overrideBackTransition(Activity activity) {
        applyBackTransition(activity);
    }

    public static void overrideExitTransition(Activity activity) {
        applyBackTransition(activity);
    }

    public static void afterBackPressed(Activity activity) {
        applyBackTransition(activity);
    }

    public static void slideBack(Activity activity) {
        applyBackTransition(activity);
    }

    public static void slideOut(Activity activity) {
        applyBackTransition(activity);
    }

    public static void goHome(Activity activity) {
        applyBackTransition(activity);
    }

    /** A screen that came up from the bottom goes back down. */
    public static void overrideCloseTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.no_change, R.anim.bottom_out);
    }

    /** Finishes the screen, sliding it out to the right. */
    public static void finishActivity(Activity activity) {
        DialogHelper.finishRightOut(activity);
    }

    public static void finishWithAnimation(Activity activity) {
        finishActivity(activity);
    }

    public static void finishWithTransition(Activity activity) {
        finishActivity(activity);
    }

    public static void applyFinishTransition(Activity activity) {
        finishActivity(activity);
    }

    /** Also after super.onBackPressed: finishing again is harmless. */
    public static void navigateBack(Activity activity) {
        finishActivity(activity);
    }

    public static void goBack(Activity activity) {
        finishActivity(activity);
    }

    public static void back(Activity activity) {
        finishActivity(activity);
    }

    public static void close(Activity activity) {
        finishActivity(activity);
    }

    public static void closeActivity(Activity activity) {
        finishActivity(activity);
    }

    public static void gotoIBIActivity(Activity activity) {
        finishActivity(activity);
    }

    /** Hides the soft keyboard from the focused view (or the window). */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The keyboard stays hidden when the screen opens and the layout resizes for it. */
    public static void setupKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Tells the user the unsaved changes are dropped (the caller closes the screen next). */
    public static void showDiscardDialog(Activity activity) {
        showMessage(activity, "未儲存的變更已捨棄");
    }

    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
