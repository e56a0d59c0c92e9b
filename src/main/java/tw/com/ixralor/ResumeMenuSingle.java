/*
 * Shows a checkable list of resume options built from a JSON menu passed in the launching intent.
 * It preselects the rows named in the current resume value and, on confirm, encodes the selection
 * back into a string. onCreate reads the extras, fills the parallel row arrays value_arr,
 * title_arr and type, and marks checked rows. MyAdapter renders those arrays. Taps go through
 * chkcheck, which keeps count within maxsel. The confirm button builds a value string and display
 * text in a format chosen by the menu title, saves them through saveResumeTmp and preferences, and
 * leaves with pageChange(20).
 */
package tw.com.ixralor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeMenuSingle extends AppPublic {
	
	MyAdapter adapter = null;
	private ListView list;
	/**
	 * One flag per list row, indexed by the same row position as value_arr and title_arr; sized
	 * for at most 30 rows.
	 */
	private boolean checked[] = new boolean[30];
	private String title_arr[] = new String[30];
	private String title_text_arr[] = {"list","list","list","list","list","list","list","list","list","list","list"};
	private String value_arr[] = new String[30];
	/**
	 * Its length is the row count that MyAdapter reports, so onCreate replaces it per title with
	 * 6, 10 or 11 entries. Entries at a group's first row are overwritten with "title".
	 */
	private String type[] = new String[6];
	String array; 
	private LinearLayout alreadySelect;
	private TextView txtv_selTitle; 
	/**
	 * Number of true entries in checked; every toggle adjusts it, so it must stay in step with the
	 * array for the maxsel limit to hold.
	 */
	private int count=0; 
	String value_resume;
	private String value[],val_exp;
	private String sum1="",sum2="",sum3="",sum="",sum_text="";
	int x,y;
	private int maxsel;
	String part;
	private String title;
	/**
	 * sort holds the sorted group keys. base[i] is the row index where group i starts. sort2 holds
	 * the sorted item keys of the group parsed last.
	 */
	private int sort[],base[],sort2[];
	private String text2[];
	private String text[][];
	String val[];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContView(R.layout.act_resume_menu, getIntent());
		
		// 返回
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				pageChange(20);
				
			}
		});
		btn_to_login.setVisibility(View.VISIBLE);
		btn_to_login.setText("確定");
		btn_to_login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// For these two titles, each checked row contributes its JSON key from sort2
				// rather than its position. Entries are joined with commas in the value and with
				// "﹑" in the text.
				if(title.equals("希望從事產業") || title.equals("身分類別") ){
					for(int j=0;j<value_arr.length;j++){
						if(checked[j]){
							if(title.equals("身分類別"))setPreferences("part2","bottom","true");
							sum=sum+sort2[j]+",";	
							sum_text=sum_text+value_arr[j]+"﹑";
						}
					}
					// With nothing checked, sum is empty and substring(0, -1) throws. Only "身分類別"
					// then resets to an empty value with a prompt text; otherwise sum stays empty.
					try{
						sum = sum.substring(0, sum.length()-1);						
					}catch(StringIndexOutOfBoundsException e){
						if(title.equals("身分類別")){
							sum="";
							sum_text="選擇身分類別";
						}
						
					}
				}else if(title.equals("希望上班時段")){
					for(int j=0;j<value_arr.length;j++){
						if(checked[j]){
							sum=sum+(j+1)+",";	
							sum_text=sum_text+value_arr[j]+"﹑";
						}
					}
				}else{
					// Rows are split into three fixed bands: 0-2, 3-6 and 7 onward. Each band is
					// numbered from 1. For example, checked rows 1 and 8 give sum1 "2," and sum3
					// "2,", so sum becomes "2,||2,|".
					for(int j=0;j<value_arr.length;j++){
						if(checked[j]){
							if(j<3){
								sum1=sum1+(j+1)+",";	
								sum_text=sum_text+value_arr[j]+"﹑";
							}
							else if(j<7){
								sum2=sum2+(j-2)+",";
								sum_text=sum_text+value_arr[j]+"﹑";
							}
							else{
								sum3=sum3+(j-6)+",";
								sum_text=sum_text+value_arr[j]+"﹑";
							}
						}
					}
					sum=sum1+"|"+sum2+"|"+sum3+"|";
				}		
				
				// The value and text are kept both in the temporary resume at x, y and in the
				// "resume" preferences, with isChg flagging that a change was made.
				saveResumeTmp(x,y,part,sum,sum_text);
				setPreferences("resume", "isChg", "yes");	
				setPreferences("resume", "chg_value", sum);
				setPreferences("resume", "chg_text", sum_text);
				finish();
				pageChange(20);
									
			} 
		});
		
		alreadySelect = (LinearLayout)findViewById(R.id.alreadySelect);
		// Clears every selection and resets the counter and the "已選擇" label together so they stay
		// consistent.
		alreadySelect.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for(int i=0;i<checked.length;i++){
					checked[i]=false;			
				}		
				count=0;
				setTxtvTitle(0);
				adapter.notifyDataSetChanged();
			}
		});
		
		txtv_selTitle = (TextView)findViewById(R.id.txtv_selTitle);
		
		for(int i=0;i<checked.length;i++)
			checked[i]=false;
			
		list = (ListView) findViewById(R.id.list);
		adapter = new MyAdapter(this);
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
				chkcheck(position,checked[position]);
			}
		});
		
		// Without extras, title stays null and value is never split, so the parsing below depends
		// on these extras being present.
		Bundle bundle = getIntent().getExtras();
		if ( bundle != null) {
			array = bundle.getString("array");			
			Log.d("menuSingle", "array:"+array);
			x = bundle.getInt("x");
			y = bundle.getInt("y");
			value_resume = bundle.getString("value_resume");
			part = bundle.getString("part");
			title = bundle.getString("title");
			// The trailing full-width colon is stripped so the title matches the literal
			// comparisons used throughout.
			title = title.replace("：", "");
			txtv_title.setText(title);
			maxsel=bundle.getInt("maxsel");		
			
			if(title.equals("希望上班時段")){
				type=new String[]{"list","list","list","list","list","list"};
				
			}else if(title.equals("身分類別")){
				type=new String[]{"list","list","list","list","list","list","list","list","list","list"};
				
			}else{
				type=new String[]{"list","list","list","list","list","list","list","list","list","list","list"};					
			}
			
			// The industry value is a flat comma list of JSON keys. Every other value is
			// "|"-separated groups of row positions.
			if(title.equals("希望從事產業")){
				value=value_resume.split("\\,");
			}else{
				value=value_resume.split("\\|");
			}
													
		}
		
		try{
			Log.d("menu", "array:"+array);		
			// Expected shape: an object whose "list" array holds, at index 0, an object keyed by
			// numeric group ids. Each group has a "title" and a "list" object keyed by numeric
			// item ids. Any parse failure lands in the catch at the end and leaves the list
			// unmarked.
			JSONObject json = new JSONObject(array);
			JSONArray array_s = json.optJSONArray("list");
			Log.d("menu", "array_s:"+array_s);
			String sty = array_s.optString(0);
			JSONObject json_s = new JSONObject(sty);
			sort = new int[json_s.length()];
			Iterator<?> iter = json_s.keys();
			for(int i=0;iter.hasNext();i++){
				String key = iter.next().toString();
				sort[i]=Integer.parseInt(key);
			}
			// JSON key order is not guaranteed, so keys are sorted numerically to fix the row
			// order.
			sort = sort(sort);
						
			
			String pg;
			
			title_arr=new String[30];
									
			int q=0;
			
			// Room for three groups only; a fourth group index would overflow into the outer
			// catch.
			base=new int[3];
	//*********第一層
			for(int i=0;i<sort.length;i++){
				pg=json_s.optString(""+sort[i]);
				JSONObject json_y = new JSONObject(pg);
				
				String tL=json_y.optString("title");
				// The group title is attached to the group's first item row rather than a separate
				// row, since q only advances per item.
				type[q]="title";
				title_arr[q]=tL;
				
				base[i]=q;
				
			//******第二層		
				String cg=json_y.optString("list");
				JSONObject json_cg = new JSONObject(cg);
				sort2 = new int[json_cg.length()];
				Iterator<?> iter_s = json_cg.keys();
				for(int g=0;iter_s.hasNext();g++){
					String key_s = iter_s.next().toString();
					sort2[g]=Integer.parseInt(key_s);
				}
				sort2 = sort(sort2);
				
				for(int j=0;j<json_cg.length();j++){
				value_arr[q]=json_cg.optString(""+sort2[j]);
					
				// Only the industry menu is preselected here, by matching stored keys against item
				// keys.
				for(int k=0;k<value.length;k++){
					if(value[k]!=null){
						if(title.equals("希望從事產業") && value[k].equals(""+sort2[j])){
							checked[q]=true;
							count++;
						}
					}	
				}																			
				q++;	
				}						
				
			}
			
			String[][] a = new String[5][5];			
			try{
				val=value_resume.split("\\|");
			}catch(NullPointerException q2){}
			
			// Each "|" group u holds 1-based positions within the group starting at base[u]. For
			// example, with base {0,3,7}, "2" in group 1 marks row 2+3-1=4. Empty pieces fail
			// parseInt and are skipped.
			if(!title.equals("希望從事產業")){
				for(int u=0;u<val.length;u++){					
					String[] s1=val[u].split("\\,");
					for(int t=0;t<s1.length;t++){
						try{	
							int startN=base[u];
							int value=Integer.parseInt(s1[t]);
							// A number equal to its group's start index is applied only when that
							// start is 3, marking row 5. Other equal cases are ignored.
							if( value != startN ){
								checked[value+startN-1]=true;
								count++;
							}else if(startN==3){									
								checked[5]=true;								
								count++;							
							}
							
						}catch(NumberFormatException e2){}										
					}
				}
			}
			
			
			setTxtvTitle(count);
			adapter.notifyDataSetChanged();
			
		}catch(Exception e){
			e.printStackTrace();
			Log.d("menu", "339 e:" +e);
		}	
	}
	
	/**
	 * In-place ascending bubble sort; returns the same array, for example {3,1,2} becomes {1,2,3}.
	 */
	private int[] sort(int[] i) {
		int j, k;
		int temp;
		for (k = i.length-1; k >= 0; k--) {
			for (j = 0; j < k; j++) {
				if (i[j] > i[j + 1]) {
					temp = i[j];
					i[j] = i[j + 1];
					i[j + 1] = temp;
				}
			}
		}
		return i;
	}
	
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater myInflater;
		public MyAdapter(Context c) {
			myInflater = LayoutInflater.from(c);
		}

		public int getCount() {
			return type.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A fresh row is inflated on every call, so the header and check icon start from the
		 * layout's defaults and need not be reset here.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position < type.length) {
				convertView = myInflater.inflate(R.layout.single_menu_list, null);
				LinearLayout lin_title = (LinearLayout)convertView.findViewById(R.id.lin_title);
				TextView title_1 = (TextView)convertView.findViewById(R.id.title_1);
				TextView text = (TextView)convertView.findViewById(R.id.text);
				ImageView check = (ImageView)convertView.findViewById(R.id.check);
				LinearLayout bg = (LinearLayout)convertView.findViewById(R.id.bg);

				text.setText(value_arr[position]);
				title_1.setText(title_arr[position]);
				
				if(type[position].equals("title"))lin_title.setVisibility(LinearLayout.VISIBLE);
				 
				// Single-group menus never show a group header, even on a "title" row.
				if(title.equals("身分類別")||title.equals("希望上班時段"))lin_title.setVisibility(LinearLayout.GONE);
				 
				if(checked[position]){
					check.setVisibility(ImageView.VISIBLE);			
				}	 
			}	
			return convertView;
		}
	}
	
	/**
	 * "科系類別" shows a prompt instead of a counter and hides the clear control; every other title
	 * shows count against maxsel.
	 */
	private void setTxtvTitle(int count){
		
		if(title.equals("科系類別")){
			txtv_selTitle.setText("請選擇"+title);
			LinearLayout clear = (LinearLayout)findViewById(R.id.clear);
			clear.setVisibility(LinearLayout.INVISIBLE);	
		}else{
			txtv_selTitle.setText("已選擇("+count+"/"+maxsel+")");		
		}	
	}

	/**
	 * Unchecking is always allowed. Checking needs count below maxsel, otherwise a toast is shown.
	 * Because of that, at the limit even a swap between exclusive options is refused.
	 */
	private void chkcheck(int position,boolean checked_s){
		
		if(checked_s){
			checked[position]=false;
			count--;
		}else if(count<maxsel){
			// Pairs of identity rows are mutually exclusive: 0 with 9, 1 with 6 and 8, 2 with 3,
			// and 9 with 0, 2 and 3. Checking one unchecks its partners and lowers count first.
			if(title.equals("身分類別")){
				if(position==0){				
					if(checked[9]){
						checked[9]=false;
						count--;
					}			
					checked[position]=true;
					count++;
				}else if(position==1){
					if(checked[6]){
						checked[6]=false;
						count--;
					}
					if(checked[8]){
						checked[8]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else if(position==2){
					if(checked[3]){
						checked[3]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else if(position==3){
					if(checked[2]){
						checked[2]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else if(position==6){
					if(checked[1]){
						checked[1]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else if(position==8){
					if(checked[1]){
						checked[1]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else if(position==9){
					if(checked[0]){
						checked[0]=false;
						count--;
					}
					if(checked[2]){
						checked[2]=false;
						count--;
					}
					if(checked[3]){
						checked[3]=false;
						count--;
					}
					checked[position]=true;
					count++;
				}else{			
				checked[position]=true;
				count++;
				}
			}else{	
			checked[position]=true;
			count++;
			}
		}else
			showToast("最多只能選擇"+maxsel+"項");		
		setTxtvTitle(count);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Back behaves like the back button, returning to page 20, and consumes the key event.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			finish();
			pageChange(20);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
		
}
