/*
 * Holds one menu entry as public string fields plus a sub JSONObject.
 */
package tw.com.ixralor;

import org.json.JSONObject;

public class ResumeMenuItem {
	public String idx;
	public String title;
	public String main_id;
	public String main_title;
	public String check_id;
	public String sort;
	public String searchTitle;
	public String searchKeyword_title;
	public JSONObject json_sub;
}
