/*
 * Maps screen class names to Chinese titles, filled once in the constructor and read through
 * getTitle.
 */
package tw.com.ixralor.parameterInterface;

import java.util.HashMap;
import java.util.Map;

public class ClassTitleAry {
	private Map<String, String> titAry = new HashMap<String, String>();

    public ClassTitleAry(){
		titAry.put("SearchResult", "找工作搜尋結果");
		titAry.put("JobDetail", "工作內容");
		titAry.put("OnlineContact", "線上詢問");
		titAry.put("OnlineContactDetail", "線上詢問內容");
		titAry.put("CollectJob", "收藏職缺");
		titAry.put("", "");
		titAry.put("", "");
		titAry.put("", "");
		titAry.put("", "");
	}

	/**
	 * Returns null for any name not put in the constructor, and the four empty-string puts leave a
	 * single "" key.
	 */
	public String getTitle(String classname){
		return this.titAry.get(classname);
	}
}
