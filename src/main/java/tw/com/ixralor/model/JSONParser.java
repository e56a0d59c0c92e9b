/*
 * Plain holder for a parse outcome: two flags plus the returned JSON objects.
 */
package tw.com.ixralor.model;

import org.json.JSONObject;

public class JSONParser {
	public boolean result;
	public boolean noData;	
	public JSONObject reData;
	public JSONObject feature;
}
