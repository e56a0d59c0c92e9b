/*
 * Builds the resume summary screen from the constructor by inflating one card per resume section
 * and appending each card to the given container. The section whose outside_title matches the
 * basic-data literal gets a card with the avatar, a score bar and a swipeable pager of tips. Every
 * other section gets a titled card whose rows depend on whether each entry has an icon and a
 * title. The row builders share mutable fields: the section container, the entry container, a
 * pending verify badge, the last row's divider and the section's bottom spacer. Entries must
 * therefore be built in order, with each entry card created before its rows. Edit clicks, verify
 * badges and finished photo uploads go out through IntentOnClickListener, and counter requests go
 * to AppPublic.ok_http on background threads.
 */
package tw.com.ixralor.Resume;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class ResumeCenterView {
	
	private static final String TAG = "ResumeCenterView";
	private Context mContext;
	/**
	 * Outer container that receives each finished section card; the caller owns it and it is
	 * filled once, during construction.
	 */
	private LinearLayout needToAddViewLinear;
	private List<HashMap<String, Object>> dataList;
	/**
	 * Container of the section currently being built; one-row helpers and entry cards are appended
	 * here.
	 */
	private LinearLayout linearLayout_base_main;
	/**
	 * Container inside the current entry card (title card or icon card); the row, verify and
	 * separator helpers append here, so it must be set before ViewFactory runs for that entry.
	 */
	private LinearLayout linearLayout_base_main2;
	private LayoutInflater layoutInflater_real;
	private LayoutInflater layoutInflater_real2;
	private View view_real;
	private View view_real2;
	/**
	 * Divider of the most recent plain or indented row; a following clickable "more" row hides it
	 * so two lines are not drawn.
	 */
	private View view_line_bottom;
	/**
	 * Bottom spacer of the current non-basic section; it is hidden and cleared the first time a
	 * clickable "more" row is the last entry.
	 */
	private TextView txtv_bottom_space;
	/**
	 * Icon edge in unscaled pixels; multiplied by AppPublic.getResize(), so a factor of 2.0 gives
	 * a 150×150 icon.
	 */
	private int icon_base_size=75;
	private ResumeData mResumeData;
	/**
	 * Pending verify badge, taken from a content element that has is_verify but no nested content;
	 * the next addTitleTextView consumes it and clears it.
	 */
	private JSONObject jsonObjVerify;
	ResumeCenterViewPagerItems items;
	ViewPager viewPager;
	/**
	 * Tip pages built from the strength array, shared with the pager adapter and with the
	 * page-indicator update.
	 */
	ArrayList<ResumeCenterViewPagerItems> listTmp = new ArrayList<ResumeCenterViewPagerItems>();
	private String resume_id;
	public 	ResumeCenterViewPagerAdapter myViewPagerAdapter; 
	/**
	 * Raw score value string from the basic-data section; it stays "" when that JSON is missing or
	 * its value does not parse.
	 */
	private String score="";
	CircleImageView profile_image;
	/**
	 * Index of the current entry within its section; init resets it to 0 and ViewFactory
	 * increments it to decide where separators go.
	 */
	int curryPos=0;

	/**
	 * The whole view tree is built synchronously here, so mContext must be an AppPublic and the
	 * listener should be set before the user can click anything.
	 */
	public ResumeCenterView(Context mContext,LinearLayout needToAddViewLinear,ResumeData mResumeData,String resume_id) {
		this.mContext = mContext;
		this.resume_id=resume_id;
		dataList = mResumeData.getResumeData();
		this.mResumeData = mResumeData;
		this.needToAddViewLinear = needToAddViewLinear;
		init();
	}


	private void init() {
		for(HashMap map:dataList){
			// Reset per section so the separator count in ViewFactory starts again for each card.
			curryPos=0;
			LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
			View view_main_tmp = null;
			// The basic-data section is matched by its literal title and built entirely by
			// ViewFactoryDataBase; outside_title must be present or toString throws.
			if(map.get("outside_title").toString().equals("基本資料")){
				view_main_tmp = mLayoutInflater.inflate(R.layout.item_resume_center_base_data, null);
				linearLayout_base_main=(LinearLayout)view_main_tmp.findViewById(R.id.lin_base_data);
				layoutInflater_real = LayoutInflater.from(mLayoutInflater.getContext());
				ViewFactoryDataBase(view_main_tmp,map);

			}else{
				view_main_tmp = mLayoutInflater.inflate(R.layout.item_resume_center_base, null);
				linearLayout_base_main=(LinearLayout)view_main_tmp.findViewById(R.id.lin_to_addview);
				TextView txtv_item_title = (TextView)view_main_tmp.findViewById(R.id.txtv_base_title);
				ImageButton imgbtn_edit = (ImageButton)view_main_tmp.findViewById(R.id.imgbtn_edit);
				txtv_bottom_space = (TextView)view_main_tmp.findViewById(R.id.txtv_bottom_space);
				// An edit_api of "no" keeps the section edit button hidden; any other value shows
				// it and wires it to the listener.
				if(!map.get("edit_api").toString().equals("no")){
					imgbtn_edit.setVisibility(View.VISIBLE);
				}
				if(map.get("outside_title")!=null && !map.get("outside_title").toString().equals("")){
					txtv_item_title.setText(map.get("outside_title").toString());
					txtv_item_title.setVisibility(View.VISIBLE);
					if(!map.get("edit_api").toString().equals("no")){
						imgbtn_edit.setOnClickListener(onClickListener(map.get("edit_api").toString(),map.get("outside_title").toString(),null));
					}				
				}else{
					txtv_item_title.setVisibility(View.GONE);
					if(!map.get("edit_api").toString().equals("no")){
						imgbtn_edit.setOnClickListener(onClickListener(map.get("edit_api").toString(),"",null));
					}
				}




				// Entry count used to skip separators after the last entry; it stays 0 when the
				// section has no resume_data_total, and then no separators are added.
				int resume_data_total=0;
				layoutInflater_real = LayoutInflater.from(mLayoutInflater.getContext());
				int index=0;
				for(HashMap map_icon:(List<HashMap>)map.get("data")){
					// Missing title, icon or total fields fall back to "" or 0; the caught
					// exceptions only print a trace.
					String icon="",title="";
					try {
						title=map_icon.get("title").toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						icon=map_icon.get("icon").toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
					int total=0;
					try {
						total=Integer.parseInt(map_icon.get("total").toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(map.get("resume_data_total")!=null){
						try {
							resume_data_total=Integer.parseInt(map.get("resume_data_total").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					layoutInflater_real2 = LayoutInflater.from(layoutInflater_real.getContext());
					int ViewFactory_is_title=0;
					// The row mode comes from the icon and title: no icon gives a title card (mode
					// 2), an icon with a title gives titled rows (mode 3), and an icon alone gives
					// icon rows (mode 1).
					if(icon.equals("")){
						addResumeCenterBaseNoIcon(map_icon,title);
						ViewFactory_is_title=2;
					}else{
						addResumeCenterBaseIcon(map_icon);
						if(!title.equals("")){
							ViewFactory_is_title=3;
						}else{
							ViewFactory_is_title=1;
						}
					}
					// isLast compares the loop index with the data list size, while separators use
					// resume_data_total; the two counts can differ.
					ViewFactory(map_icon,title,ViewFactory_is_title,resume_data_total,total,index==((List<HashMap>)map.get("data")).size()-1);
					index++;
				}

			}
			// The section card is appended only after all its rows exist, so sections appear in
			// dataList order.
			needToAddViewLinear.addView(view_main_tmp);
		}



	}

	/**
	 * Sends resumeTipDisplayCount for one tip's api on a new thread, once for the first page and
	 * again on each page selection; the response is not read here.
	 */
	private void setPhotoCount(String api){
		new Thread(){
			public void run(){
				HashMap<String, String> maps=new HashMap<String, String>();
				maps.put("module", "resume");
				maps.put("action", "resumeTipDisplayCount");
				maps.put("mid", ((AppPublic)mContext).getM_id());
				maps.put("flag", "2");
				maps.put("chkKey", ((AppPublic)mContext).getChkKey());
				maps.put("resume_id", resume_id);
				maps.put("api",api);

				((AppPublic)mContext).ok_http(maps);
			}
		}.start();
	}

	/**
	 * Fills the basic-data card. Data entry 0 carries the photo URL and text lines, entry 1
	 * carries the score, comment and strength tips, and any later entries are ignored.
	 */
	private void ViewFactoryDataBase(View view_main,HashMap map){
		layoutInflater_real2 = LayoutInflater.from(layoutInflater_real.getContext());
		ImageView img_avatar=(ImageView)view_main.findViewById(R.id.img_avatar);
		profile_image = (CircleImageView) view_main.findViewById(R.id.profile_image);
		ImageButton imgb_tips=(ImageButton)view_main.findViewById(R.id.imgbtn_tips);
		LinearLayout lin_viewpager=(LinearLayout)view_main.findViewById(R.id.lin_resume_center_view_pager);
		LinearLayout lin_go_search=(LinearLayout)view_main.findViewById(R.id.lin_resume_center_go_search);
		TextView txtv_tips=(TextView)view_main.findViewById(R.id.txtv_tips);
		LinearLayout lin_resume_score=(LinearLayout)view_main.findViewById(R.id.lin_resume_score);
		if(map.get("edit_api")!=null){
			ImageButton imgbtn_edit=(ImageButton)view_main.findViewById(R.id.imgbtn_edit);
			imgbtn_edit.setVisibility(View.VISIBLE);
			imgbtn_edit.setOnClickListener(onClickListener(map.get("edit_api").toString(),"基本資料",null));
		}
		RoundCornerProgressBar progress_1 = (RoundCornerProgressBar) view_main.findViewById(R.id.progress_1);
		progress_1.setProgressColor(mContext.getResources().getColor(R.color.resume_center_orange));
		// Both bars have transparent backgrounds; progress_2 is held at 100 in gray as the full
		// track, and progress_1 draws the score over it on the same 0–100 scale.
		progress_1.setProgressBackgroundColor(Color.parseColor("#00000000"));
		progress_1.setMax(100);
		RoundCornerProgressBar progress_2 = (RoundCornerProgressBar) view_main.findViewById(R.id.progress_2);
		progress_2.setProgressColor(mContext.getResources().getColor(R.color.gray_section));
		progress_2.setProgressBackgroundColor(Color.parseColor("#00000000"));
		progress_2.setMax(100);
		progress_2.setProgress(100);
		// Resume mode "3" hides the score row, and the check at the tip pane also keeps the pane
		// closed in that mode.
		if(mResumeData.getResume_mode().equals("3")){
			lin_resume_score.setVisibility(View.GONE);
		}

		profile_image.setOnClickListener(onAvatarClick(profile_image));
		int index=0;
		for(HashMap d:(List<HashMap>)map.get("data")){
			switch (index) {
			case 0:
				try {
					JSONArray jsa = new JSONArray(d.get("content").toString());
					for(int j=0;j<jsa.length();j++){
						// An element whose edit_api contains "resumePhoto" supplies the avatar URL
						// instead of a text row; an empty URL leaves the avatar untouched.
						if(jsa.optJSONObject(j).optString("edit_api").toString().indexOf("resumePhoto")>=0){
							if(jsa.optJSONObject(j).optString("text")!=null && !jsa.optJSONObject(j).optString("text").equals("")){
								// Loads a square avatar of 400 × getResize pixels, showing the
								// loading drawable until it arrives and the error drawable on
								// failure.
								Picasso.get()
								.load(jsa.optJSONObject(j).optString("text"))
								.centerCrop()		
								.error(R.drawable.ic_avatar_error)
								.placeholder(R.drawable.ic_avatar_loading)
								.resize((int)(400.0*((AppPublic)mContext).getResize()),(int)(400.0*((AppPublic)mContext).getResize()))
								.into(profile_image);
							}
						}else{
							// Non-photo elements become single text rows in lin_base_data through
							// the one-argument addTextView.
							addTextView(jsa.optJSONObject(j));	
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					// Shows the score text and the comment text joined by two spaces. If the value
					// is not an integer, parsing throws after the text is set, so the bar and the
					// score field are left unchanged.
					txtv_tips.setText(new JSONObject(d.get("score").toString()).optString("text")+"  "+new JSONObject(d.get("comment").toString()).optString("text"));
					progress_1.setProgress(Integer.parseInt(new JSONObject(d.get("score").toString()).optString("value")));
					score=new JSONObject(d.get("score").toString()).optString("value");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if(d.get("strength")!=null){				
						imgb_tips.setVisibility(View.VISIBLE);

						JSONArray jsa_strength=new JSONArray(d.get("strength").toString());	
						lin_tips_temps=lin_viewpager;
						imgb_tips.setOnClickListener(onClickListener(lin_viewpager,imgb_tips));
						lin_go_search.setVisibility(View.GONE);
						// The tip pane starts open only when resume_tip_view is "open" and the
						// mode is not "3"; otherwise it starts closed, and the tips button toggles
						// it later.
						if(d.get("resume_tip_view").equals("open") && !mResumeData.getResume_mode().equals("3")){
							imgb_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tips_open));
							lin_viewpager.setVisibility(View.VISIBLE);
						}else{
							imgb_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tips_close));
							lin_viewpager.setVisibility(View.GONE);
						}


						for(int j=0;j<jsa_strength.length();j++){
							items=new ResumeCenterViewPagerItems();
							items.icon=jsa_strength.optJSONObject(j).optString("icon");
							items.title=jsa_strength.optJSONObject(j).optString("title");
							items.text=jsa_strength.optJSONObject(j).optString("content");
							items.edit_api=jsa_strength.optJSONObject(j).optString("edit_api");
							items.go_btn_text=jsa_strength.optJSONObject(j).optString("go_btn_text");
							items.skip_btn_text=jsa_strength.optJSONObject(j).optString("skip_btn_text");
							listTmp.add(items);					
						}
						viewPager=(ViewPager)view_main.findViewById(R.id.viewPager_big);
						ViewGroup group = (ViewGroup)view_main.findViewById(R.id.viewGroup);
						// The adapter receives the same listTmp list, so indicator updates can
						// reach views the adapter attached to these items.
						myViewPagerAdapter= new ResumeCenterViewPagerAdapter((AppPublic)mContext,listTmp,group,resume_id);
						viewPager.setAdapter(myViewPagerAdapter);
						viewPager.setCurrentItem(0);
						// The first page counts as viewed at once, because onPageSelected does not
						// fire for the initial item.
						setPhotoCount(myViewPagerAdapter.getApiName(0));
						viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
							@Override
							public void onPageScrollStateChanged(int arg0) {}
							@Override
							public void onPageScrolled(int arg0, float arg1,
									int arg2) {}
							@Override
							public void onPageSelected(int position) {
								// The modulo keeps the indicator index inside listTmp; for
								// example, position 5 with 3 tips selects indicator 2.
								setImageBackground(position % listTmp.size());
								setPhotoCount(myViewPagerAdapter.getApiName(position));
							}

							// Marks the selected indicator with icon_o and every other one with
							// icon_g. An exception on one item is swallowed so the remaining
							// indicators are still updated.
							private void setImageBackground(int selectItems) {   
								for(int i = 0; i < listTmp.size(); i++){ 
									try {
										if(i == selectItems){  
											listTmp.get(i).img_tips.setImageResource(R.drawable.icon_o);  
										} else {
											listTmp.get(i).img_tips.setImageResource(R.drawable.icon_g);   
										} 
									} catch (Exception e) {}
								}   
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}			
				break;
			default:
				break;
			}
			index++;
		}
	}

	/**
	 * Adds a plain text row to the section container through layoutInflater_real, so the
	 * basic-data card must be set as linearLayout_base_main first.
	 */
	private void addTextView(JSONObject jsa_content) {
		view_real = layoutInflater_real.inflate(R.layout.item_resume_center_istitle, null);
		TextView txtv_text=(TextView)view_real.findViewById(R.id.txtv_text);
		is_title_change(txtv_text, jsa_content.optBoolean("is_title"));
		txtv_text.setText(jsa_content.optString("text"));
		linearLayout_base_main.addView(view_real);
	}

	/**
	 * Renders one entry's content array into linearLayout_base_main2 in the given mode. Any
	 * failure in parsing or rendering is swallowed, yet curryPos still advances because the
	 * increment sits after the try.
	 */
	private void ViewFactory(HashMap map_icon_content,String title,int tmp_num,int data_total_num,int item_count,boolean isLast){
		try {
			JSONArray jsa_content=new JSONArray(map_icon_content.get("content").toString());

			for(int j=0;j<jsa_content.length();j++){
				// Elements without nested content are either a verify badge, held until the next
				// titled row, or a row drawn in the entry's mode.
				if(jsa_content.optJSONObject(j).isNull("content")){
					if(!jsa_content.optJSONObject(j).isNull("is_verify")){
						jsonObjVerify=jsa_content.optJSONObject(j);
					}else{
						switch (tmp_num) {
						case 1:
							addIconTextView(jsa_content.optJSONObject(j));
							break;
						case 2:
							addTextView(jsa_content.optJSONObject(j),title,isLast);
							break;
						case 3:
							addTitleTextView(title,jsa_content.optJSONObject(j));
							break;
						default:
							break;
						}
					}
				}else{
					// Elements with nested content show only the first object of that array,
					// indented under the element's own title.
					JSONObject content_jsa_content=jsa_content.optJSONObject(j).optJSONArray("content").optJSONObject(0);
					addTitleTextPendleftView(jsa_content.optJSONObject(j).optString("title"),content_jsa_content);
				}
			}

			// A separator follows only entries before the last counted one; with resume_data_total
			// 3, entries 0 and 1 get one and entry 2 does not. Mode 2 entries never get one here.
			if(tmp_num==1 && curryPos < data_total_num-1)
				addLineSpace();
			if(tmp_num==3 && curryPos < data_total_num-1)
				addLine();

		} catch (Exception e) {
			e.printStackTrace();
		}
		curryPos++;
	}

	/**
	 * Creates a title card with an optional edit button and makes its lin_to_addview the target
	 * for this entry's rows; the card is always attached.
	 */
	private void addResumeCenterBaseNoIcon(HashMap map_icon,String item_title) {
		view_real = layoutInflater_real.inflate(R.layout.item_resume_center_title, null);
		TextView txtv_base_title=(TextView)view_real.findViewById(R.id.txtv_base_title);
		txtv_base_title.setText(item_title);
		if(map_icon.get("edit_api")!=null){
			ImageButton imgbtn_edit=(ImageButton)view_real.findViewById(R.id.imgbtn_edit);
			imgbtn_edit.setVisibility(View.VISIBLE);
			imgbtn_edit.setOnClickListener(onClickListener(map_icon.get("edit_api").toString(),item_title,null));
		}

		linearLayout_base_main2=(LinearLayout)view_real.findViewById(R.id.lin_to_addview);
		linearLayout_base_main.addView(view_real);
	}

	/**
	 * Creates an icon card whose lin_main receives this entry's rows; the icon is scaled from
	 * icon_base_size.
	 */
	private void addResumeCenterBaseIcon(HashMap map_icon_content) {
		view_real = layoutInflater_real.inflate(R.layout.item_resume_center_base_icon, null);
		ImageView img_tips_icon=(ImageView)view_real.findViewById(R.id.img_tips_icon);
		Picasso.get()
		.load(map_icon_content.get("icon").toString())
		.resize((int)(((double)icon_base_size)*((AppPublic)mContext).getResize()), (int)(((double)icon_base_size)*((AppPublic)mContext).getResize()))
		.into(img_tips_icon);

		linearLayout_base_main2=(LinearLayout)view_real.findViewById(R.id.lin_main);
		// The card is attached only when the entry has content; otherwise ViewFactory's toString
		// on the missing content throws and is caught, so no rows are added.
		if(map_icon_content.get("content")!=null){
			linearLayout_base_main.addView(view_real);
		}
	}

	/**
	 * Titled row; if a verify badge is pending, it is shown beside this row and then cleared, so
	 * each badge attaches to exactly one row.
	 */
	private void addTitleTextView(String subtitle,JSONObject jsa_content_text_find) {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_onetext, null);
		TextView txtv_title=(TextView)view_real2.findViewById(R.id.txtv_title);
		TextView txtv_text=(TextView)view_real2.findViewById(R.id.txtv_text);
		if(jsonObjVerify!=null){
			JSONObject tmpjsa=jsonObjVerify;
			jsonObjVerify=null;
			TextView txtv_sub_title=(TextView)view_real2.findViewById(R.id.txtv_sub_title);
			txtv_sub_title.setText(tmpjsa.optString("text"));
			txtv_sub_title.setVisibility(View.VISIBLE);
			// A verified badge is a plain blue label. An unverified one becomes a button that
			// sends its edit_api, the row title and this row's content object to the listener.
			if(tmpjsa.optBoolean("is_verify")){
				txtv_sub_title.setTextColor(mContext.getResources().getColor(R.color.text_blue_twilight));
				txtv_sub_title.setBackground(mContext.getResources().getDrawable(R.drawable.ic_verift_cycle_none));
			}else{
				txtv_sub_title.setTextColor(mContext.getResources().getColor(R.color.white));
				txtv_sub_title.setBackground(mContext.getResources().getDrawable(R.drawable.btn_resume_center_verify));
				txtv_sub_title.setOnClickListener(onClickListener(tmpjsa.optString("edit_api"),subtitle,jsa_content_text_find));
			}

		}
		txtv_title.setText(subtitle);
		txtv_text.setText(jsa_content_text_find.optString("text"));
		is_title_change(txtv_text,jsa_content_text_find.optBoolean("is_title"));
		linearLayout_base_main2.addView(view_real2);
	}

	private void addTitleTextPendleftView(String title,JSONObject jsa_content_text_find) {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_istitle_pendleft, null);
		TextView txtv_text=(TextView)view_real2.findViewById(R.id.txtv_text);
		TextView txtv_title=(TextView)view_real2.findViewById(R.id.txtv_title);
		View view_line = view_real2.findViewById(R.id.view_line);
		txtv_title.setText(title);
		txtv_title.setVisibility(View.VISIBLE);
		// This row's divider is remembered so that a following clickable row can hide it.
		view_line_bottom=view_line;
		view_line_bottom.setVisibility(View.VISIBLE);
		txtv_text.setText(jsa_content_text_find.optString("text"));
		is_title_change(txtv_text, jsa_content_text_find.optBoolean("is_title"));
		linearLayout_base_main2.addView(view_real2);
	}

	/**
	 * Entries with edit_api become clickable "more" rows; entries without it become plain rows
	 * whose divider is shown and remembered.
	 */
	private void addTextView(JSONObject d,String item_title,boolean is_last) {		
		if(!d.isNull("edit_api")){
			view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_more, null);
			TextView txtv_text=(TextView)view_real2.findViewById(R.id.txtv_text);
			LinearLayout lin_main=(LinearLayout)view_real2.findViewById(R.id.lin_main);
			lin_main.setOnClickListener(onClickListener(d.optString("edit_api"), item_title,null));	
			// Hides the divider left by the previous plain row and forgets it, so it is not hidden
			// again.
			if(view_line_bottom!=null){
				view_line_bottom.setVisibility(View.GONE);
				view_line_bottom=null;
			}
			txtv_text.setText(d.optString("text"));
			linearLayout_base_main2.addView(view_real2);
			// A "more" row that is not last gets a full-width line. The last one instead hides the
			// section's bottom spacer, once per section.
			if(!is_last){
				addLineFull();
			}else{
				if(txtv_bottom_space!=null){
					txtv_bottom_space.setVisibility(View.GONE);
					txtv_bottom_space=null;
				}
			}

		}else{
			view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_istitle, null);
			View view_line = view_real2.findViewById(R.id.view_line);
			TextView txtv_text=(TextView)view_real2.findViewById(R.id.txtv_text);
			view_line_bottom=view_line;
			view_line_bottom.setVisibility(View.VISIBLE);
			is_title_change(txtv_text, d.optBoolean("is_title"));
			txtv_text.setText(d.optString("text"));	
			linearLayout_base_main2.addView(view_real2);
		}
	}

	private void addIconTextView(JSONObject jsa_content_text_find) {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_istitle_icon, null);
		TextView txtv_text=(TextView)view_real2.findViewById(R.id.txtv_text);
		txtv_text.setText(jsa_content_text_find.optString("text"));
		is_title_change(txtv_text, jsa_content_text_find.optBoolean("is_title"));
		linearLayout_base_main2.addView(view_real2);
	}

	/**
	 * Title text is 18 and black, other text 16 and gray; TextView.setTextSize(float) uses
	 * scaled-pixel units. Callers pass optBoolean results, so this is never null.
	 */
	private void is_title_change(TextView txtv_text, Boolean is_title) {
		if(is_title){
			txtv_text.setTextSize(18);
			txtv_text.setTextColor(mContext.getResources().getColor(R.color.resume_center_black));
		}else{
			txtv_text.setTextSize(16);
			txtv_text.setTextColor(mContext.getResources().getColor(R.color.resume_center_gray));			
		}
	}

	/**
	 * The three separator helpers differ only in their layout, and each appends to the current
	 * entry container.
	 */
	private void addLineSpace() {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_line_space, null);
		linearLayout_base_main2.addView(view_real2);
	}

	private void addLineFull() {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_line_full, null);
		linearLayout_base_main2.addView(view_real2);
	}

	private void addLine() {
		view_real2 = layoutInflater_real2.inflate(R.layout.item_resume_center_line, null);
		linearLayout_base_main2.addView(view_real2);
	}

	/**
	 * Every avatar tap opens the upload dialog with fromTip false; the view argument is not used.
	 */
	private View.OnClickListener onAvatarClick(final ImageView view) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {		
				uploadPhotoDialog(false);
			}
		};
	}
	
	/**
	 * Sends getResumeData with type 1, plus from=tip when the dialog was opened from a tip, on a
	 * new thread before the photo dialog shows.
	 */
	private void setPhotoCount(boolean fromTip){
		new Thread(){
			public void run(){
				HashMap<String, String> maps=new HashMap<String, String>();
				maps.put("module", "resume");
				maps.put("action", "getResumeData");
				maps.put("mid", ((AppPublic)mContext).getM_id());
				maps.put("flag", "2");
				maps.put("chkKey", ((AppPublic)mContext).getChkKey());
				maps.put("type", "1");
				if(fromTip)
					maps.put("from","tip");

				((AppPublic)mContext).ok_http(maps);
			}
		}.start();
	}

	/**
	 * Public so tip pages can open the same dialog with fromTip true. The chosen source, the
	 * avatar view and the dialog go to ResumePhoto.
	 */
	public void uploadPhotoDialog(final boolean fromTip) {
		setPhotoCount(fromTip);
		ResumeCenterDialog mResumeCenterDialog = new ResumeCenterDialog(mContext);
		mResumeCenterDialog.showAvatarPhotoDialog();
		mResumeCenterDialog.setmDialogAvatarClickListener(new ResumeCenterDialog.DialogAvatarClickListener() {
			@Override
			public void onAvatarClick(String mWhich,Dialog mDialog) {
				ResumePhoto photo = new ResumePhoto((AppPublic)mContext,mWhich,profile_image,mDialog,fromTip);
				photo.setPhotoResult(new ResumePhoto.PhotoResult() {
					@Override
					public void onWorks() {}
					@Override
					public void onResult(JSONObject resultData) {
						// After a photo result the listener receives "reFresh" with an empty title
						// and null content; like every listener call here, there is no null check,
						// so the listener must be set first.
						mIntentOnClickListener.onIntentClick("reFresh", "", null);
					}
				});
			}

		});
	}

	/**
	 * Receives every edit, verify and refresh action as api name, title and optional content
	 * object.
	 */
	private IntentOnClickListener mIntentOnClickListener;
	public void setIntentOnClickListener(IntentOnClickListener listener) {
		this.mIntentOnClickListener = listener;
	}

	public interface IntentOnClickListener{
		public void onIntentClick(String api_name, String item_title,JSONObject jsa_content_text_find);
	}

	/**
	 * Points at the tip pager container once strength tips are built; it stays null when the
	 * basic-data section has no strength entry.
	 */
	public LinearLayout lin_tips_temps;

	/**
	 * Toggles the tip pane between GONE and VISIBLE and swaps the open and closed icons to match.
	 */
	private View.OnClickListener onClickListener(final LinearLayout lin_viewpager,	final ImageButton imgbtn_tips) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(lin_viewpager.getVisibility()==View.GONE){
					lin_viewpager.setVisibility(View.VISIBLE);
					imgbtn_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tips_open));
				}else{
					lin_viewpager.setVisibility(View.GONE);
					imgbtn_tips.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_tips_close));
				}
			}
		};
	}

	/**
	 * Captures the edit api, title and content object when the listener is created and forwards
	 * them unchanged on each click.
	 */
	private View.OnClickListener onClickListener(final String api_name, final String item_title,final JSONObject jsa_content_text_find) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				mIntentOnClickListener.onIntentClick(api_name,item_title,jsa_content_text_find);
			}
		};
	}
}
