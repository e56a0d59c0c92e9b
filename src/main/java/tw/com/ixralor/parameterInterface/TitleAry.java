/*
 * Builds a lookup from layout resource ids to title string resource ids, so a screen can find the
 * title for the layout it shows. The constructor fills the map once, and getTitAry hands that same
 * map to callers, who do the lookup themselves. Many layouts share one title, and a layout not put
 * here gets null from get.
 */
package tw.com.ixralor.parameterInterface;

import java.util.HashMap;
import java.util.Map;

import tw.com.ixralor.R;

public class TitleAry {
	/**
	 * Keys and values are int resource ids from R, autoboxed to Integer. A HashMap keeps one value
	 * per key, so a later put for the same layout replaces an earlier one.
	 */
	private Map<Integer,Integer> titAry = new HashMap<Integer, Integer>();
	public TitleAry() {	
		// Android never gives a resource the id 0, so this key cannot clash with a layout. It lets
		// a lookup of 0 yield the index title, the same one act_index gets.
		titAry.put(0, R.string.tit_index);
		titAry.put(R.layout.act_index, R.string.tit_index);
		titAry.put(R.layout.act_search, R.string.tit_search);
		titAry.put(R.layout.act_search_result, R.string.tit_search_result);
		// Reuses the search-result title, so both result layouts show the same text.
		titAry.put(R.layout.act_search_result_part_match, R.string.tit_search_result);//部分符合
		titAry.put(R.layout.act_collect_list, R.string.tit_collect_folder_job);
		titAry.put(R.layout.act_job_detail, R.string.tit_job_detail);
		// act_job_type_sel and act_job_sel_multi share tit_job_select, as does act_ptjoblist_multi
		// further down.
		titAry.put(R.layout.act_job_type_sel, R.string.tit_job_select);
		titAry.put(R.layout.act_job_sel_multi, R.string.tit_job_select);
		// Four location layouts map to tit_loc_select, including expandablelistview_main; only
		// act_loc_sel_single has its own title.
		titAry.put(R.layout.act_loc_sel_multi, R.string.tit_loc_select);
		titAry.put(R.layout.act_loc_sel_single, R.string.tit_loc_select_single);
		titAry.put(R.layout.act_loc_sel_multi_new, R.string.tit_loc_select);
		titAry.put(R.layout.expandablelistview_main, R.string.tit_loc_select);
		titAry.put(R.layout.act_comp_detail, R.string.tit_comp_detail);
		titAry.put(R.layout.act_job_match, R.string.tit_job_match);
		titAry.put(R.layout.act_hunting_rec, R.string.tit_hunting_rec);
		titAry.put(R.layout.act_hunting_rec_detail2, R.string.tit_hunting_rec_detail);
		titAry.put(R.layout.act_notify, R.string.tit_notify);
		titAry.put(R.layout.act_visit, R.string.tit_visit);
		titAry.put(R.layout.act_login, R.string.tit_login);
		titAry.put(R.layout.act_comp_job_list, R.string.tit_comp_jobList);
		titAry.put(R.layout.act_resume_view, R.string.tit_resume_view);
		titAry.put(R.layout.act_resume_ibon, R.string.tit_resume_ibon);// Ibon
		titAry.put(R.layout.act_setting, R.string.tit_setting);
		titAry.put(R.layout.act_about_us, R.string.tit_about_us);
		titAry.put(R.layout.act_feedback, R.string.tit_feedback);
		titAry.put(R.layout.act_adview, R.string.tit_adview);
		titAry.put(R.layout.act_work_period_status_multi, R.string.tit_work_period_status_select);//工作期間 分隔島
		titAry.put(R.layout.act_vacation_multi, R.string.tit_vacation_select);//休假日 分隔島
		titAry.put(R.layout.act_job_update_multi, R.string.tit_job_update_select);//近期更動同時分隔島
		titAry.put(R.layout.act_education_multi, R.string.tit_education_select);//教育程度 分隔島
		titAry.put(R.layout.act_ptjoblist_multi, R.string.tit_job_select);//類別概論 分隔島
		titAry.put(R.layout.act_add_resume, R.string.tit_add_resume);
		titAry.put(R.layout.act_member_reg, R.string.tit_member_regist);
		titAry.put(R.layout.act_resume_setting, R.string.tit_resume_setting);//履歷設定
		titAry.put(R.layout.act_emailchk, R.string.tit_mail_chk);
		titAry.put(R.layout.act_phone_verification, R.string.tit_phone_chk);
		titAry.put(R.layout.act_phonechk, R.string.tit_phone_chk);
		// The old and new control-center layouts share one title, so switching between them in
		// code needs no title change.
		titAry.put(R.layout.act_resume_control_center, R.string.tit_resume_control_center);
		titAry.put(R.layout.act_resume_control_center_new, R.string.tit_resume_control_center);
		titAry.put(R.layout.act_news, R.string.tit_news); //新聞
		titAry.put(R.layout.act_parttime, R.string.tit_parttime);
		titAry.put(R.layout.act_maptree, R.string.tit_parttime); //MAP
		titAry.put(R.layout.act_resume_all, R.string.tit_reusme_all);
		titAry.put(R.layout.act_resume_photo, R.string.tit_resume_photo);
		titAry.put(R.layout.act_resume_add, R.string.tit_resume_add);
		titAry.put(R.layout.act_updata_text, R.string.tit_updata_text);
		// act_evaluate is put twice, and the put on the next line replaces this one. A lookup of
		// act_evaluate therefore yields tit_test, and tit_evaluatefor518 is never returned from
		// this map.
		titAry.put(R.layout.act_evaluate, R.string.tit_evaluatefor518); // 評價login
		titAry.put(R.layout.act_evaluate, R.string.tit_test);
		
		titAry.put(R.layout.gamebo_follow , R.string.tit_gamebo_follow);  		 //gamebo_follow
		// Every layout given tit_tra_space shares that one string, so changing it changes the
		// title of all of them.
		titAry.put(R.layout.nothing       , R.string.tit_tra_space); 		 	 //測試用畫面
		titAry.put(R.layout.gcmtest       , R.string.tit_tra_space); 		 	 //gcmtest
		titAry.put(R.layout.custom        , R.string.tit_tra_space); 		 	 //測試用畫面
		titAry.put(R.layout.main          , R.string.tit_tra_space); 		 	 //測試用畫面
		titAry.put(R.layout.map           , R.string.tit_googleMap); 		 	 //map
		// act_resume_addview, act_resume_menu, gamebo_follow_black and most resume edit layouts
		// below share tit_resume_edit_1.
		titAry.put(R.layout.act_resume_addview           , R.string.tit_resume_edit_1); 		 	 //編輯履歷
		titAry.put(R.layout.education_edit           , R.string.tit_tra_space); 		 	 //教育資歷
		titAry.put(R.layout.resume_locphone           , R.string.tit_resume_edit_3); 		 	 //可通知手機
		titAry.put(R.layout.act_resume_menu           , R.string.tit_resume_edit_1); 		 	 //編輯履歷  
		titAry.put(R.layout.gamebo_follow_black       , R.string.tit_resume_edit_1); //follow Gamebo問題
		titAry.put(R.layout.google_map_test       , R.string.tit_tra_space); //google map 測試
		titAry.put(R.layout.activity_aatest            , R.string.tit_tra_space); //下拉刷新
		titAry.put(R.layout.act_fixing            	   , R.string.tit_tra_space); //系統維護中
		titAry.put(R.layout.act_online_contact            	   , R.string.tit_online_contact); //線上詢問
		titAry.put(R.layout.act_online_contact_detail           , R.string.tit_online_contact_detail); //線上詢問內容
		titAry.put(R.layout.resume_menu_list           , R.string.tit_tra_space); //應徵動態列表
		titAry.put(R.layout.go_part_play           , R.string.tit_tra_space); //啟動online 等待
		titAry.put(R.layout.act_deeplink           , R.string.tit_tra_space); //即連
		titAry.put(R.layout.act_app_updata           , R.string.tit_tra_space); //AppUpdata
		titAry.put(R.layout.act_app_updata2           , R.string.tit_tra_space); //AppUpdata
		titAry.put(R.layout.act_member_used_change           , R.string.tit_tra_space); //MemberUsedChange
		// This title id uses the title_ prefix rather than tit_, so a search for tit_ entries
		// misses it.
		titAry.put(R.layout.act_setting_gcm           		 , R.string.title_setting_gcm); //GCM設定
		titAry.put(R.layout.act_resume_edit_view           	 , R.string.tit_tra_space); //履歷修改
		titAry.put(R.layout.act_resume_edit_1_1_newx, R.string.tit_tra_space); //履歷項目編輯 (ResumeAll_edit_view and the editors sharing its layout)
		titAry.put(R.layout.act_resume_edit_main_new, R.string.tit_resume_edit_1); //編輯履歷 (ResumeAll_edit_main and the part editors it opens)
		titAry.put(R.layout.act_resume_edit_1_1_new, R.string.tit_resume_edit_1);
		// The only layout mapped to tit_resume_basic.
		titAry.put(R.layout.act_resume_edit_1_1_2, R.string.tit_resume_basic); //基本資料 (ResumeAll_edit_7_new saves only under this title)
		titAry.put(R.layout.act_resume_edit_3, R.string.tit_resume_edit_1);
		titAry.put(R.layout.act_resume_edit_3_2, R.string.tit_resume_edit_1);
		titAry.put(R.layout.act_resume_edit_4_new, R.string.tit_resume_edit_1);
		titAry.put(R.layout.act_resume_edit_5, R.string.tit_resume_edit_1);
		titAry.put(R.layout.act_resume_edit_5_1_resume_edit, R.string.tit_resume_edit_1);
		titAry.put(R.layout.act_member_reg2, R.string.tit_member_regist);
		// The new resume settings layout gets reesume_setting, separate from tit_resume_setting
		// used by act_resume_setting.
		titAry.put(R.layout.act_resume_setting_new           	 , R.string.reesume_setting); //新履歷設定
		titAry.put(R.layout.act_chk           	 , R.string.reesume_mobile_chk);
		titAry.put(R.layout.resume_search_menu_list           , R.string.tit_tra_space);
		titAry.put(R.layout.resume_photoview           , R.string.tit_tra_space); //履歷看圖片
		titAry.put(R.layout.act_resume_hide_comp_search           , R.string.tit_tra_space); //隱藏廠商設定
		
		
	}
	
	/**
	 * Returns the live map, not a copy, so a caller that puts or removes entries changes what
	 * every later lookup through this instance sees.
	 */
	public Map<Integer,Integer> getTitAry(){
		return this.titAry;
	}
}
