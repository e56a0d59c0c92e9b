/*
 * Binds a list of SearchResultItems to list rows, drawing each row as a job row with title,
 * company, area, date, salary, star and badges, as an optional dismissible notice panel, or, for
 * items flagged isfees, as a full-width image fetched over HTTP and cached by URL in pic_list.
 * getView records each row's views in maps keyed by the position written as a decimal string.
 * Three shared touch listeners read the row position back from the touched view's tag and use
 * those maps to recolour the row, open a detail or web page, or toggle collection. The history
 * string of read ids drives read/unread colouring and is replaced whenever a job row is opened, so
 * the listeners depend on getView having already bound that position.
 */
package tw.com.ixralor.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.CollectManger;
import tw.com.ixralor.Intents;
import tw.com.ixralor.SearchResultItems;
import tw.com.ixralor.R;

/**
 * The list handed to super is also kept as mSearchResult, and getView and every listener index
 * into mSearchResult directly.
 */
public class MySearchResultAdapter extends ArrayAdapter<SearchResultItems> {
	LayoutInflater inflater;
	CollectManger mCollectManger;
	ArrayList<SearchResultItems> mSearchResult;
	private AppPublic appPublic;
	Intents mIntents;
	/**
	 * Used only for items with isCase: the URL has its "caseid" text replaced by the item's key
	 * before opening. The defaults are overwritten by the constructor.
	 */
	private String case_open_type="2",case_open_url="";
	/**
	 * Set to true by c_icon_touch when a star tap happens while chkLogin() is false; it is public
	 * so the owner can read it after login.
	 */
	public boolean isRelogin;
	/**
	 * These maps are only put into, in getView, never removed from, so each key holds the views
	 * last bound for that position.
	 */
	public HashMap<String, ImageView> c_icon_arrayList;
	public HashMap<String, LinearLayout> loading_arrayList;
	public HashMap<String, LinearLayout> lin_main_arrayList;
	public HashMap<String, TextView> text_row1;
	/**
	 * Maps a position string to the hideId bound there; go_next_touch reads it on cancel to decide
	 * the read colour.
	 */
	public HashMap<String, String> idsList;
	/**
	 * Download cache of decoded ad images keyed by adImageURL; nothing in this adapter clears it.
	 */
	public HashMap<String, Bitmap> pic_list;
	/**
	 * Ids of opened jobs; read state is decided with history.contains(id), and go_next_touch
	 * replaces it with the return of saveHistory.
	 */
	private String history = "";
	/**
	 * Largest vertical movement, in pixels from MotionEvent.getY, between down and up that still
	 * counts as a tap: down at 100 and up at 135 gives 35, a tap; up at 150 gives 50, ignored.
	 */
	private int click = 40;

	public MySearchResultAdapter(AppPublic appPublic, Intents mIntents, CollectManger mCollectManger, boolean isRelogin, String case_open_type, 
			String case_open_url, String history, ArrayList<SearchResultItems> mSearchResult) {
		// super receives item_3row, but getView inflates item_3row_joblist itself and never defers
		// to super.
		super(appPublic, R.layout.item_3row, mSearchResult);
		this.history =history;
		this.mIntents = mIntents;
		this.case_open_url = case_open_url;
		this.case_open_type = case_open_type;
		this.isRelogin = isRelogin;
		this.mCollectManger = mCollectManger;
		this.mSearchResult = mSearchResult;
		this.appPublic = appPublic;
		// getContext() is the appPublic handed to super, so inflation uses that context.
		inflater = LayoutInflater.from(getContext());
		pic_list = new HashMap<String, Bitmap>();

		c_icon_arrayList = new HashMap<String, ImageView>();
		loading_arrayList = new HashMap<String, LinearLayout>();
		lin_main_arrayList = new HashMap<String, LinearLayout>();
		text_row1 = new HashMap<String, TextView>();
		idsList = new HashMap<String, String>();
	}

