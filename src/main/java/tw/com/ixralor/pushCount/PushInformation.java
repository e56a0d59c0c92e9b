/*
 * Stores two id-and-time pairs, a current one and a first-download one, in the private
 * SharedPreferences file PushInformation. Each save turns a null id into "" and stores an empty
 * time when the id is empty; otherwise it uses the given time or the current epoch milliseconds.
 * Getters return "" for absent keys, and delete clears only the current pair.
 */
package tw.com.ixralor.pushCount;

import android.content.Context;

public class PushInformation {
	public static final String A_ID = "a_id";
	public static final String A_ID_TIME = "a_id_time";
	public static final String FIRST_DOWNLOAD_A_ID = "first_download_a_id";
	public static final String FIRST_DOWNLOAD_A_ID_TIME = "first_download_a_id_time";
	private static final String TABLE_NAME = "PushInformation";
	private Context mContext;

	public PushInformation(final Context context) {
		this.mContext = context;
	}

	/**
	 * Example: ("x", null) stores "x" with the current millis as a decimal string, while (null,
	 * "123") stores "" for both, since the time is dropped whenever the id is empty.
	 */
	public void saveAIdAndAIdTime(final String aId,
		      final String aIdTime) {
		    String accid = "";
		    String actime = "";
		    if (aId == null) {
		      accid = "";
		    } else {
		      accid = aId;
		    }
		    if (accid.equals("")) {
		        actime = "";
		    } else {
		        if ((aIdTime == null) || (aIdTime.equals(""))) {
		            final Long l = Long.valueOf(System.currentTimeMillis());
		            actime = String.valueOf(l.longValue());
		        } else {
		            actime = aIdTime;
		        }
		    }
		    // commit writes synchronously, and both keys go in one edit, so the id and time are
		    // present together.
		    mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().putString(A_ID,
		    		accid).putString(A_ID_TIME, actime).commit();
	}

	/**
	 * Same rules as saveAIdAndAIdTime but under the first-download keys, and each call overwrites
	 * any earlier first-download pair.
	 */
	public void saveFirstDownloadAIdAndAIdTime(final String aId,
		      final String aIdTime) {
		    String accid = "";
		    String actime = "";
		    if (aId == null) {
		      accid = "";
		    } else {
		      accid = aId;
		    }
		    if (accid.equals("")) {
		        actime = "";
		    } else {
		        if ((aIdTime == null) || (aIdTime.equals(""))) {
		            final Long l = Long.valueOf(System.currentTimeMillis());
		            actime = String.valueOf(l.longValue());
		        } else {
		            actime = aIdTime;
		        }
		    }
		    mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().putString(FIRST_DOWNLOAD_A_ID,
			    	accid).putString(FIRST_DOWNLOAD_A_ID_TIME, actime).commit();
	}

	/**
	 * True after any saveAIdAndAIdTime call, even one that stored empty strings, since it always
	 * writes both keys; false again after deleteAIdAndAIdTime.
	 */
	public boolean doseHaveAIdAndAIdTime() {
		return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).contains(A_ID)
		        && mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).contains(A_ID_TIME);
	}

	public String getA_Id() {
		return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(A_ID, "");
	}

	public String getA_Id_Time() {
		return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(A_ID_TIME, "");
	}
	
	public String getFirst_Download_A_Id() {
		return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(FIRST_DOWNLOAD_A_ID, "");
	}
	
	public String getFirst_Download_A_Id_Time() {
		return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(FIRST_DOWNLOAD_A_ID_TIME, "");
	}

	public void deleteAIdAndAIdTime() {
		mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().remove(A_ID).remove(A_ID_TIME).commit();
	}

}
