/*
 * Stores one timestamp per advertisement id in a private SharedPreferences file, using the id as
 * the key, and reports whether a stored timestamp is within thirty days of a given time.
 */
package tw.com.ixralor.aidrecord;

import android.content.Context;

public class AIdRecord {

    private Context mContext;
    private static final String TABLE_NAME = "a_id_record";
    /**
     * 30 days × 24 × 3600 × 1000 = 2,592,000,000 milliseconds, so timestamps must be in
     * milliseconds.
     */
    private static final Long THIRTY_DAY = (long) 2592000000L;

    public AIdRecord(Context context) {
        mContext = context;
    }

    /* 記錄Advertisement ID and Timestamp */
    public void UpdateNewestAIdAndAIdTime(String a_id, String a_id_time) {
        // commit writes synchronously; a second call with the same id replaces the earlier time.
        mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().putString(a_id, a_id_time).commit();
    }

    /* 取得Advertisement ID Timestamp 並判斷與當前時間差 */
    public boolean isNeedToPostAIdClickToBackGround(String a_id, String current_time) {
        String a_id_time = mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(a_id, "");
        // An id that has never been recorded gives false.
        if (a_id_time.equals("")) return false;
        else {
            // Both strings must parse as longs, or NumberFormatException is thrown; a gap of
            // exactly 2,592,000,000 still returns true.
            long current_time_long = Long.parseLong(current_time);
            long a_id_time_long = Long.parseLong(a_id_time);
            long gap_time = current_time_long - a_id_time_long;
            return  gap_time <= THIRTY_DAY;
        }
    }

    public void clearAllRecord() {
        mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
