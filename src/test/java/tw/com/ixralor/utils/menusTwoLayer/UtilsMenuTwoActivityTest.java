/*
 * Drives the two-layer menu screen when it is opened from a search for the field "Location": it
 * switches to the transport tab, gets an area back from the area menu, types an address, confirms,
 * and checks the result intent the screen returns. The steps have to run in this order because the
 * area arrives as an activity result while the transport fragment's bound fields are live. The
 * confirm tap then gathers the area value, the area text and the address into one result.
 */
package tw.com.ixralor.utils.menusTwoLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import lp.LocationFieldsBinding;
import tw.com.ixralor.R;

/** The location picker's transport tab: an area picked on the menu and an address go back as the bc condition. */
@RunWith(RobolectricTestRunner.class)
public class UtilsMenuTwoActivityTest {
    @Test
    public void returnsTheTransportSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UtilsMenuTwoActivity.class)
                .putExtra("isFromSearchCase", true).putExtra("fieldName", "Location");
        UtilsMenuTwoActivity activity = Robolectric.buildActivity(UtilsMenuTwoActivity.class, intent).setup().get();

        activity.findViewById(R.id.tvUtilsMenuTwoTransportTitle).performClick();
        // Runs the posted fragment transaction, so the transport fragment is attached before its
        // visibility and binding are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.transportationFragment.isVisible());

        LocationFieldsBinding fields = activity.transportationFragment.binding;
        // Moves the clock one second forward before the first tap on the fragment's fields, the
        // same wait the other screens' safe clicks need before they accept a tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        fields.areaField.findViewById(R.id.tvCustomText).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The area menu that starts is a different class from the activity under test: it has the
        // same simple name but sits in the utils.menus package.
        assertEquals("tw.com.ixralor.utils.menus.UtilsMenuTwoActivity", menu.getComponent().getClassName());
        // Hands back the menu's chosen value and text, which must come out unchanged as bcArea and
        // bcAreaText in the screen's result.
        shadowOf(activity).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra("value", "6001008").putExtra("text", "台中市西屯區"));
        fields.addressField.setValue("台灣大道三段99號");
        fields.tvLocationFieldsConfirm.performClick();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Location", result.getStringExtra("fieldName"));
        assertEquals("6001008", result.getStringExtra("bcArea"));
        assertEquals("台中市西屯區", result.getStringExtra("bcAreaText"));
        assertEquals("台灣大道三段99號", result.getStringExtra("bc"));
        assertTrue(result.getBooleanExtra("isFromTransportation", false));
    }
}