	/**
	 * Handles the row body (constraint_goNext). It reacts to down, up and cancel with no movement
	 * check, and any exception, such as a missing map entry, is swallowed while the event is still
	 * consumed.
	 */
	View.OnTouchListener go_next_touch = new View.OnTouchListener() {
		float xD, xU;

		public boolean onTouch(View v, MotionEvent event) {
			// The tag is the Integer position set in getView; it is parsed back through its string
			// form.
			int pos = Integer.parseInt(v.getTag().toString());
			SearchResultItems objItem ;
			try {
				objItem = mSearchResult.get(pos);
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					xD = event.getY(); // 取得按下時的座標
					// Only non-case rows get the pressed highlight; case rows keep their colour.
					if (!objItem.isCase)
						lin_main_arrayList.get("" + pos).setBackgroundColor(
								appPublic.getResources().getColor(R.color.itemClick)); // 填入你想要的顏色
					break;

				case MotionEvent.ACTION_UP:
					// Case items open a web page instead of the job detail; their key replaces the
					// literal "caseid" in case_open_url.
					if (objItem.isCase)
						mIntents.intentWebPage(case_open_type,case_open_url.replace("caseid", objItem.key));
					else{
						// After release the row takes pale for sort_by "11" and def_background
						// otherwise, the same background getView gives a row already in history.
						if (objItem.sort_by.equals("11")){
							lin_main_arrayList.get("" + pos).setBackgroundColor(
									appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
						}else{
							lin_main_arrayList.get("" + pos).setBackgroundColor(
									appPublic.getResources().getColor(R.color.def_background)); // 填入你想要的顏色
						}

						// The title turns to the read colour straight away so the row looks read
						// before any rebind.
						text_row1.get("" + pos).setTextColor(appPublic.getResources().getColor(R.color.read_before)); // 填入你想要的顏色
						// 儲存歷程
						history = appPublic.saveHistory("jobSearchResult", mSearchResult.get(pos).hideId);
						Intent it = new Intent(appPublic, tw.com.ixralor.JobDetail.class);
						Bundle bd = new Bundle();
						bd.putString("jobKey", mSearchResult.get(pos).hideId);

						// BACK_ACT passes the current layout from appPublic.getLayout() along with
						// the job key.
						bd.putInt("BACK_ACT", appPublic.getLayout());
						it.putExtras(bd);
						appPublic.startActivity(it);
						// pageChange(2) runs after startActivity has been called.
						appPublic.pageChange(2);
						
					}
					break;

				// Cancel restores the colour getView would pick: pale for sort_by "11",
				// def_background if history contains the id stored in idsList for this position,
				// otherwise white.
				case MotionEvent.ACTION_CANCEL:
					if (!objItem.isCase){
						if (objItem.sort_by.equals("11")){
							lin_main_arrayList.get("" + pos).setBackgroundColor(
									appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
						}else if (history.contains(idsList.get("" + pos)))
							lin_main_arrayList.get("" + pos).setBackgroundColor(
									appPublic.getResources().getColor(R.color.def_background)); // 填入你想要的顏色
						else
							lin_main_arrayList.get("" + pos).setBackgroundColor(
									appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色
					}
					break;
				}
			} catch (Exception e) {

			}

			// Every event is consumed, so the row receives no other click or long-click handling.
			return true;
		}
	};

	/**
	 * Handles the full-width ad image. Only a press and release whose vertical distance is within
	 * click opens the ad; down only records y.
	 */
	View.OnTouchListener fees_touch = new View.OnTouchListener() {
		float xD, xU;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			float movePoint;
			int pos = Integer.parseInt(v.getTag().toString());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xD = event.getY(); // 取得按下時的座標
				break;

			case MotionEvent.ACTION_UP:
				try {
					xU = event.getY(); // 取得放開時的座標
					movePoint = xU - xD;
					// A fresh Intents built from appPublic is used here rather than the mIntents
					// field.
					Intents intents = new Intents(appPublic);
					// Target precedence is isGooglePlay, then isToApp, then the web URL. For a web
					// URL, each "&amp;" becomes "&", so "p?a=1&amp;b=2" opens as "p?a=1&b=2".
					if (Math.abs(movePoint) <= click) {
						boolean isGooglePlay = mSearchResult.get(pos).isGooglePlay;
						boolean isToApp = mSearchResult.get(pos).isToApp;
						if (isGooglePlay)
							intents.intentGooglePlay(mSearchResult.get(pos).a_id, mSearchResult.get(pos).hide_market_id);
						else if (isToApp)
							intents.intentToApp(mSearchResult.get(pos).className, mSearchResult.get(pos).a_id, mSearchResult.get(pos).keyId);
						else
							intents.intentWebPage(mSearchResult.get(pos).target, mSearchResult.get(pos).adUrl.replaceAll("&amp;", "&"));
					}
				} catch (Exception e) {

				}
				break;
			}
			return true;
		}
	};

