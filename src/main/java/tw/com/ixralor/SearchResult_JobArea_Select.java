/*
 * Restores selected area or job filters from a saved comma-separated key string and its matching
 * name string. initArea and initJob change the caller's two maps in place: they mark matching
 * entries true in the selection map and record key→name pairs in the key map. They also append
 * normalized keys and names to mKey and mName for getKey and getName. getKeyCount needs one of the
 * init methods to have run first.
 */
package tw.com.ixralor;

import java.util.HashMap;

public class SearchResult_JobArea_Select {
	private AppPublic mActivity;
	/**
	 * These two strings are only ever appended to. A second init call on the same instance adds
	 * its text right after the first call's text, with no comma between them.
	 */
	private String mKey = "";
	private String mName = "";
	HashMap<String, String> mSelected_key;
	public SearchResult_JobArea_Select(AppPublic mActivity) {
		this.mActivity=mActivity;
	}
	
	/**
	 * The name string is split on "," if it contains one and on "、" otherwise. It needs at least
	 * as many parts as k, because name[i] is read for every key.
	 */
	public void initArea(String k, String n,HashMap<String, Boolean> mSelected_jobArea, HashMap<String, String> mSelected_jobArea_key) {
		mSelected_key = mSelected_jobArea_key;
		String[] key = k.split(",");
		String[] name;

		if(n.indexOf(",")>=0){
			name = n.split(",");
		}else{
			name = n.split("、");
		}
		
		for (int i = 0; i < key.length; i++) {
			if (i != 0) {
				mKey += ",";
				mName += ",";
			}
			// For mKey, a 7-character key outside the 3001 and 3002 groups that ends in "001" is
			// cut with subString_new(key, 0, 4), e.g. "1001001" → "1001". Any 10-character key
			// ending in "001" is cut with subString_new(key, 0, 7). All other keys pass through
			// unchanged.
			String tmp_key="";
			/* key */
			if (!key[i].startsWith("3001") && !key[i].startsWith("3002") && key[i].length() == 7 && key[i].endsWith("001") == true) {
				/* 若是工作職稱長度為7時，去除最後3碼 */
				tmp_key = mActivity.subString_new(key[i], 0, 4);
			}else if(key[i].length() == 10 && key[i].endsWith("001") == true){
				/* 若是工作職稱長度為10時，且結尾是001時，則取前7碼結尾 */
				tmp_key = mActivity.subString_new(key[i], 0, 7);
			}else{
				/* 不以001當結尾時，直接出key */
				tmp_key = key[i];
			}
			
			mKey += tmp_key;
			mName += name[i];
			
			
			// t_key holds a paired code that is checked along with the key: 3001006↔3001011,
			// 3001008↔3001009 and 3001005↔3001007. Matching uses indexOf, so the code can appear
			// anywhere in the key.
			String t_key="";
			if (key[i].startsWith("3001") == true) {
				/* 部分地區代碼互相對應，一併勾選 */
				t_key=mActivity.subString_new(key[i], 0, 7);
				mActivity.subString_new(key[i], 0, 7);
				/*資料存放key*/
				if (key[i].indexOf("3001006")>=0||key[i].indexOf("3001009")>=0||key[i].indexOf("3001005")>=0||key[i].indexOf("3001007")>=0||key[i].indexOf("3001008")>=0||key[i].indexOf("3001011")>=0) {
					if (key[i].indexOf("3001006")>=0||key[i].indexOf("3001008")>=0||key[i].indexOf("3001005")>=0) {
						if (key[i].indexOf("3001006")>=0) {
							t_key="3001011";
						}else if (key[i].indexOf("3001008")>=0) {
							t_key="3001009";
						}else if (key[i].indexOf("3001005")>=0) {
							t_key="3001007";
						}
					}else{
						if (key[i].indexOf("3001011")>=0) {
							t_key="3001006";
						}else if (key[i].indexOf("3001009")>=0) {
							t_key="3001008";
						}else if (key[i].indexOf("3001007")>=0) {
							t_key="3001005";
						}
					}
				}
				
				/** 確認l_aidea若存在 mSelected_jobArea裡，改成ture（勾選）*/			
				if (key[i].length()==7 || ( key[i].length() ==10 && key[i].endsWith("001") == true)) {
					// An entry is marked when its subString_new(…, 0, 7) value equals that of the
					// key or of t_key.
					for (String l_aidea: mSelected_jobArea.keySet()) {
						if (mActivity.subString_new(l_aidea,0,7).equals(mActivity.subString_new(key[i],0,7))) {
							mSelected_jobArea.put(l_aidea, true);
						}
						if (mActivity.subString_new(l_aidea,0,7).equals(mActivity.subString_new(t_key,0,7))) {
							mSelected_jobArea.put(l_aidea, true);
						}
					}
				}

				mSelected_jobArea.put(key[i], true);
				mSelected_key.put(key[i], name[i]);
				
			} else if (key[i].startsWith("3002") == true){
				/** 曾任工作經驗 */
				if(key[i].length()==10){
					/** 直接顯示 */
					mSelected_jobArea.put(key[i], true);
				}else{
					// A 3002 key of length 7 or 4 marks every entry that shares its
					// subString_new(…, 0, 4) value. The key itself goes only into the key map, not
					// into the selection map.
					if (key[i].length()==7 || key[i].length()==4) {
					/** 前4碼相同者一併勾選 */
						for (String l_aidea: mSelected_jobArea.keySet()) {
							if (mActivity.subString_new(l_aidea,0,4).equals(mActivity.subString_new(key[i],0,4))) {
								mSelected_jobArea.put(l_aidea, true);
							}
						}
					}   					
				}

				mSelected_key.put(key[i], name[i]);
			}else{
				
				/** 工作經驗與年齡 */	

				if (key[i].length()==7 & key[i].endsWith("001") == true) {

					for (String l_aidea: mSelected_jobArea.keySet()) {
						if (mActivity.subString_new(l_aidea,0,4).equals(mActivity.subString_new(key[i],0,4))) {
							mSelected_jobArea.put(l_aidea, true);
						}
					}
				}

				mSelected_jobArea.put(key[i], true);
				mSelected_key.put(key[i], name[i]);
			}
		}
	}
	/* 回傳數量 */
	public String getKeyCount(){
		// Counts every entry in the caller's key map, including entries that were there before the
		// init call.
		return ""+mSelected_key.size();
	}
	/* 回傳key */
	public String getKey(){
		return mKey;
	}
	/* 回傳名稱 */
	public String getName(){
		return mName;
	}
	
