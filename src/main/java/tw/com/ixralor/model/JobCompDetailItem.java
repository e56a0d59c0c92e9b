/*
 * Flattens one JSON sub-object into a string map, dropping "<br />" markers and empty values. The
 * job feature, company feature and evaluation arrays are also kept as separate fields for direct
 * access. Lookups return "" and coordinates return 0.0 when a key is missing or unusable.
 */
package tw.com.ixralor.model;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobCompDetailItem{	
	String Key = "";
	JSONObject reData;	
	HashMap<String, String> AllItems = new HashMap<String, String>();	
	JSONArray job_feature;
	JSONArray comp_feature;
	JSONArray evaluationJSON;
	
	/**
	 * jData must hold an object under jKey; otherwise reData is null and the keys() call throws.
	 */
	public JobCompDetailItem(JSONObject jData, String jKey){		
		Key = jKey;
		reData = jData.optJSONObject(jKey);
		
		Iterator<?> keys = reData.keys();
		String key; String value;
		
		while (keys.hasNext()) {
			key= keys.next().toString();
			value = reData.optString(key).replaceAll("<br />", "");			
			// Values that are empty after stripping are not stored, so getItem reports them as "",
			// the same as absent keys.
			if(!value.equals("")){
				if(key.equals("job_feature")){
					
					job_feature = reData.optJSONArray("job_feature");
				}else if(key.equals("comp_feature")){	
					
					comp_feature = reData.optJSONArray("comp_feature");
				}else if(key.equals("evaluation")){	
					
					evaluationJSON = reData.optJSONArray("evaluation");
				}
				
				AllItems.put(key, value);
				Log.d("JobCompDetailItem", "idx:"+key+":val:"+value);						
			}				
		}		
	}	
	
	/**
	 * An absent key makes the first lookup throw, and the catch turns that into "".
	 */
	public String getItem(String idx){
		try{
			if(!AllItems.get(idx).isEmpty()&&AllItems.get(idx)!=null)
				return AllItems.get(idx);
			else
				return "";			
		}catch(Exception e){				
			Log.d("JobCompDetailItem", "key:"+idx+":e:"+e);
			return "";
		}
	}
	
	public double getLat(){					
		try{
			// A missing or non-numeric "lat_val" yields 0.0; getLng does the same for "lng_val".
			return Double.parseDouble(AllItems.get("lat_val"));			
		}catch(Exception e){				
			return 0.0;
		}	
	}
	
	public double getLng(){				
		try{
			return Double.parseDouble(AllItems.get("lng_val"));			
		}catch(Exception e){				
			return 0.0;
		}	
	}
	
	public JSONArray getJob_feature(){
		return job_feature;
	}
	
	public JSONArray getComp_feature(){
		return comp_feature;
	}
	
	public JSONArray getEvaluationJSON(){
		return evaluationJSON;
	}
	
	/**
	 * Clears only the string map; the three arrays keep their values.
	 */
	public void setItemsClear(){
		try{
			AllItems.clear();			
		}catch(Exception e){				
			
		}
	}
}