	/**
	 * Handles the star area: it highlights on down, restores the colour on up or cancel, and
	 * toggles collection on a tap.
	 */
	View.OnTouchListener c_icon_touch = new View.OnTouchListener() {
		float xD, xU;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int pos = Integer.parseInt(v.getTag().toString());
			try {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					xD = event.getY(); // 取得按下時的座標
					lin_main_arrayList.get("" + pos).setBackgroundColor(appPublic.getResources().getColor(R.color.itemClick)); // 填入你想要的顏色
					break;

				case MotionEvent.ACTION_UP:
					// The restore order matches go_next_touch's cancel case, except that the id
					// comes from the item's hideId rather than idsList.
					if (mSearchResult.get(pos).sort_by.equals("11"))
						lin_main_arrayList.get("" + pos).setBackgroundColor(
								appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
					else if (history.contains(mSearchResult.get(pos).hideId))
						lin_main_arrayList.get("" + pos).setBackgroundColor(
								appPublic.getResources().getColor(R.color.def_background)); // 填入你想要的顏色
					else
						lin_main_arrayList.get("" + pos).setBackgroundColor(
								appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色

                    // The login check comes before the movement check, so while logged out even a
                    // drag that ends here triggers reLogin and sets isRelogin.
                    if (appPublic.chkLogin()) {
                        float movePoint = 0;
                        xU = event.getY(); // 取得放開時的座標
                        movePoint = xU - xD; // 兩點間的y軸差
                        if (Math.abs(movePoint) <= click) {
                            // isCollect(0, id) decides the direction. The row's loading view and
                            // star icon are passed so CollectManger can update them for this row.
                            if (appPublic.isCollect(0, mSearchResult.get(pos).hideId))
                                mCollectManger.UncollectJOb(mSearchResult.get(pos).hideId, loading_arrayList.get("" + pos), c_icon_arrayList.get("" + pos));
                            else {
                                // Tracking events are sent only when collecting, not when
                                // uncollecting.
                                mCollectManger.Collect(mSearchResult.get(pos).hideId, loading_arrayList.get("" + pos), c_icon_arrayList.get("" + pos));
                                //GA
                                appPublic.goTrackerEvent("收藏職缺", "收藏:" + mSearchResult.get(pos).name+ ":" + mSearchResult.get(pos).hideId);

                                //Facebook收藏
                                appPublic.goTrackerEventFB("收藏職缺", "收藏:" + mSearchResult.get(pos).name+ ":" + mSearchResult.get(pos).hideId);
                                appPublic.goTrackerEventFB("fb_mobile_add_to_cart","");
                            }
                        }
                    } else {
                        appPublic.reLogin(appPublic.getLayout());
                        isRelogin = true;
                    }
					break;

                case MotionEvent.ACTION_CANCEL:
                    if (mSearchResult.get(pos).sort_by.equals("11"))
                        lin_main_arrayList.get("" + pos).setBackgroundColor(
                                appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
                    else if (history.contains(mSearchResult.get(pos).hideId))
                        lin_main_arrayList.get("" + pos).setBackgroundColor(
                                appPublic.getResources().getColor(R.color.def_background)); // 填入你想要的顏色
                    else
                        lin_main_arrayList.get("" + pos).setBackgroundColor(
                                appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色
                    break;

            }
            } catch (Exception e) {
            }
            return true;
        }
    };

	/**
	 * Positions at or beyond the list size return convertView as passed, without binding.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < mSearchResult.size()) {
			KLog.d("devlog4489" , "pos:"+position);
			final SearchResultItems objItem = mSearchResult.get(position);
			final ViewHolder viewHolder;
			// A new row is inflated only when no recycled view is given. Its ViewHolder caches the
			// child lookups and is stored as the row's own tag, while child views carry the
			// position as their tags.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_3row_joblist, null);

				viewHolder = new ViewHolder();
				viewHolder.c_icon = (ImageView) convertView.findViewById(R.id.c_icon);
				viewHolder.hideId = (TextView) convertView.findViewById(R.id.hideId);
				viewHolder.txtv_c3 = (TextView) convertView.findViewById(R.id.txtv_c3);
				viewHolder.linear_main = (LinearLayout) convertView.findViewById(R.id.linear_main);
				viewHolder.txtv_row1 = (TextView) convertView.findViewById(R.id.txtv_row1);
				viewHolder.txtv_row2 = (TextView) convertView.findViewById(R.id.txtv_row2);
				viewHolder.txtv_row3 = (TextView) convertView.findViewById(R.id.txtv_row3);
				viewHolder.txt_hidd_isfees = (TextView) convertView.findViewById(R.id.txt_hidd_isfees);
				viewHolder.constraint_content = (ConstraintLayout)convertView.findViewById(R.id.constraint_content);
				viewHolder.lin_loading = (LinearLayout) convertView.findViewById(R.id.lin_loading);
				viewHolder.constraint_goNext = (ConstraintLayout)convertView.findViewById(R.id.constraint_goNext);
                viewHolder.constraint_icon = (ConstraintLayout)convertView.findViewById(R.id.constraint_icon);

				viewHolder.txt_hidd_adUrl = (TextView) convertView.findViewById(R.id.txt_hidd_adUrl);
				viewHolder.hide_market_id = (TextView) convertView.findViewById(R.id.hide_market_id);
				viewHolder.txtv_salary = (TextView) convertView.findViewById(R.id.txtv_salary);
                viewHolder.fees = (ImageView) convertView.findViewById(R.id.fees);
                viewHolder.img_urgent = (ImageView) convertView.findViewById(R.id.img_urgent);
                viewHolder.img_new = (ImageView) convertView.findViewById(R.id.img_new);
                viewHolder.txtv_case = (TextView) convertView.findViewById(R.id.txtv_case);
                viewHolder.text_fast_response= (TextView) convertView.findViewById(R.id.text_fast_response);
                viewHolder.txtv_title = (TextView) convertView.findViewById(R.id.txtv_title);
                viewHolder.txtv_text = (TextView) convertView.findViewById(R.id.txtv_text);
                viewHolder.btn_left=(Button) convertView.findViewById(R.id.btn_left);
                viewHolder.btn_right =(Button) convertView.findViewById(R.id.btn_right);
                viewHolder.constraint_showtext = (ConstraintLayout) convertView.findViewById(R.id.constraint_showtext);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}





                KLog.d("devlog4489" , "pos:"+position);
                KLog.d("devlog5585",objItem.isShowText+"");
                // The notice panel is filled and shown only while isShowText is true and showOnce
                // is still false; once showOnce is set, a later bind hides it.
                if(objItem.isShowText){
                if (!objItem.showOnce) {
                    KLog.d("devlog5585",objItem.showTextTitle+"");
                    viewHolder.txtv_title.setText(objItem.showTextTitle);
                    viewHolder.txtv_text.setText(objItem.showTextText);
                    viewHolder.btn_right.setText(objItem.btn_right_text);
                    // A null or empty left label removes the left button from the layout.
                    if(objItem.btn_left_text==null || objItem.btn_left_text.equals("")){
                        viewHolder.btn_left.setVisibility(View.GONE);
                    }else {
                        viewHolder.btn_left.setText(objItem.btn_left_text);
                        viewHolder.btn_left.setVisibility(View.VISIBLE);
                    }

                    viewHolder.constraint_showtext.setVisibility(View.VISIBLE);
                    viewHolder.constraint_content.setVisibility(View.GONE);
                    // Listeners are recreated on every bind so that they capture this bind's item
                    // and holder.
                    viewHolder.btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collapses the panel from its current height to zero. showOnce makes
                            // later binds hide it, and the show type is cleared in appPublic.
                            show(viewHolder.constraint_showtext, viewHolder.constraint_showtext.getHeight());
                            objItem.showOnce = true;
                            appPublic.setShowType("");

                            // Only when the right button label equals this literal is ResumeCenter
                            // opened after dismissal.
                            if(objItem.btn_right_text.equals("前往填寫")) {
                                Intent intentLoad = new Intent();
                                Bundle bdLoad = new Bundle();
                                intentLoad.setClass(appPublic.getCont(), tw.com.ixralor.Resume.ResumeCenter.class);
                                appPublic.startActivity(intentLoad);
                            }
                        }
                    });
                    viewHolder.btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left button dismisses the same way as the right but never
                            // navigates.
                            appPublic.setShowType("");
                            objItem.showOnce = true;
                            show(viewHolder.constraint_showtext, viewHolder.constraint_showtext.getHeight());
                        }
                    });
                } else {
                    viewHolder.constraint_showtext.setVisibility(View.GONE);
                }

            }
            else
            {
                viewHolder.constraint_showtext.setVisibility(View.GONE);
            }

    viewHolder.linear_main.setVisibility(View.VISIBLE);

    // These entries let the touch listeners reach this row's views by position; idsList keeps the
    // id that go_next_touch checks on cancel.
    c_icon_arrayList.put("" + position, viewHolder.c_icon);
    loading_arrayList.put("" + position, viewHolder.lin_loading);
    lin_main_arrayList.put("" + position, viewHolder.linear_main);
    text_row1.put("" + position, viewHolder.txtv_row1);
    idsList.put("" + position, objItem.hideId);

    // Each touchable child carries its position as an Integer tag, which the listeners parse and
    // onPostExecute compares.
    viewHolder.constraint_icon.setTag(position);
    viewHolder.constraint_icon.setOnTouchListener(c_icon_touch);
    viewHolder.constraint_goNext.setTag(position);
    viewHolder.constraint_goNext.setOnTouchListener(go_next_touch);
    viewHolder.fees.setTag(position);
    viewHolder.fees.setOnTouchListener(fees_touch);

    // Rows without isfees show the text content; isfees rows show the ad image instead.
    if (!objItem.isfees) {
        /******************************/
        viewHolder.txtv_row1.setText(objItem.name);
        viewHolder.txtv_row2.setText(objItem.comp_name);

        // A non-empty fast_response shows the fast-response badge; an empty one hides it.
        if (!objItem.fast_response.equals("")) {
           viewHolder.text_fast_response.setVisibility(View.VISIBLE);
            viewHolder.txtv_row2.setText(objItem.comp_name);
        } else {
            viewHolder.text_fast_response.setVisibility(View.GONE);
        }


        viewHolder.txtv_row3.setText(objItem.area);
        viewHolder.txtv_c3.setText(objItem.date);
        // These hidden views receive name, adUrl and hideId in that order; this adapter never
        // reads them back.
        viewHolder.txt_hidd_adUrl.setText(objItem.name);
        viewHolder.hideId.setText(objItem.adUrl);
        viewHolder.hide_market_id.setText(objItem.hideId);/* 工作編號 hidden欄位 */
        viewHolder.txtv_salary.setText(objItem.salary);

        // Case rows swap the star for the case label. Other rows show the filled star c_star_y if
        // already collected, or c_star if not.
        if (objItem.isCase) {
            viewHolder.constraint_icon.setVisibility(View.GONE);
            viewHolder.txtv_case.setVisibility(View.VISIBLE);
        } else {
            if (appPublic.isCollect(0, objItem.hideId)) {
                viewHolder.constraint_icon.setVisibility(View.VISIBLE);
                viewHolder.txtv_case.setVisibility(View.GONE);
                appPublic.setImage(viewHolder.c_icon, R.drawable.c_star_y);
            } else {
                viewHolder.constraint_icon.setVisibility(View.VISIBLE);
                viewHolder.txtv_case.setVisibility(View.GONE);
                appPublic.setImage(viewHolder.c_icon, R.drawable.c_star);
            }
        }

            // These two views are looked up on every bind rather than cached in the ViewHolder.
            ConstraintLayout layout = (ConstraintLayout) convertView.findViewById(R.id.constraintLayout_image);
            ImageView alreadyActive = (ImageView) convertView.findViewById(R.id.already_active);

            // The date text colour is reset each bind, because a recycled row may have been a case
            // row with orange text.
            viewHolder.txtv_c3.setTextColor(appPublic.getResources().getColor(R.color.gray_90));
            viewHolder.txtv_c3.setText(objItem.date);
            // Badge precedence is case, then hurry "1", then isJobActive, then none. sort_by "10"
            // then adds the new badge, and a visible alreadyActive hides both other badges. For an
            // active job with sort_by "10", the third branch shows alreadyActive, the next check
            // shows img_new, and the last check hides it again.
            if (objItem.isCase) {
                viewHolder.txtv_c3.setTextColor(appPublic.getResources().getColor(R.color.text_orange_pinkish));
                layout.setVisibility(View.GONE);
                viewHolder.img_urgent.setVisibility(View.GONE);
                viewHolder.img_new.setVisibility(View.GONE);
            } else if ("1".equals(objItem.hurry)) { // 若優先顯示, 則秀出急件圖示
                layout.setVisibility(View.VISIBLE);// 急件圖示
                alreadyActive.setVisibility(View.GONE);
                viewHolder.img_urgent.setVisibility(View.VISIBLE);
                viewHolder.img_new.setVisibility(View.GONE);
            } else if (appPublic.isJobActive(objItem.hideId)) {
                layout.setVisibility(View.VISIBLE);
                alreadyActive.setVisibility(View.VISIBLE);
                viewHolder.img_urgent.setVisibility(View.GONE);
                viewHolder.img_new.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.GONE);
                alreadyActive.setVisibility(View.GONE);
                viewHolder.img_urgent.setVisibility(View.GONE);
                viewHolder.img_new.setVisibility(View.GONE);
            }
            if (objItem.sort_by.equals("10")) {
                layout.setVisibility(View.VISIBLE);
                viewHolder.img_new.setVisibility(View.VISIBLE);
            }
            if (alreadyActive.getVisibility() == View.VISIBLE) {
                viewHolder.img_urgent.setVisibility(View.GONE);
                viewHolder.img_new.setVisibility(View.GONE);
            }
            //3個Icon互動之間的等距
            if (viewHolder.text_fast_response.getVisibility() == View.VISIBLE) {
                if (layout.getVisibility() == View.VISIBLE) {
                    viewHolder.txtv_c3.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.eight_dp));
                }
                else {
                    viewHolder.txtv_c3.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.three_dp));
                }
            }
            else {
                if (layout.getVisibility() == View.VISIBLE){
                    viewHolder.txtv_c3.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.three_dp));
                }
                else{
                    viewHolder.txtv_c3.setPadding(0, 0, 0, getContext().getResources().getDimensionPixelOffset(R.dimen.one_dp));
                }
            }

		/* 已讀未讀 */
            if (!"".equals(history) && history.length() > 0) {
                if (objItem.isCase) {
                    viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色
                    viewHolder.txtv_row1.setTextColor(appPublic.getResources().getColor(R.color.not_read_before));
                } else if (objItem.sort_by.equals("11")){
                    viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
                } else {
                    if (history.contains(objItem.hideId)) {
                        viewHolder.txtv_row1.setTextColor(appPublic.getResources().getColor(R.color.read_before));
                        viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.def_background)); // 填入你想要的顏色
                    } else {
                        viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色
                        viewHolder.txtv_row1.setTextColor(appPublic.getResources().getColor(R.color.not_read_before));
                    }
                }
            } else {
                // With an empty history no row counts as read: sort_by "11" is pale, and every
                // other row is white with the unread title colour.
                if (objItem.sort_by.equals("11"))
                    viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.pale)); // 填入你想要的顏色
                else {
                    viewHolder.linear_main.setBackgroundColor(appPublic.getResources().getColor(R.color.white)); // 填入你想要的顏色
                    viewHolder.txtv_row1.setTextColor(appPublic.getResources().getColor(R.color.not_read_before));
                }

            }

            // Text rows always hide the ad image view and show the content block, whatever the
            // notice branch set earlier.
            viewHolder.fees.setVisibility(View.GONE);
            viewHolder.constraint_content.setVisibility(View.VISIBLE);
        /******************************/
    } else {
        // isfees rows key the image by adImageURL. On a cache miss an AsyncTask downloads it; on a
        // hit the cached bitmap is shown at once.
        String pic_path = objItem.adImageURL;
        final ImageView fees_tmp = viewHolder.fees;
        final ConstraintLayout content_tmp = viewHolder.constraint_content;
        final ConstraintLayout showtext = viewHolder.constraint_showtext;
        // The position is copied so onPostExecute can tell whether the fees view has since been
        // rebound to another row.
        final int fees_pos = position;
        if (pic_list.get(pic_path) == null) {
            // doInBackground runs the network fetch off the main thread; onPostExecute runs on the
            // main thread, where touching views is allowed.
            new AsyncTask<String, Void, Bitmap>() {

                String pic_path_tmp = "";

                @Override
                protected Bitmap doInBackground(String... params) {
                    pic_path_tmp = params[0];
                    try {
                        return getPic_Bitmap(params[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                protected void onPostExecute(Bitmap result) {
                    super.onPostExecute(result);
                    // The fees view's tag was set to this bind's position. If a later bind changed
                    // it, the view belongs to another row, so the bitmap is only cached and the
                    // view is left alone.
                    if (!Integer.valueOf(fees_pos).equals(fees_tmp.getTag())) {
                        if (result != null)
                            pic_list.put(pic_path, result);
                        return;
                    }
                    try {
                        if (result != null) {
                            DisplayMetrics dm = appPublic.getResources().getDisplayMetrics();
                            int w = dm.widthPixels;
                            // Height keeps the bitmap's aspect ratio at full screen width: a
                            // 640x320 image on a 1080-pixel screen gives ratio 1.6875 and height
                            // 540.
                            int h = scaleRatioHeight(result, w);
                            BitmapDrawable tmpdrawable = new BitmapDrawable(result);
                            // Min and max are both set to w and h, fixing the image view at that
                            // size.
                            fees_tmp.setMaxWidth(w);
                            fees_tmp.setMaxHeight(h);
                            fees_tmp.setMinimumWidth(w);
                            fees_tmp.setMinimumHeight(h);
                            fees_tmp.setImageDrawable(tmpdrawable);
                            // The bitmap is cached only after it has been displayed, or earlier in
                            // the path for a rebound view.
                            pic_list.put(pic_path, result);
                            fees_tmp.setVisibility(View.VISIBLE);
                            content_tmp.setVisibility(View.GONE);
                            showtext.setVisibility(View.GONE);
                        } else {
                            // A failed download falls back to showing the text content, with the
                            // notice hidden.
                            fees_tmp.setVisibility(View.GONE);
                            content_tmp.setVisibility(View.VISIBLE);
                            showtext.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        fees_tmp.setVisibility(View.GONE);
                        content_tmp.setVisibility(View.VISIBLE);
                        showtext.setVisibility(View.GONE);
                    }
                }
            }.execute(pic_path);
        } else {
            // A cached bitmap is sized and shown exactly as in the download path, with no network
            // access.
            try {
                DisplayMetrics dm = appPublic.getResources().getDisplayMetrics();
                int w = dm.widthPixels;
                int h = scaleRatioHeight(pic_list.get(pic_path), w);
                fees_tmp.setMaxWidth(w);
                fees_tmp.setMaxHeight(h);
                fees_tmp.setMinimumWidth(w);
                fees_tmp.setMinimumHeight(h);
                fees_tmp.setImageDrawable(new BitmapDrawable(pic_list.get(pic_path)));
                fees_tmp.setVisibility(View.VISIBLE);
                content_tmp.setVisibility(View.GONE);
                showtext.setVisibility(View.GONE);
            } catch (Exception e) {

                // On failure here the content and notice are hidden, and the fees view keeps
                // whatever visibility it already had.
                content_tmp.setVisibility(View.GONE);
                showtext.setVisibility(View.GONE);
            }

        }

    }
}

		return convertView;
	}

    /**
     * Collapses v by animating its layout height from s down to 0 over 500 ms. Reassigning the
     * layout params on each frame makes the view lay out again at the new height.
     */
    public void show(final View v, int s) {
        ValueAnimator va = ValueAnimator.ofInt(s,0);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer animated values, so this cast matches.
                Integer value = (Integer) animation.getAnimatedValue();
                v.getLayoutParams().height = value.intValue();
                v.setLayoutParams(v.getLayoutParams());
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
    }

	/**
	 * Returns the height that keeps the bitmap's aspect ratio when its width is scaled to
	 * screenWidth. The 640 default width is replaced whenever getWidth succeeds.
	 */
	public int scaleRatioHeight(Bitmap bitmap, int screenWidth) {
		int picWidth = 640;
		if (bitmap != null) {
			try {
				picWidth = bitmap.getWidth();
			} catch (Exception e) {
			}
		}
		// The float cast keeps the fraction: 1080 / 720 gives 1.5 rather than 1, so a 720x400
		// bitmap scales to 600.
		float ratio = (float) screenWidth / picWidth;
		return (int) (bitmap.getHeight() * ratio);
	}

	/**
	 * Downloads path and decodes it into a Bitmap. An empty path returns null with no connection
	 * made, and decodeStream returns null for data it cannot decode.
	 */
	private Bitmap getPic_Bitmap(String path) throws Exception {
		Bitmap result = null;
		HttpURLConnection conn = null;
		// The URL and the connection are created only for a non-empty path; errors from them
		// propagate to doInBackground.
		if (!path.equals("")) {
			URL url = new URL(path);
			conn = (HttpURLConnection) url.openConnection();
			try {
				conn.setDoInput(true);
				conn.connect();
				InputStream inputStream = conn.getInputStream();
				try {
					result = BitmapFactory.decodeStream(inputStream, null, null);
				} finally {
					inputStream.close();
				}
			} finally {
				conn.disconnect();
			}
		}
		return result;
	}

}
