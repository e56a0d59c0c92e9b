/*
 * Builds an evaluation panel on the host screen from a JSON array. Each entry becomes a
 * CompEvaluationItem. The first two entries, in input order, go into a short preview list. All
 * entries, sorted by their numeric sort field, go into a full list inside lin_comp_evaluation.
 * That full list slides into view when a preview row or the see-more area is tapped, and hides
 * through the close button or the host's calls. Views are looked up, and listeners set, only when
 * the array has at least one entry.
 */
package tw.com.ixralor;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.model.CompEvaluationItem;

public class CompEvaluation implements View.OnClickListener {
	/**
	 * Set once in the constructor: true only when the array had entries and the views were bound.
	 * isEvaluationShow checks it before touching any view.
	 */
	private boolean hasEvaluation ;
	AppPublic appPublic ;

	LayoutInflater layoutInflater_Evaluation;
	LayoutInflater layoutInflater_Evaluation2;
	LinearLayout lin_CompEvaluation, lin_all_evaluation,lin_comp_evaluation,lin_evaluation_see_more,lin_CompEvaluationMain;
	ImageButton imgbtn_evaluation_close;
	HashMap<String, String> tmpItem = new HashMap<String, String>();
	/**
	 * Holds every parsed item. It is unsorted while the preview rows are added and sorted just
	 * before the full list is built.
	 */
	ArrayList<CompEvaluationItem> tmpArray = new ArrayList<CompEvaluationItem>();	
	SpannableString msp;
	View view,view2;