	/**
	 * mKey receives the keys unchanged. A 7-character key also marks every entry that shares its
	 * subString_new(…, 0, 7) value, and every key is then marked itself and recorded with its
	 * name.
	 */
	public void initJob(String k, String n,HashMap<String, Boolean> mSelected_jobArea, HashMap<String, String> mSelected_jobArea_key) {
		mSelected_key = mSelected_jobArea_key;
		String[] key = k.split(",");
		String[] name = n.split(",");
		
		
		if(n.indexOf(",")>=0){
			name = n.split(",");
		}else{
			name = n.split("、");
		}	
		
		for (int i = 0; i < key.length; i++) {
			if (i != 0) {
				mKey += ",";
				mName += ",";
			}

			if (key[i].length()==7) {
				mKey+=mActivity.subString_new(key[i], 0, 7);
				for (String l_aidea: mSelected_jobArea.keySet()) {
					if (mActivity.subString_new(l_aidea,0,7).equals(mActivity.subString_new(key[i],0,7))) {
						mSelected_jobArea.put(l_aidea, true);
					}
				}
			}else{
				/** key */
				mKey += key[i];
			}			
			
			mName += name[i];
			mSelected_jobArea.put(key[i], true);
			mSelected_key.put(key[i], name[i]);
		}
	}
	
}
