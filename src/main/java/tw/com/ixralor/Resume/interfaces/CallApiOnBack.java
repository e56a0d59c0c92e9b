/*
 * Callback for an API call: success data as a string, a retry message, or failure details as JSON.
 */
package tw.com.ixralor.Resume.interfaces;

import org.json.JSONObject;

public interface CallApiOnBack {

	public void onSussces(String _data);
	public void onReTry(String _msg);
	public void onFail(JSONObject e);
	
}
