package tw.com.ixralor.model.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.datasource.JsonLocalDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start starts JsonService, which fetches the menu from the server and saves it on the device. */
@RunWith(RobolectricTestRunner.class)
public class JsonServiceTest {
    @Test
    public void theStartDownloadsTheMenu() throws Exception {
        assertTrue(menu().contains("personality_tags"));
    }

    /** Runs the menu service the app's start started, as a device does, and waits for the menu it saves. */
    public static String menu() throws InterruptedException {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JsonService.class.getName(), started.getComponent().getClassName());
        // A fresh device: no menu yet (the file outlives each test's Application here).
        SharedPreferences preferences = JsonLocalDataSource.Holder.DEFAULT.sharedPreferences;
        preferences.edit().remove("JsonMenu").commit();
        Robolectric.buildService(JsonService.class, started).create().startCommand(0, 1);
        for (long deadline = System.currentTimeMillis() + 10_000; !preferences.contains("JsonMenu") && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
        }
        return preferences.getString("JsonMenu", "");
    }
}
