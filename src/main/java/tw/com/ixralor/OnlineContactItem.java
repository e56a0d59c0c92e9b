/*
 * Holds one contact or conversation entry built from a JSON object. Missing keys become "" through
 * optString, and last_content goes through StringUtils.paserUnicodeString before storage.
 */
package tw.com.ixralor;

import org.json.JSONObject;

import tw.com.ixralor.utils.StringUtils;

public class OnlineContactItem {
    String last_content;
    String id;
    String job_name;
    String job_status;
    String comp_name;
    String comp_id;
    String js_id;
    String last_time;
    String sort;
    String last_unixtime;
    String not_read_num;

    public OnlineContactItem(String id, JSONObject jsonObject) {
        // The id comes from the caller, not from the JSON object.
        this.id = id;
        this.job_name = jsonObject.optString("job_name");
        this.comp_name = jsonObject.optString("comp_name");
        this.comp_id = jsonObject.optString("comp_id");
        this.js_id = jsonObject.optString("js_id");
        this.last_content = StringUtils.paserUnicodeString(jsonObject.optString("last_content"));
        this.last_time = jsonObject.optString("last_time");
        this.sort = jsonObject.optString("sort");
        this.not_read_num = jsonObject.optString("not_read_num");
        this.job_status = jsonObject.optString("job_status");
    }
}
