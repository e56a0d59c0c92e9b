/*
 * Exercises the where-to-see picker, both through the register screen and on its own, against the
 * stub server. RxJava's io and main schedulers are swapped for trampoline, so network work
 * completes inside each click. The register test opens the picker from the form, picks the second
 * chip, confirms and feeds a result back; the form then shows the pick, which is read from the
 * picker's static fields rather than from the result. A second round confirms the kept pick and
 * registers, then checks the stored member. The clear-all test checks that the confirm button's
 * count goes from one to none.
 */
package tw.com.ixralor.view.account.subPage.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.ixralor.OldAppMemberTest.touch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ids.ViewIds;
import app.network.logging.FilterState;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.StubServer;
import tw.com.ixralor.model.data.responseData.WhereSetDataList;

/** Where-to-see settings from the register screen: the stub server's choices, one picked, shown back in the register form. */
@RunWith(RobolectricTestRunner.class)
public class WhereSetActivityTest {
    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Trampoline runs each scheduled task at once on the calling thread, so requests made by
        // clicks finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The screen keeps its choice in static state, for the register screen to read.
        WhereSetActivity.selectedWhereSet = new WhereSetDataList();
        WhereSetActivity.originalWhereSet = new WhereSetDataList();
        WhereSetActivity.selectedNames.clear();
        // FilterState is also static, holding whether the pick changed and a button count, so it
        // is reset with the picker's fields to keep one test's picks out of the next.
        FilterState.whereSetChanged = false;
        FilterState.countOfBtn = 0;
        // Plugin handlers are global, so they are reset to keep the trampoline from leaking into
        // other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aPickedChoiceIsShownInTheRegisterForm() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(ViewIds.WheretoSeeText).performClick();
        // The register form starts the picker for a result; the recorded intent is reused below to
        // build the picker and to deliver the result back.
        Intent open = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(WhereSetActivity.class.getName(), open.getComponent().getClassName());

        WhereSetActivity whereSet = Robolectric.buildActivity(WhereSetActivity.class, open).setup().get();
        // Idling the main looper lets posted setup work finish before the label and the chips are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("網路與搜尋", ((TextView) whereSet.findViewById(ViewIds.whereIntentAndSearchLabel)).getText().toString());
        FlexboxLayout choices = whereSet.findViewById(ViewIds.IntentAndSearchFlexBoxLayout);
        // The internet and search group holds two chips; index 1 is the second one, whose label
        // the form shows afterwards.
        assertEquals(2, choices.getChildCount());
        choices.getChildAt(1).performClick();
        whereSet.findViewById(ViewIds.whereSetBtn).performClick();
        assertTrue(whereSet.isFinishing());

        // RESULT_CANCELED with no data still updates the form, since the chosen names come from
        // the picker's static state.
        shadowOf(register).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals("搜尋引擎", ((TextView) register.findViewById(ViewIds.WheretoSeeText)).getText().toString());

        // Confirmed again, the pick is sent once with the registration.
        register.findViewById(ViewIds.WheretoSeeText).performClick();
        open = shadowOf(register).getNextStartedActivityForResult().intent;
        // The second picker starts with the earlier pick still held in static state, so confirming
        // without touching a chip keeps it.
        whereSet = Robolectric.buildActivity(WhereSetActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        whereSet.findViewById(ViewIds.whereSetBtn).performClick();
        shadowOf(register).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals("搜尋引擎", ((TextView) register.findViewById(ViewIds.WheretoSeeText)).getText().toString());
        ((EditText) register.findViewById(ViewIds.accountText)).setText("E123456789");
        ((EditText) register.findViewById(ViewIds.passwordText)).setText("secret99");
        ((EditText) register.findViewById(ViewIds.emailText)).setText("new.member@example.com");
        // The check icon is clicked before the register button; with trampoline schedulers the
        // request completes inside performClick, so the stored member can be read at once.
        register.findViewById(ViewIds.checkIcon).performClick();
        register.findViewById(ViewIds.registerBtn).performClick();
        // The stored know_from value is compared as a string because the store may hold it as a
        // number.
        assertEquals("3", String.valueOf(StubServer.shared().store.find("members", "account", "E123456789").get("know_from")));
    }

    @Test
    public void clearAllDropsThePickedChoice() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WhereSetActivity.class);
        WhereSetActivity whereSet = Robolectric.buildActivity(WhereSetActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FlexboxLayout choices = whereSet.findViewById(ViewIds.IntentAndSearchFlexBoxLayout);
        touch(choices.getChildAt(1));
        TextView confirm = whereSet.findViewById(ViewIds.whereSetBtn);
        // The confirm text carries the pick count in parentheses and drops it at zero, as the
        // assertion after clearing shows.
        assertEquals("確認清單(1)", confirm.getText().toString());
        TextView clearAll = whereSet.findViewById(ViewIds.clearWhereSetBtn);
        assertEquals("全部清除", clearAll.getText().toString());
        touch(clearAll);
        assertEquals("確認清單", confirm.getText().toString());
    }
}
