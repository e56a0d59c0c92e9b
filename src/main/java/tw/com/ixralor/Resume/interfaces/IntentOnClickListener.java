/*
 * Receives every click from the resume editor, as the clicked item with an optional key, along
 * with requests to reload and to check required fields.
 */
package tw.com.ixralor.Resume.interfaces;

import tw.com.ixralor.Resume.ResumeEditItems;

/**
 * 所有被點擊的導向接口
 */
public interface IntentOnClickListener {
	
	/**所有點選行為統一導向此方法進行後續接口實作 */
	public void onIntentClick(ResumeEditItems mResumeEditItems);
	
	/**
	 * Same as the one-argument form but passes an extra string key with the item.
	 */
	public void onIntentClick(ResumeEditItems mResumeEditItems, String _key);

	/**部分重載個人履歷 */
	public void onReload();
	
	/**完整重載個人履歷 */
	public void onReloadAll();
	
	/**檢查必填 */
	public void onChkMustFillBtn();
}
