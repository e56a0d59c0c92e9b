/*
 * Binds a list of resume records, each a map of string fields, to list rows and turns taps on a
 * row's buttons into action callbacks. getView reuses rows through a ViewHolderResume kept as the
 * view tag. It colors each row from the record's mode, draft and action-enabled fields, and shows
 * the dropdown menu only for a resume_id marked true in menuMap. Tapping the menu switch rewrites
 * menuMap so at most one listed record's menu is open, then redraws through notifyDataSetChanged.
 * The other buttons pass the tapped record to the ResumeSetAction set by setResumeSetAction, if
 * one is set.
 */
package tw.com.ixralor.Resume;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import tw.com.ixralor.AppPublic;
import tw.com.ixralor.R;

public class MyBaseAdapter extends BaseAdapter{

    static final String TAG = "MyBaseAdapter";
	/**
	 * Row data keyed by field name, kept by reference so later changes to the caller's list show
	 * on the next redraw. getView calls equals on the values of resume_default, resume_mode,
	 * is_draft and the four *_action keys, so each record needs those keys with non-null values.
	 */
	private List<HashMap<String, String>> mList = null;
	private LayoutInflater inflater = null;
	private AppPublic mAppPublic;
	private ResumeSetAction mResumeSetAction;
	private int mLayout;
	/**
	 * Open or closed state of each row's menu, keyed by resume_id rather than by position so the
	 * state follows the record when rows are recycled.
	 */
	private HashMap<String, Boolean> menuMap = new HashMap<String ,Boolean>();

	/**
	 * appPublic is both the inflater's context and the source of colors, drawables and toasts.
	 * Calling menuInit here gives every initial id a closed entry; records added to the list later
	 * have no entry until the next menu tap.
	 */
	public MyBaseAdapter(AppPublic appPublic, List<HashMap<String, String>> List, int layout) {
		inflater = LayoutInflater.from(appPublic);
		this.mAppPublic = appPublic;
		this.mList = List;
		this.mLayout = layout;
		menuInit();
	}

	/**
	 * Resets every id in mList to false, and adds ids not yet in the map. getView treats
	 * a resume_id with no entry here as a closed menu.
	 */
	private void menuInit(){
		for(HashMap<String, String> item: mList){
			menuMap.put(item.get("resume_id"),false);
		}
	}

