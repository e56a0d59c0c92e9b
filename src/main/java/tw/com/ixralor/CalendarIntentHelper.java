/*
 * The setters only store values. getIntentAfterSetting reads them at call time into an
 * ACTION_INSERT intent on the events URI, so every setter must run first. Calling a setter later
 * does not change an intent that has already been built.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.provider.CalendarContract;

/** Builds the intent that opens the calendar's new-event screen filled with an interview reminder. */
public class CalendarIntentHelper {
    private String title;
    private String description;
    /**
     * The begin and end times are milliseconds since the epoch. If they are never set they stay 0,
     * the epoch itself.
     */
    private long beginTimeInMillis;
    private long endTimeInMillis;
    private boolean allDay;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBeginTimeInMillis(long beginTimeInMillis) {
        this.beginTimeInMillis = beginTimeInMillis;
    }

    public void setEndTimeInMillis(long endTimeInMillis) {
        this.endTimeInMillis = endTimeInMillis;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public Intent getIntentAfterSetting() {
        // Unset title and description go out as null extras, and an unset allDay goes out as
        // false.
        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTimeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay);
    }
}
