/*
 * One display row parsed from a detail response, either a section header or a field; the has_
 * flags record which optional arrays were present.
 */
package tw.com.ixralor.hunting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuntingItem {
	public boolean has_section = false;
	public String section_title = "";
	public String title = "";
	public String type = "";
	public boolean required = false;
	public String holder = "";
	public String value = "";
	public String text = "";
	public String option = "";
	public String inviteTime = "";
	public String reply_title = "";
	public String message = "";
	public boolean has_inviteTime = false;
	public boolean has_reply_title = false;
	public boolean has_message = false;
	public boolean has_option = false;
	
	/**
	 * Reads key text from the first object of the option JSON array; returns "" on invalid JSON, a
	 * non-object first element, or a missing key.
	 */
	public String getOptionText(String text) {
		JSONArray optionArray = null;
		JSONObject option = null;
		try {
			optionArray = new JSONArray(this.option);
			option = optionArray.optJSONObject(0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return option == null ? "" : option.optString(text);
	}
}