	@Override
	public int getCount() {
	    return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {

        // A position past the end of the list returns the given view unbound, or null if there was
        // none.
        if (i < mList.size()) {

            ViewHolderResume viewHolder = null;

            // A new row is inflated without a parent and its children are looked up once into the
            // holder, while a recycled row gets its holder back from the tag. So every property
            // set below must be set on both paths, or a row would keep what the previous record
            // set.
            if (view == null) {

                view = inflater.inflate(mLayout, null);

                viewHolder = new ViewHolderResume();

                viewHolder.txtv_resume_name = (TextView) view.findViewById(R.id.txtv_resume_name);
                viewHolder.img_resume_tag = (ImageView) view.findViewById(R.id.img_resume_tag);
                viewHolder.txtv_resume_draft = (TextView) view.findViewById(R.id.txtv_resume_draft);

                viewHolder.imgbtn_menu_switch = (ImageButton) view.findViewById(R.id.imgbtn_menu_switch);
                viewHolder.btn_resume_rename = (Button) view.findViewById(R.id.btn_resume_rename);
                viewHolder.btn_resume_del = (Button) view.findViewById(R.id.btn_resume_del);
                viewHolder.btn_resume_default = (Button) view.findViewById(R.id.btn_resume_default);
                viewHolder.lin_menu = (LinearLayout) view.findViewById(R.id.lin_menu);
                viewHolder.btn_resume_preview = (Button) view.findViewById(R.id.btn_resume_preview);

                viewHolder.lin_main = (LinearLayout) view.findViewById(R.id.lin_main);

                viewHolder.lin_check_resume = (LinearLayout) view.findViewById(R.id.lin_check_resume);
                viewHolder.txtv_resume_tag = (TextView) view.findViewById(R.id.txtv_resume_tag);

                view.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolderResume) view.getTag();
            }

            // Only the first row gets the white background, and every other row gets
            // def_background.
            if(i == 0){
                viewHolder.lin_main.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.white));
            }else{
                viewHolder.lin_main.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.def_background));
            }
            // A record with resume_default "1" shows its name followed by the parenthesised
            // suffix; any other value shows the bare name.
            viewHolder.txtv_resume_name.setText(mList.get(i).get("resume_default").equals("1") ? mList.get(i).get("resume_name") + "(預設)"
                    : mList.get(i).get("resume_name"));

            // Values "1" to "4" each set their own tag color and label; for any other value the
            // tag's text and color are not set here.
            if(mList.get(i).get("resume_mode").equals("1")){
                viewHolder.txtv_resume_tag.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.resume_tag_normal));
                viewHolder.txtv_resume_tag.setText("一般");
            }else if(mList.get(i).get("resume_mode").equals("2")){
                viewHolder.txtv_resume_tag.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.resume_tag_school));
                viewHolder.txtv_resume_tag.setText("學生");
            }else if(mList.get(i).get("resume_mode").equals("3")){
                viewHolder.txtv_resume_tag.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.resume_tag_easy));
                viewHolder.txtv_resume_tag.setText("簡易");
            }else if(mList.get(i).get("resume_mode").equals("4")){
                viewHolder.txtv_resume_tag.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.resume_tag_high));
                viewHolder.txtv_resume_tag.setText("高階");
            }

            // Each *_action value equal to "enabled" gives its button the gray_2 text color, and
            // any other value gives gray_3. Only the color changes; the click listeners below are
            // attached either way.
            if(mList.get(i).get("preview_action").equals("enabled")){
                viewHolder.btn_resume_preview.setTextColor(mAppPublic.getResources().getColor(R.color.gray_2));
            }else{
                viewHolder.btn_resume_preview.setTextColor(mAppPublic.getResources().getColor(R.color.gray_3));
            }
            if(mList.get(i).get("default_action").equals("enabled")){
                viewHolder.btn_resume_default.setTextColor(mAppPublic.getResources().getColor(R.color.gray_2));
            }else{
                viewHolder.btn_resume_default.setTextColor(mAppPublic.getResources().getColor(R.color.gray_3));
            }
            if(mList.get(i).get("rename_action").equals("enabled")){
                viewHolder.btn_resume_rename.setTextColor(mAppPublic.getResources().getColor(R.color.gray_2));
            }else{
                viewHolder.btn_resume_rename.setTextColor(mAppPublic.getResources().getColor(R.color.gray_3));
            }
            if(mList.get(i).get("delete_action").equals("enabled")){
                viewHolder.btn_resume_del.setTextColor(mAppPublic.getResources().getColor(R.color.gray_2));
            }else{
                viewHolder.btn_resume_del.setTextColor(mAppPublic.getResources().getColor(R.color.gray_3));
            }

            // A draft overrides the tag color chosen by the mode block with resume_tag_draft and
            // keeps that block's label, so this check has to stay after it.
            if(mList.get(i).get("is_draft").equals("true")){
                viewHolder.txtv_resume_tag.setBackgroundColor(mAppPublic.getResources().
                        getColor(R.color.resume_tag_draft));
                viewHolder.txtv_resume_draft.setVisibility(View.VISIBLE);
                viewHolder.txtv_resume_name.setTextColor(mAppPublic.getResources().getColor(R.color.gray_3));
            }else{
                viewHolder.txtv_resume_draft.setVisibility(View.GONE);
                viewHolder.txtv_resume_name.setTextColor(mAppPublic.getResources().getColor(R.color.gray_2));
            }

            // Boolean.TRUE.equals reads a missing entry (null) as closed instead of failing when
            // it unboxes.
            if(Boolean.TRUE.equals(menuMap.get(mList.get(i).get("resume_id")))){
                viewHolder.lin_menu.setVisibility(View.VISIBLE);
                viewHolder.imgbtn_menu_switch.setImageDrawable(mAppPublic.getResources()
                        .getDrawable(R.drawable.ic_resume_list_up));
            }else{
                viewHolder.lin_menu.setVisibility(View.GONE);
                viewHolder.imgbtn_menu_switch.setImageDrawable(mAppPublic.getResources()
                        .getDrawable(R.drawable.ic_resume_list_down));
            }

            // Each bind builds fresh listeners that capture this record and position, so a
            // recycled row never acts on the record it showed before.
            viewHolder.imgbtn_menu_switch.setOnClickListener(onFeatureClickListener(mList.get(i), i));
            viewHolder.btn_resume_rename.setOnClickListener(onFeatureClickListener(mList.get(i), i));
            viewHolder.btn_resume_del.setOnClickListener(onFeatureClickListener(mList.get(i), i));
            viewHolder.btn_resume_default.setOnClickListener(onFeatureClickListener(mList.get(i), i));
            viewHolder.btn_resume_preview.setOnClickListener(onFeatureClickListener(mList.get(i), i));

            viewHolder.lin_check_resume.setOnClickListener(onFeatureClickListener(mList.get(i), i));
		}
		return view;
	}

	/**
	 * One factory serves every button by branching on the clicked view's id. hmap is the record
	 * captured at bind time, while pos indexes mList at click time.
	 */
	private View.OnClickListener onFeatureClickListener(final HashMap hmap, final int pos) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG,"onclick in");
				switch (v.getId()) {
					case R.id.imgbtn_menu_switch:
						// An open row closes every menu, and a closed row closes every menu and
						// then opens its own. With A open, tapping B's switch sets A false and B
						// true; tapping B again sets B false.
						if(Boolean.TRUE.equals(menuMap.get(hmap.get("resume_id").toString()))){
							menuInit();
						}else{
							menuInit();
							menuMap.put(hmap.get("resume_id").toString(),true);
						}
						// Redraws so each visible row reads menuMap again in getView.
						notifyDataSetChanged();
						break;
					case R.id.btn_resume_rename:
						// The callback gets action codes as strings: "5" here, "4" for delete, "1"
						// for default, "6" for preview and "99" for the row body. A tap does
						// nothing when no callback is set.
						if (mResumeSetAction != null) {
							mResumeSetAction.onAction(hmap, "5");
						}
						break;
					case R.id.btn_resume_del:
						if (mResumeSetAction != null) {
							mResumeSetAction.onAction(hmap, "4");
						}
						break;
					case R.id.btn_resume_default:
						// The default button calls back only for a record whose resume_default is
						// not "1" and whose is_draft is exactly "false"; every other case shows a
						// toast instead.
						if(mList.get(pos).get("resume_default").equals("1")){
							mAppPublic.showToast("已是預設履歷");
						}else{
							if(mList.get(pos).get("is_draft").equals("false")){
								if (mResumeSetAction != null) {
									mResumeSetAction.onAction(hmap, "1");
								}
							}else{
								mAppPublic.showToast("草稿無法預設履歷");
							}
						}
						break;
					case R.id.btn_resume_preview:
						if (mResumeSetAction != null) {
							mResumeSetAction.onAction(hmap, "6");
						}
						break;
					case R.id.lin_check_resume:
						if (mResumeSetAction != null) {
							mResumeSetAction.onAction(hmap, "99");
						}
						break;
				}
			}

		};
	}

	/**
	 * Receives the tapped record and the action code string chosen in onFeatureClickListener.
	 */
	public interface ResumeSetAction {
		void onAction(HashMap item, String action);
	}

	public void setResumeSetAction(ResumeSetAction resumeSetAction) {
		this.mResumeSetAction = resumeSetAction;
	}

}
