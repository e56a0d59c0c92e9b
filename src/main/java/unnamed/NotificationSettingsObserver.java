/*
 * Binds eight LiveData streams of the notification settings screen to its views, chosen by
 * actionType. Stream 0 is the login flag, which either shows the switches and hides four
 * not-logged-in prompts or does the reverse. Stream 1 decides whether the five notification rows
 * get their normal click handlers or are all turned off and routed to a dialog listener. Streams 2
 * to 6 each set one switch, and stream 7 shows a network failure toast. Every view is looked up
 * through findCachedView on the stored activity, which must be a NotificationSettingsActivity.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.Observer;
import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ids.ViewIds;
import app.ui.toast.CustomToast;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.NotificationSettingsActivity;

public final class NotificationSettingsObserver<T> implements Observer {
    public final int actionType;
    public final Object activity;

    @Override
    public final void onChanged(Object value) {
        // An actionType outside 0 to 7 reaches throw null and throws a NullPointerException.
        switch(this.actionType) {
            case 0: {
                Boolean loggedIn = (Boolean)value;
                // A null login flag throws a NullPointerException when unboxed, unlike streams 2
                // to 6, which skip null.
                if (loggedIn) {
                    NotificationSettingsActivity.showNotificationSwitches((NotificationSettingsActivity)this.activity);
                    NotificationSettingsActivity settingsActivity = (NotificationSettingsActivity)this.activity;
                    // findCachedView results are cast straight to TextView, so each of these ids
                    // must name a TextView in the layout.
                    TextView notLoginText = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin);
                    // A logged-in user sees none of the four prompts.
                    notLoginText.setVisibility(View.GONE);
                    TextView notLoginText2 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin2);
                    notLoginText2.setVisibility(View.GONE);
                    TextView notLoginText3 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin3);
                    notLoginText3.setVisibility(View.GONE);
                    TextView notLoginText4 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin4);
                    notLoginText4.setVisibility(View.GONE);
                } else {
                    NotificationSettingsActivity.hideNotificationSwitches((NotificationSettingsActivity)this.activity);
                    NotificationSettingsActivity settingsActivity = (NotificationSettingsActivity)this.activity;
                    TextView notLoginText = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin);
                    // All four prompts show when logged out.
                    notLoginText.setVisibility(View.VISIBLE);
                    TextView notLoginText2 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin2);
                    notLoginText2.setVisibility(View.VISIBLE);
                    TextView notLoginText3 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin3);
                    notLoginText3.setVisibility(View.VISIBLE);
                    TextView notLoginText4 = (TextView)settingsActivity.findCachedView(ViewIds.textNotLogin4);
                    notLoginText4.setVisibility(View.VISIBLE);
                    // All four prompts get the same openLoginClickListener, so tapping any of them
                    // reaches one login handler; the logged-in branch only hides the prompts and
                    // leaves their listeners in place.
                    NotificationSettingsActivity listenerActivity = (NotificationSettingsActivity)this.activity;
                    ((TextView)listenerActivity.findCachedView(ViewIds.textNotLogin)).setOnClickListener(listenerActivity.openLoginClickListener);
                    ((TextView)listenerActivity.findCachedView(ViewIds.textNotLogin2)).setOnClickListener(listenerActivity.openLoginClickListener);
                    ((TextView)listenerActivity.findCachedView(ViewIds.textNotLogin3)).setOnClickListener(listenerActivity.openLoginClickListener);
                    ((TextView)listenerActivity.findCachedView(ViewIds.textNotLogin4)).setOnClickListener(listenerActivity.openLoginClickListener);
                }
                break;
            }
            case 1: {
                Boolean enabled = (Boolean)value;
                // A null value throws when unboxed. When the flag is true, bindNotificationClicks
                // sets up the rows; when it is false, disableAllNotifications runs first and then
                // each of the five row click views is given showDialogClickListener, so a tap on
                // any row goes to that dialog listener.
                if (enabled) {
                    NotificationSettingsActivity.bindNotificationClicks((NotificationSettingsActivity)this.activity);
                } else {
                    NotificationSettingsActivity.disableAllNotifications((NotificationSettingsActivity)this.activity);
                    NotificationSettingsActivity settingsActivity = (NotificationSettingsActivity)this.activity;
                    settingsActivity.findCachedView(ViewIds.clickViewMatchLetterNotification).setOnClickListener(settingsActivity.showDialogClickListener);
                    settingsActivity.findCachedView(ViewIds.clickViewResumeReadNotification).setOnClickListener(settingsActivity.showDialogClickListener);
                    settingsActivity.findCachedView(ViewIds.clickViewCompanyEmailNotification).setOnClickListener(settingsActivity.showDialogClickListener);
                    settingsActivity.findCachedView(ViewIds.clickViewOnlineChatNotification).setOnClickListener(settingsActivity.showDialogClickListener);
                    settingsActivity.findCachedView(ViewIds.clickViewSystemNotification).setOnClickListener(settingsActivity.showDialogClickListener);
                }
                break;
            }
            case 2: {
                Boolean checked = (Boolean)value;
                // Streams 2 to 6 follow one pattern: a null value is ignored and leaves the switch
                // as it is, and otherwise the switch is set to match, so a value of false unchecks
                // the match letter switch.
                if (checked != null) {
                    boolean isChecked = checked.booleanValue();
                    // setChecked on a SwitchCompat calls its checked-change listener, if one is
                    // set, whenever the state actually changes, so pushing a value here can reach
                    // any handler bound to the switch.
                    SwitchCompat switchView = (SwitchCompat)((NotificationSettingsActivity)this.activity).findCachedView(ViewIds.switchMatchLetterNotification);
                    switchView.setChecked(isChecked);
                }
                break;
            }
            case 3: {
                Boolean checked = (Boolean)value;
                if (checked != null) {
                    boolean isChecked = checked.booleanValue();
                    SwitchCompat switchView = (SwitchCompat)((NotificationSettingsActivity)this.activity).findCachedView(ViewIds.switchResumeReadNotification);
                    switchView.setChecked(isChecked);
                }
                break;
            }
            case 4: {
                Boolean checked = (Boolean)value;
                if (checked != null) {
                    boolean isChecked = checked.booleanValue();
                    SwitchCompat switchView = (SwitchCompat)((NotificationSettingsActivity)this.activity).findCachedView(ViewIds.switchCompanyEmailNotification);
                    switchView.setChecked(isChecked);
                }
                break;
            }
            case 5: {
                Boolean checked = (Boolean)value;
                if (checked != null) {
                    boolean isChecked = checked.booleanValue();
                    SwitchCompat switchView = (SwitchCompat)((NotificationSettingsActivity)this.activity).findCachedView(ViewIds.switchOnlineChatNotification);
                    switchView.setChecked(isChecked);
                }
                break;
            }
            case 6: {
                Boolean checked = (Boolean)value;
                if (checked != null) {
                    boolean isChecked = checked.booleanValue();
                    SwitchCompat switchView = (SwitchCompat)((NotificationSettingsActivity)this.activity).findCachedView(ViewIds.switchSystemNotification);
                    switchView.setChecked(isChecked);
                }
                break;
            }
            case 7: {
                Boolean failed = (Boolean)value;
                // Only true shows the toast, which is built fresh from
                // networkConnectFailedMessage; false does nothing, and null throws when unboxed.
                if (failed) {
                    CustomToast toast = new CustomToast();
                    Activity settingsActivity = (NotificationSettingsActivity)this.activity;
                    String message = settingsActivity.getString(R.string.networkConnectFailedMessage);
                    toast.showBlueToast(settingsActivity, message);
                }
                break;
            }
            default:
                throw null;
        }

    }

    public NotificationSettingsObserver(int actionType, Object activity) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
