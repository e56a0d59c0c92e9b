/*
 * Shows the membership terms screen that must be accepted before continuing. An expandable list
 * groups the policy documents under three headings, and tapping a document opens its web page. A
 * row toggles the agree flag together with the confirm button's color. Confirming while agreed
 * posts the acceptance on a background thread, finishes the activity and calls pageChange(20);
 * without agreement it only shows a toast.
 */
package tw.com.ixralor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//同意會員服務條款
public class MemberUsedChange extends AppPublic
{
	ExpandableListView mExpandableListView;
	/**
	 * The only gate for the confirm button; it is flipped by taps on lin_i_agree.
	 */
	boolean agree=false;
	LinearLayout lin_i_agree;
	ImageView img_agree;
	Button btn_yes;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before findviews, and findviews must run before init and onClick,
		// because both use the views it looks up.
		setContView(R.layout.act_member_used_change, getIntent());
		// INVISIBLE hides the back button but keeps its space in the title bar.
		btn_back.setVisibility(View.INVISIBLE);
		txtv_title.setText("ABC找工作");
		findviews();
		init();
		onClick();
	}
	/**
	 * Builds two parallel lists, where groups entry i goes with childs entry i. The adapter reads
	 * the text under the keys "group" and "child". The first group gets four documents and the
	 * other two get two each.
	 */
	private void init() {
		
		//group的ArrayList
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		//group1
		Map<String, String> group1 = new HashMap<String, String>();
		group1.put("group", "ABC人力銀行");
		//group2
		Map<String, String> group2 = new HashMap<String, String>();
		group2.put("group", "ABC外包網");
		//group3
		Map<String, String> group3 = new HashMap<String, String>();
		group3.put("group", "ABC黃頁");
		
		groups.add(group1);
		groups.add(group2);
		groups.add(group3);
		
		//child的ArrayList
		List<Map<String, String>> childs1 = new ArrayList<Map<String, String>>();
		//child1
		Map<String, String> child11 = new HashMap<String, String>();
		child11.put("child", "隱私權聲明");
		//child2
		Map<String, String> child12 = new HashMap<String, String>();
		child12.put("child", "服務條款");
		//child3
		Map<String, String> child13 = new HashMap<String, String>();
		child13.put("child", "求職規約");
		//child4
		Map<String, String> child14 = new HashMap<String, String>();
		child14.put("child", "企業徵才刊登契約書");
		
		childs1.add(child11);
		childs1.add(child12);
		childs1.add(child13);
		childs1.add(child14);
		
		List<Map<String, String>> childs2 = new ArrayList<Map<String, String>>();
		//child1
		Map<String, String> child21 = new HashMap<String, String>();
		child21.put("child", "隱私權聲明");
		//child2
		Map<String, String> child22 = new HashMap<String, String>();
		child22.put("child", "服務條款");
		
		childs2.add(child21);
		childs2.add(child22);
		
		List<Map<String, String>> childs3 = new ArrayList<Map<String, String>>();
		//child1
		Map<String, String> child31 = new HashMap<String, String>();
		child31.put("child", "隱私權聲明");
		//child2
		Map<String, String> child32 = new HashMap<String, String>();
		child32.put("child", "服務條款");
		
		childs3.add(child31);
		childs3.add(child32);
		
		List<List<Map<String, String>>> childs = new ArrayList<List<Map<String, String>>>();
		
		// The add order must match the groups order, since the adapter pairs them by index.
		childs.add(childs1);  //group1 所屬 child list
		childs.add(childs2);  //group2 所屬 child list
		childs.add(childs3);  //group3 所屬 child list
		
		ExpandableAdapter adapter = new ExpandableAdapter(this, groups, childs);
		mExpandableListView.setAdapter(adapter);
	}
	private void findviews() {
		mExpandableListView = (ExpandableListView)findViewById(R.id.mExpandableListView);
		btn_yes=(Button)findViewById(R.id.btn_yes);
		lin_i_agree=(LinearLayout)findViewById(R.id.lin_i_agree);
		img_agree=(ImageView)findViewById(R.id.img_agree);
	}
	private void onClick()
	{
		lin_i_agree.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each tap flips the flag. The check image and button color follow it: orange when
				// agreed, gray otherwise.
				if(!agree)
				{
					agree=true;
					setImage(img_agree, R.drawable.choose_on);
					btn_yes.setTextColor(getResources().getColor(R.color.orange));
				}
				else
				{
					agree=false;
					setImage(img_agree, R.drawable.choose_off);
					btn_yes.setTextColor(getResources().getColor(R.color.gray_3));
				}
			}
		});
		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The post runs on its own thread, so finish and pageChange proceed at once
				// without waiting for the request or its result.
				if(agree)
				{
					new Thread ()
					{
						@Override
						public void run()
						{
							super.run();							
							members_provision();
						}
					}.start();
					finish();
					pageChange(20);
				}
				else
				{
					showToast("請點選上方同意遵守規定");
				}
			}
		});
	}
	/**
	 * Serves the three groups and their documents from the lists built in init. It inflates a new
	 * row on every call rather than reusing convertView.
	 */
	class ExpandableAdapter extends BaseExpandableListAdapter
	{
		private Context context;
		List<Map<String, String>> groups;
		List<List<Map<String, String>>> childs;
		public ExpandableAdapter(Context context, List<Map<String, String>> groups, List<List<Map<String, String>>> childs) 
		{
			this.groups = groups;
			this.childs = childs;
			this.context = context;
		}
		@Override
		public Object getChild(int groupPosition, int childPosition)
		{
			return childs.get(groupPosition).get(childPosition);
		}
		@Override
		public long getChildId(int groupPosition, int childPosition)
		{
			// Positions double as ids; hasStableIds returns false to match.
			return childPosition;
		}
		@Override
		public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
		{
			// The cast is unchecked because getChild returns Object; every element was built as a
			// Map<String, String> in init.
			@SuppressWarnings("unchecked")
			String strChild = ((Map<String, String>)getChild(groupPosition, childPosition)).get("child");
			//取得自訂義的child.xml這個view
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout item_layout = (LinearLayout)inflater.inflate(R.layout.child, null);
			TextView child_tv 		 = (TextView) item_layout.findViewById(R.id.child_tv);
			//設定文字
			child_tv.setText(strChild);
			LinearLayout lin_child=(LinearLayout)item_layout.findViewById(R.id.lin_child);
			lin_child.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View arg0)
				{
					Log.d("dev306", "group:" + groupPosition);
					Log.d("dev306", "child:" + childPosition);

					Intents it = new Intents(MemberUsedChange.this);
					// The document is chosen by childPosition, then by groupPosition. Children 2
					// and 3 exist only in the first group, so they open one page each whatever the
					// group.
					switch (childPosition)
					{
						case 0:									//隱私權聲明
							if(groupPosition== 0)
							{
								it.intentWebPage("2","http://www.jobsite.example/help-pris.html");
							}
							else if(groupPosition == 1)
							{
								it.intentWebPage("2","http://case.jobsite.example/help-pris.html");
							}
							else if(groupPosition == 2)
							{
								it.intentWebPage("2","http://yp.jobsite.example/help-inforation_05.html");
							}

							break;
						case 1:									//服務條款
							if(groupPosition == 0)
							{
								it.intentWebPage("2","http://www.jobsite.example/help-sev.html");
							}
							else if(groupPosition == 1)
							{
								it.intentWebPage("2","http://case.jobsite.example/help-sev.html");
							}
							else if(groupPosition == 2)
							{
								it.intentWebPage("2","http://yp.jobsite.example/help-inforation_03.html");
							}
							break;
						case 2:									//求職規約
							it.intentWebPage("2","http://www.jobsite.example/help-rule.html");
							break;
						case 3:									//企業徵才刊登契約書
							it.intentWebPage("2","http://www.jobsite.example/help-rule_comp.html");
							break;
					}
					Log.d("dev306", "groupPosition:" + groupPosition + ":childPosition:" + childPosition);
				}
			});
			return item_layout;
		}
		@Override
		public int getChildrenCount(int groupPosition)
		{
			// The child count comes from the list at the same index, for example 4 for group 0 and
			// 2 for groups 1 and 2.
			return childs.get(groupPosition).size();
		}
		@Override
		public Object getGroup(int groupPosition)
		{
			return groups.get(groupPosition);
		}
		@Override
		public int getGroupCount()
		{
			return groups.size();
		}
		@Override
		public long getGroupId(int groupPosition)
		{
			return groupPosition;
		}
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
		{
			String strGroup=groups.get(groupPosition).get("group");
			//取得自訂義的group.xml這個view
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout item_layout = (LinearLayout)inflater.inflate(R.layout.group, null);
			TextView group_tv 		 = (TextView) item_layout.findViewById(R.id.group_tv);
			//設定文字
			group_tv.setText(strGroup);
			ImageView img_opened=(ImageView) item_layout.findViewById(R.id.img_opened);
			// The arrow image follows the expanded state each time the header is redrawn.
			if(isExpanded)
				setImage(img_opened, R.drawable.collapse_arrow);
			else
				setImage(img_opened, R.drawable.expand_arrow);

			return item_layout;
		}
		@Override
		public boolean hasStableIds()
		{
			return false;
		}
		@Override
		public boolean isChildSelectable(int arg0, int arg1)
		{
			// Children report as not selectable, so taps are handled by the listener set on
			// lin_child in getChildView.
			return false;
		}			
	}
	//人力銀行同意條款
	public void members_provision()
	{
		// Builds the acceptance post for ok_http. mid and chkKey come from the "loginData"
		// preferences and default to empty strings when absent.
		HashMap<String, String> postdata = new HashMap<String, String>();
		postdata.put("module", "other");
		postdata.put("action", "members_provision");
		postdata.put("mid", getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("mid", ""));
		postdata.put("flag", "2");
		postdata.put("chkKey",getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("chkKey", ""));
		ok_http(postdata);
	}           
}
