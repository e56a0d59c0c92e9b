/*
 * Holds the views of one resume row: name, status, tag, a collapsible menu with preview, default,
 * rename and delete buttons, and a check area. The fields are package-private, so code in this
 * package sets and reads them directly.
 */
package tw.com.ixralor.Resume;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 履歷資訊
 */
public class ViewHolderResume {
	
	/** 履歷名稱 */
	TextView txtv_resume_name;
	/** 狀態 */
	TextView txtv_resume_draft;
	/** 標籤 */
	ImageView img_resume_tag;
	TextView txtv_resume_tag;
	
	/** 收合選單 */
	LinearLayout lin_menu;
	/** 選單開關按鈕 */
	ImageButton imgbtn_menu_switch;
	
	/** 預覽按鈕 */
	Button btn_resume_preview;
	/** 預設按鈕 */
	Button btn_resume_default;
	/** 重新命名按鈕 */
	Button btn_resume_rename;
	/** 刪除按鈕 */
	Button btn_resume_del;
	
	LinearLayout lin_main;
	/** 勾選履歷 */
	LinearLayout lin_check_resume;
}
