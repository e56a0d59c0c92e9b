/*
 * Checks two dialogs that DialogHelper builds under Robolectric. The pick dialog passes a radio
 * item to its callback only when one is checked, and the check dialog's positive button starts the
 * system app-details settings screen for this package. Each test uses a live Atest activity as the
 * dialog's context, shows the dialog, and clicks its positive button. It then drains the main
 * looper before asserting, so any work the click posted has run.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.ids.ViewIds;
import app.ui.permission.AppSettingsAction;
import app.ui.permission.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.com.ixralor.R;
import tw.com.ixralor.view.aTest.Atest;

/** The pick dialog's selection and the settings dialog that a denied permission leads to. */
@RunWith(RobolectricTestRunner.class)
public class PickDialogTest {

    @Test
    public void okHandsBackTheCheckedItemAndNothingWhenNoneIsChecked() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        List<Pair<String, Boolean>> items = Arrays.asList(new Pair<>("面試", false), new Pair<>("婉拒", false));
        // Every pair the callback receives lands here, so the list's size also counts how often
        // the callback fired.
        List<Pair<String, Boolean>> picked = new ArrayList<>();
        // The callback is a Kotlin function type seen from Java, so it must return Unit.INSTANCE.
        AlertDialog dialog = DialogHelper.getPickDialog(activity, "選擇", items, pair -> {
            picked.add(pair);
            return Unit.INSTANCE;
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted, so an empty list means no callback at all, not
        // one still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked.isEmpty());

        dialog.show();
        ((RadioGroup) dialog.findViewById(ViewIds.picker)).check(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one element is expected, because the earlier OK with nothing checked added none.
        assertEquals(Arrays.asList(items.get(1)), picked);
    }

    @Test
    public void confirmingTheCheckDialogOpensThisAppsSettings() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        AlertDialog dialog = DialogHelper.getCheckDialog(activity, new AppSettingsAction(activity),
                R.color.colorPrimary, R.color.colorBlack_B2, "前往設定", "取消", "權限", "請到設定開啟權限");
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        // The data URI must be this app's package under the package: scheme, so the settings page
        // opens for this app.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
