package callback;

import android.content.Intent;

/** Starts the screen a custom input view asks for (a menu), so its result comes back to the host. */
public interface IntentLauncher {

    void launchIntent(Intent intent, String fieldName);
}
