package tw.com.ixralor.model.services;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.provider.Settings;

import app.datasource.JsonLocalDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** JsonService's start command fetches the menu from the server and saves it on the device. */
@RunWith(RobolectricTestRunner.class)
public class JsonServiceTest {
    @Test
    public void startCommandFetchesAndSavesTheMenu() throws Exception {
        StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SharedPreferences preferences = JsonLocalDataSource.Holder.DEFAULT.sharedPreferences;
        preferences.edit().remove("JsonMenu").commit();

        Robolectric.buildService(JsonService.class).create().startCommand(0, 1);

        long deadline = System.currentTimeMillis() + 10_000;
        while (!preferences.contains("JsonMenu") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(preferences.getString("JsonMenu", "").contains("menu_version"));
    }
}