	/**
	 * A null or empty array leaves appPublic and every view field unset, so only hasEvaluation is
	 * meaningful then.
	 */
	CompEvaluation(AppPublic appPublic, JSONArray array) {
		if (array != null && array.length() > 0) {
			hasEvaluation = true ;
			this.appPublic = appPublic;
			initViews();
			init() ;
			initOnclick();
			// optString returns an empty string for a missing key, so absent fields become ""
			// rather than null.
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				CompEvaluationItem compEvaluationItem = new CompEvaluationItem();
				compEvaluationItem.job_name = o.optString("job_name");
				compEvaluationItem.message = o.optString("message");
				compEvaluationItem.tips_content = o.optString("tips_content");
				compEvaluationItem.color = o.optString("color");
				compEvaluationItem.check_status = o.optString("check_status");
				compEvaluationItem.i_time = o.optString("i_time");
				compEvaluationItem.sort = o.optString("sort");

				tmpArray.add(compEvaluationItem) ;
				// The preview uses input order, not sort order, because sorting happens only after
				// this loop ends.
				if (i < 2) {
					//先顯示可先看到的2則
					addView(compEvaluationItem);
				} 
			}
			// Sorting must come before initShowAll, or the full list would keep the JSON order.
			Collections.sort(tmpArray, new CompEvaluationItemComparator());
			initShowAll() ;

		} else {
			hasEvaluation = false ;
		}

	}
	private void init() {
		lin_CompEvaluationMain.setVisibility(View.VISIBLE);
	}
	private void initViews() {
		lin_CompEvaluation = (LinearLayout) appPublic
		.findViewById(R.id.lin_CompEvaluationItem);
		lin_all_evaluation = (LinearLayout) appPublic
		.findViewById(R.id.lin_all_evaluation);
		lin_comp_evaluation = (LinearLayout) appPublic
		.findViewById(R.id.lin_comp_evaluation);
		imgbtn_evaluation_close = (ImageButton) appPublic
		.findViewById(R.id.imgbtn_evaluation_close);
		lin_evaluation_see_more = (LinearLayout) appPublic
		.findViewById(R.id.lin_evaluation_see_more);
		lin_CompEvaluationMain = (LinearLayout) appPublic
		.findViewById(R.id.lin_CompEvaluationMain);
	}
	private void initOnclick() {
		imgbtn_evaluation_close.setOnClickListener(this);
		lin_comp_evaluation.setOnClickListener(this);
		lin_evaluation_see_more.setOnClickListener(this);
	}


	/**
	 * Inflates one preview row into lin_CompEvaluation with the job name underlined. Tapping the
	 * row opens the full list through onClick.
	 */
	private void addView(CompEvaluationItem compEvaluationItem) {
		layoutInflater_Evaluation = appPublic.getLayoutInflater();
		view = layoutInflater_Evaluation.inflate(
				R.layout.layout_evaluation, null);
		TextView txtv_message = (TextView) view.findViewById(R.id.txtv_message);
		TextView txtv_jobName = (TextView) view.findViewById(R.id.txtv_jobName);
		LinearLayout lin_message = (LinearLayout) view.findViewById(R.id.lin_message);

		// The underline covers the whole job name, from index 0 to its length.
		msp = new SpannableString(compEvaluationItem.job_name);		
		msp.setSpan(new UnderlineSpan(), 0,
				compEvaluationItem.job_name.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		txtv_jobName.setText(msp);
		txtv_message.setText(compEvaluationItem.message);

		lin_message.setOnClickListener(this);
		lin_CompEvaluation.addView(view);

	}


	/**
	 * Adds one full-list row per item in tmpArray's current order. Calling it again would append
	 * duplicate rows.
	 */
	public void initShowAll() {
		for (int i = 0 ; i < tmpArray.size() ; i++) {
			addAllView(tmpArray.get(i));
		}
	}
	private void addAllView(CompEvaluationItem compEvaluationItem) {
		layoutInflater_Evaluation2 = appPublic.getLayoutInflater();
		view2 = layoutInflater_Evaluation2.inflate(
				R.layout.layout_evaluation_all, null);
		LinearLayout lin_message = (LinearLayout) view2.findViewById(R.id.lin_message);
		LinearLayout lin_photo = (LinearLayout) view2.findViewById(R.id.lin_photo);
		TextView txtv_jobName = (TextView) view2.findViewById(R.id.txtv_jobName);
		TextView txtv_message = (TextView) view2.findViewById(R.id.txtv_message);
		LinearLayout lin_tips = (LinearLayout) view2.findViewById(R.id.lin_tips);
		TextView txtv_tips = (TextView) view2.findViewById(R.id.txtv_tips);
		TextView txtv_date = (TextView) view2.findViewById(R.id.txtv_date);

		txtv_jobName.setText(compEvaluationItem.job_name);
		// The message block is hidden when either the job name or the message contains the fixed
		// keyword, and shown otherwise.
		if(compEvaluationItem.job_name.indexOf("抽獎")==-1
				&& compEvaluationItem.message.indexOf("抽獎")==-1) {
			lin_message.setVisibility(View.VISIBLE);
		} else {
			lin_message.setVisibility(View.GONE);
		}
		txtv_message.setText(compEvaluationItem.message);
		txtv_date.setText(compEvaluationItem.i_time);
		// Tips appear only for non-empty content. An empty string hides the tips block.
		if(compEvaluationItem.tips_content!=null &&
				!compEvaluationItem.tips_content.equals("")) {
			lin_tips.setVisibility(View.VISIBLE);
			txtv_tips.setText(compEvaluationItem.tips_content);
		} else {
			lin_tips.setVisibility(View.GONE);
		}
		
		// 設定photo 底色
		if(compEvaluationItem.color.equals("green")) {
			lin_photo.setBackgroundColor(appPublic.getResources().getColor(R.color.evaluation_green));	
		} else if(compEvaluationItem.color.equals("bluegreen")) {
			lin_photo.setBackgroundColor(appPublic.getResources().getColor(R.color.evaluation_bluegreen));	
		} else if(compEvaluationItem.color.equals("org")) {
			lin_photo.setBackgroundColor(appPublic.getResources().getColor(R.color.evaluation_orange));	
		} else if(compEvaluationItem.color.equals("purple")) {
			lin_photo.setBackgroundColor(appPublic.getResources().getColor(R.color.evaluation_purple));	
		}
		
		lin_all_evaluation.addView(view2);
	}
		

	@Override
	public void onClick(View v) {
		switch(v.getId()) {

			// Preview rows all share the id lin_message, so tapping any of them opens the full
			// list, just like see-more.
			case R.id.lin_message:
			case R.id.lin_evaluation_see_more:
				appPublic.animation(lin_comp_evaluation, 0, 0, 2000, 0, 300);
				lin_comp_evaluation.setVisibility(View.VISIBLE);
				break;

			case R.id.imgbtn_evaluation_close:
				closeEvaluation();
				break;
		}

	}
	
	/**
	 * Reports whether the full list is currently visible. It always returns false when no
	 * evaluations were loaded.
	 */
	public boolean isEvaluationShow() {
		if(hasEvaluation) {
			if(lin_comp_evaluation.getVisibility()==View.VISIBLE) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	public void closeEvaluationShow() {
		closeEvaluation();
	}
	/**
	 * Plays the animation with the third and fourth arguments swapped relative to the opening
	 * call, then hides the panel.
	 */
	private void closeEvaluation() {
		appPublic.animation(lin_comp_evaluation, 0, 0, 0, 2000, 300);
		lin_comp_evaluation.setVisibility(View.GONE);
	}
	/**
	 * Hides the panel immediately, without animation.
	 */
	public void close() {
		lin_comp_evaluation.setVisibility(View.GONE);
	}
	
	/**
	 * Orders items by sort parsed as an int. For example, sort values "3", "1", "2" end up as 1,
	 * 2, 3.
	 */
	public class CompEvaluationItemComparator implements Comparator<CompEvaluationItem>{  
		 
	    @Override
	    public int compare(CompEvaluationItem o1, CompEvaluationItem o2) {  
	        try{  
	            int int_o1 = Integer.parseInt(o1.sort);
	            int int_o2 = Integer.parseInt(o2.sort);  
	              
	            return Integer.compare(int_o1, int_o2);  
	              
	        }catch(Exception e){  
	            e.printStackTrace();  
	            return 0;  
	        }     
	  
	    }  
	}
}
