/*
 * Takes the loaded contact data as a JSON object, pulls the area code and home number out of it
 * through field, stores both on the activity and then writes them into the two edit fields.
 */
package phone;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import tw.com.ixralor.R;
import tw.com.ixralor.view.resumeCenter.Page.Contact.EditPhoneActivity;

/** Fills area code and number as read and keeps them as the unsaved-change baseline. */
public final class PhoneDataObserver<T> implements Observer<T> {
    private final EditPhoneActivity activity;

    public PhoneDataObserver(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        JsonObject data = (JsonObject) value;
        activity.areaValue = field(data, "home_phone_area");
        activity.homePhoneValue = field(data, "home_phone");
        ((EditText) activity.findCachedView(R.id.AreaEdit)).setText(activity.areaValue);
        ((EditText) activity.findCachedView(R.id.homeNumberEdit)).setText(activity.homePhoneValue);
    }

    private static String field(JsonObject data, String name) {
        JsonElement element = data.get(name);
        // A key that is absent or holds JSON null gives an empty string, so the edit field is
        // cleared rather than the call failing.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
