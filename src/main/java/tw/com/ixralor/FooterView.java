/*
 * Shows a single-row footer under a ListView that reads either loading or retry. The footer is a
 * second ListView, created once and reused, whose one row is bound from item_loading through
 * MySimpleAdapter. addFooterView detaches any current footer before attaching the new one, so
 * repeated calls replace the footer rather than stacking it. The mode passed in chooses between a
 * progress bar (0) and a reload image (1).
 */
package tw.com.ixralor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView底部顯示讀取中/重試
 */
public class FooterView {
	public ListView listV;
	/**
	 * Created once in the constructor; both removeFooter and addFooterView act on this same
	 * instance.
	 */
	public ListView footerView;
	private AppPublic mActivity;
	MySimpleAdapter adap;
	/**
	 * Holds the last mode given to addFooterView: 0 means loading, 1 means retry.
	 */
	public int mode=0;

	public FooterView(AppPublic mActivity, ListView listV){
		this.mActivity = mActivity;
		this.listV = listV;
		footerView = new ListView(mActivity);
	}
	/* 清除footer view */
	public void removeFooter(){
		try {
			// Exceptions from removal are swallowed, so calling this repeatedly or before any
			// footer was added does not throw.
			listV.removeFooterView(footerView);
		} catch (Exception e) {}
	}
	/* 設定footer view */
	public void addFooterView(String msg, int mode) { // 加入讀取資料的footer
		try {
			// Detaching first keeps at most one footer attached to listV.
			listV.removeFooterView(footerView);
		} catch (Exception e) {}
		
		this.mode = mode;
		// One row whose "tmp" value is the message, bound into txtv_msg by the adapter.
		List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
		Map<String, String> m = new HashMap<String, String>();
		m.put("tmp", msg);
		maps.add(m); 

		adap = new MySimpleAdapter(mActivity.getCont(), maps,
				R.layout.item_loading, new String[] { "tmp" },
				new int[] { R.id.txtv_msg }, mode);
		footerView.setAdapter(adap); 
		listV.addFooterView(footerView); 
	}

	/** SimpleAdapter */
	public class MySimpleAdapter extends SimpleAdapter {
		public HashMap<Integer, Boolean> checkstate;
		private Context context;
		private int type = 0; // 0:高度無名標頭| 1:一般標頭
		private int itemR = 0; // 元件
		private String column = ""; // 標頭column
		private String itemKey = "id"; // itemKey
		private String history = ""; // 歷史點
		private String status = ""; // 已編輯筆數
		private String[] selected = null; // 已選擇筆數
		private boolean chgBgColor = false; // 是否要把雙數列改背景色
		private boolean isAll = true; // 是否要取消全選
		private List<Map<String, String>> itemLists = null; // 資料
		private int mode;

		public CheckedTextView[] ctvs;
		public HashMap<String, Bitmap> pic_list = new HashMap<String, Bitmap>();
		public String ids;
		
		public MySimpleAdapter(Context context,
				List<Map<String, String>> maps, int itemStyleId,
				String[] param, int[] iditem, int mode) {
			super(context, maps, itemStyleId, param, iditem);
			// Each adapter fixes its mode at construction, so changing between loading and retry
			// needs a new addFooterView call.
			this.mode = mode;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// Passing null instead of convertView inflates a fresh row on every call.
			View view = super.getView(position, null, parent);
			getItemValue(getItem(position).toString(), itemKey);
			ImageView img_reload = (ImageView) view.findViewById(R.id.img_reload);
			ProgressBar proBar = (ProgressBar)view.findViewById(R.id.pro_bar);
			
			// 0:讀取中 1:重試
			if (mode == 0) {
				// Any mode other than 0 or 1 leaves both views at their layout defaults.
				img_reload.setVisibility(View.GONE);
				proBar.setVisibility(View.VISIBLE);
			} else if(mode == 1){
				img_reload.setVisibility(View.VISIBLE);
				proBar.setVisibility(View.GONE);
			}

			if (type > 0) { // 一般標頭
				TextView tv1 = (TextView) view.findViewById(R.id.txtv_row1);
			}
			
			return view;
		}

		/* 取得固定key對應的value */
		public String getItemValue(String beforce, String key) {
			// Parses a Map.toString() form. "{id=5, msg=Wait}" becomes "id=5,msg=Wait", and key
			// "id" returns "5". A missing key returns "". A value containing "=" splits into three
			// parts and is skipped. Spaces inside values are removed too.
			beforce = beforce.trim(); // 去除前後空格
			beforce = beforce.replaceAll(" ", ""); // 去除所有空格
			beforce = beforce.replaceAll("\\{", "");
			beforce = beforce.replaceAll("\\}", "");
			// hashmap = {accId=選項12, time=11:30, hisId=b, des=一般查詢}
			String value = "";
			String[] split = beforce.split(",");
			for (String strs : split) {
				String[] str = strs.split("=");
				if (str.length == 2) {
					if (key.equals(str[0])) {
						value = str[1];
						break;
					}
				}
			}
			return value;
		}
	}
}
