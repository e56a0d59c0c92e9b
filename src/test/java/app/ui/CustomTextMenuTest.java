/*
 * Builds a menu field with a field name, a maximum of three picks and menu type enum 2, gives it a
 * text and value pair, taps it, and inspects the intent it starts. That intent must carry the
 * current value and text, the maximum, and the menu type's ordinal stored under the MenuType class
 * name.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import menu.MenuType;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.resumeCenter.TextValueData;
import tw.com.ixralor.utils.customView.CustomTextMenu;
import tw.com.ixralor.view.aTest.Atest;
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity;

/** The menu field opens the two-list menu of its type on its picks. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextMenuTest {

    @Test
    public void tapOpensTheMenuOfItsTypeOnThePicks() {
        Activity activity = Robolectric.buildActivity(Atest.class).setup().get();
        CustomTextMenu field = new CustomTextMenu(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvFieldName, "jobType")
                .addAttribute(R.attr.cvMaxSel, "3")
                .addAttribute(R.attr.cvMenuTypeEnum, "2").build());
        field.setTextAndValue(new TextValueData("店員、廚師", "101,102"));

        field.findViewById(R.id.tvCustomText).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UtilsMenuTwoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101,102", started.getStringExtra("value"));
        assertEquals("店員、廚師", started.getStringExtra("text"));
        assertEquals(3, started.getIntExtra("maxSel", 0));
        // The enum attribute "2" is expected to map to MenuType.JOB_TYPE. The default of -1 makes
        // a missing extra fail this check.
        assertEquals(MenuType.JOB_TYPE.ordinal(), started.getIntExtra(MenuType.class.getName(), -1));
    }
}
