/*
 * Lets the user pick locations from a two-level tree read from the JSON file location.json, or
 * from the saved "search"/"locationlist" preference when the file text is empty. At level 1 the
 * top entries under "3001" → "list" are shown, and tapping one replaces this screen with a new
 * instance at level 2 for that entry. At level 2 each tap toggles children in whereLoc_02, and
 * their parent key is kept in whereLoc_01. State moves between instances and back to the search
 * screens only through Intent extras. Every filter map is read from the incoming bundle in init
 * and written into the outgoing bundle on each exit path.
 */
package tw.com.ixralor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.ixralor.utils.MyBaseAdapterLocSel_1;
import tw.com.ixralor.utils.MyBaseAdapterLocSel_0;

public class SingleMenu extends AppPublic
{

   /**
    * ==========================================================================
    */
   private List<Map<String, String>>      tempItems;                     // 暫存 items
   // 物件
   private ListView                       listV;                     // 物件 listview

   // 其他
   private String                         json;                      // 選單 json
   /**
    * Read through getFileLocalhost in getJson.
    */
   private String                         fileName                      = "location.json";
   /**
    * getList and genListView treat only 2 as the child level and any other value as the top level,
    * while onKeyDown also maps 3 to level 2.
    */
   private int                            level                         = 1;                         // 階層  1=第一層,2=第二層,3=第三層
   /**
    * Rows handed to the adapters. getList clears it and refills it in display order, and builds
    * iKeys/iValues from it in that same order, so a list position indexes all three.
    */
   private List<Map<String, String>>      items                         = new ArrayList<Map<String, String>>();
   private String[]                      ss;                        // 用來當作 adapter array值


   /**
    * Key of the top-level entry whose children a level-2 screen lists. It is also the key this
    * screen adds to or removes from whereLoc_01.
    */
   private String                         sel_code                      = "";
   private String                         sel_name                      = "";
   /**
    * Never read or written by the methods in this class.
    */
   private int                            selCount                      = 0;
   private String[]                       selected                      = null;
   private String[]                       selected_n                    = null;

   private List<String>                   tmpSelected                   = new ArrayList<String>();
   private List<String>                   tmpSelected_n                 = new ArrayList<String>();

   /**
    * Parallel to iValues and to items: iKeys[position] is the key and iValues[position] the title
    * of the row at that list position, and click handlers rely on this alignment.
    */
   private String []                       iKeys;
   private String []                       iValues;
   private String                         keyType; 
   private String                         keyWord;
   private String                         keyword;
   private String                         subTitle = "";

   // 儲存廣域變數
   private Boolean                        search_up; 
   private Boolean                        is_parttime;
   private String                         maptree_type;
   /**
    * None of the seven whereMaptree maps is read or changed here. They are only restored from the
    * incoming bundle and put into every outgoing bundle, so the other filters survive a trip
    * through this screen.
    */
   private HashMap<String, String>        whereMaptree_01_01 ;
   private HashMap<String, String>        whereMaptree_01_02 ;
   private HashMap<String, String>        whereMaptree_01_03 ;
   private HashMap<String, String>        whereMaptree_02_01 ;
   private HashMap<String, String>        whereMaptree_02_02 ;
   private HashMap<String, String>        whereMaptree_03_01 ;
   private HashMap<String, String>        whereMaptree_03_02 ;
   /**
    * Maps each selected top-level key to its name, while whereLoc_02 maps each selected child key
    * to a "parent - child" label. The size of whereLoc_02 is shown in the subtitle and caps
    * single-row selections at five.
    */
   private HashMap<String, String>        whereLoc_01 ;
   private HashMap<String, String>        whereLoc_02 ; 
   
   private MyBaseAdapterLocSel_1            myBaseAdap;
   private MyBaseAdapterLocSel_0          myAdap;
   private TextView txtv_selTitle;
   /**
    * ==========================================================================
    */


   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Reads "keyWord" with that exact casing, which differs from the "keyword" extra read in
      // init and onResume.
      setContView(R.layout.act_loc_sel_multi_new, this.getIntent());

      this.keyWord = this.getIntent().getStringExtra("keyWord") ;
      init();

   }

   /**
    * Wires the accept button, restores state from the extras, loads and lists the tree, and
    * installs the clear-all handler. With no extras the spinner is closed and no list is built.
    */
   private void init()
   {
      listV = (ListView) findViewById(R.id.list_Loc);
      //════════════════════════════════
      // 設定確定鈕
      //════════════════════════════════
      btn_to_login.setVisibility(View.VISIBLE);
      btn_to_login.setText(R.string.btn_accept);// 設定顯示文字
      btn_to_login.setOnClickListener(btn_save);

      //════════════════════════════════
      // 設定以進入畫面
      //════════════════════════════════
      showLoading(getCont(), R.string.alt_loading);
      
      //設定副標
      subTitle = this.getResources().getString(R.string.txtv_location_sel);
      // Needed before subTitleReplace, which is called at the end of this method and from both
      // click handlers.
      txtv_selTitle = (TextView) findViewById(R.id.txtv_selTitle);
      
      Bundle bundle = this.getIntent().getExtras();
      
      // 復原廣域變數
      this.whereMaptree_01_01 = new HashMap<String, String>();
      this.whereMaptree_01_02 = new HashMap<String, String>();
      this.whereMaptree_01_03 = new HashMap<String, String>();
      this.whereMaptree_02_01 = new HashMap<String, String>();
      this.whereMaptree_02_02 = new HashMap<String, String>();        
      this.whereMaptree_03_01 = new HashMap<String, String>();
      this.whereMaptree_03_02 = new HashMap<String, String>();        
      
      // Every filter map starts empty, so it is non-null even when the bundle lacks its key, and a
      // bundle copy replaces it only when one is present.
      this.whereLoc_01 = new HashMap<String, String>();
      this.whereLoc_02 = new HashMap<String, String>();
      
      this.is_parttime = false;
      if(bundle != null)
      {
         keyType = bundle.getString("KEYTYPE");
         // Bundle.getInt returns 0 when "level" is missing, and 0 is then handled like level 1.
         level = bundle.getInt("level");
         sel_code = bundle.getString("target_1");
         sel_name = bundle.getString("sel_name");
         this.search_up = bundle.getBoolean("search_up");
         this.is_parttime = bundle.getBoolean("is_parttime");
         this.maptree_type = bundle.getString("maptree_type"); 
         this.keyword = bundle.getString("keyword");
         
         // 復原廣域變數
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_01_01") != null)
         {
            this.whereMaptree_01_01 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_01_01");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_01_02") != null)
         {
            this.whereMaptree_01_02 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_01_02");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_01_03") != null)
         {
            this.whereMaptree_01_03 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_01_03");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_02_01") != null)
         {
            this.whereMaptree_02_01 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_02_01");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_02_02") != null)
         {
            this.whereMaptree_02_02 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_02_02");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_03_01") != null)
         {
            this.whereMaptree_03_01 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_03_01");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereMaptree_03_02") != null)
         {
            this.whereMaptree_03_02 = (HashMap<String, String>) bundle.getSerializable("whereMaptree_03_02");
         }              
         if((HashMap<String, String>) bundle.getSerializable("whereLoc_01") != null)
         {
            this.whereLoc_01 = (HashMap<String, String>) bundle.getSerializable("whereLoc_01");
         }
         if((HashMap<String, String>) bundle.getSerializable("whereLoc_02") != null)
         {
            this.whereLoc_02 = (HashMap<String, String>) bundle.getSerializable("whereLoc_02");
         }
         // An empty file text falls back to the copy saved in preferences.
         json = getJson();
         if (json.equals(""))
         {
            json = getPreferencesString("search", "locationlist");
         }

         getList();
      }
      else
      {
         closeLoading();
      }
      subTitleReplace();
      //清除所有已選
      LinearLayout alreadySelect = (LinearLayout) findViewById(R.id.alreadySelect);
      // Clears both location maps and unticks every row of the adapter the current level uses.
      // Other level values, such as 0 from a missing extra, change no checkmarks here, although
      // the maps are still cleared.
      alreadySelect.setOnClickListener(new View.OnClickListener()
      {

         @Override
         public void onClick(View arg0)
         {
            // 清除下層
            whereLoc_01.clear();
            whereLoc_02.clear();
            
            if (level == 2)
            {
               for (int i=0;i<iKeys.length;i++)
               {
                  myBaseAdap.isSelected.put(iKeys[i]+"", false);
               }
               myBaseAdap.notifyDataSetChanged();  
            }
            
            if (level == 1)
            {
               for (int i=0;i<iKeys.length;i++)
               {
                  myAdap.isSelected.put(iKeys[i]+"", false);
               }
               myAdap.notifyDataSetChanged();  
            }
            
            
            subTitleReplace();
         }
      });
      
   }

   /**
    * 已選區域改變
    */
   private void subTitleReplace()
   {
      // subTitle carries an "[X]" placeholder filled with the number of child selections. For
      // example, two ticked children turn it into "2", and a "全區" pick stores one entry, so it
      // counts as 1.
      String replaceSTr = subTitle.replace("[X]", String.valueOf(whereLoc_02.size()));
      txtv_selTitle.setText(replaceSTr);
   }
   
   private String getJson()
   {
      return this.getFileLocalhost(fileName);
   }

   /**
    * Parses "3001" → "list", builds one row map per entry for the current level with key, title,
    * sort and a "true"/"false" selected string, sorts the rows, and mirrors them into
    * iKeys/iValues. genListView then runs even after a JSONException, with whatever rows were
    * built.
    */
   private void getList()
   {
      JSONObject list;
      Boolean isOtherItem = false;

      items.clear();
      try
      {
         // 取物件
         list = new JSONObject(json).optJSONObject("3001").optJSONObject("list");
         Iterator<?> iterator = list.keys();
         
         
         

         // Any level other than 2 lists the top entries, and back leaves to Parttime or Search.
         if (level != 2)
         {
            this.btn_back.setOnClickListener(new View.OnClickListener()
            {

               @Override
               public void onClick(View arg0)
               {
                  goBack();
               }
            });
            
            // 這邊就是看人家有沒有已選
            tempItems = new ArrayList<Map<String, String>>();
            while (iterator.hasNext())
            {
               String iterator_key = iterator.next().toString();
               JSONObject childJson = list.optJSONObject(iterator_key);
               String title = childJson.optString("title");
               // 判斷選取
               Map<String, String> map = new HashMap<String, String>();
               map.put("key", iterator_key);
               map.put("title", title);
                  // A top entry shows as ticked when its key is already in whereLoc_01.
                  map.put("selected", String.valueOf(this.whereLoc_01.get(iterator_key) != null));

               map.put("sort", childJson.optString("sort"));
               tempItems.add(map);
            }

            // sort & add
            tempItems = jsonSort(tempItems, "sort");
            items.addAll(tempItems);
            
            // Copies keys and titles into arrays in list order, so a click position maps straight
            // to a key.
            Iterator it = items.iterator();
            Map<String,String> key_dict;            
            String[] selected_list;
            String[] value_list;
            int int_key = 0;

            int alength = items.size();
                        
            selected_list = new String[alength];          
            value_list    = new String[alength];
            
            while(it.hasNext())
            {
              key_dict = (Map)it.next();
              selected_list[int_key] = key_dict.get("key");
              value_list[int_key] = key_dict.get("title");           
              int_key += 1;
            }     
            
            this.iKeys = selected_list;
            this.iValues = value_list;
            
         }
         else
         {
            TextView txtv_base_title =  (TextView) this.findViewById(R.id.txtv_base_title); 
            // The screen title shows the parent name passed as "sel_name".
            this.txtv_title.setText(sel_name);
            this.btn_back.setOnClickListener(new View.OnClickListener()
            {
               @Override
               public void onClick(View arg0)
               {
                  // Back from the child list reopens this screen at level 1 and passes the current
                  // maps along.
                  goBack(1);
               }
            });
            // 第二階層,尋找子層
            tempItems = new ArrayList<Map<String, String>>();
            // 取該層子物件
            list = list.optJSONObject(this.sel_code).optJSONObject("list");
            
            // 全區
            if(sel_code.equals("3001024"))
            {
               // For parent "3001024" no children are listed, only one row with the parent's own
               // key titled "全區". That row is ticked if whereLoc_02 holds that key or an
               // empty-string key.
               Map<String, String> map = new HashMap<String, String>();
               map.put("key", "3001024");
               map.put("title", "全區");
               map.put("sort", "0");
               map.put("selected", String.valueOf(this.whereLoc_02.get("3001024") != null || this.whereLoc_02.get("") != null));
               tempItems.add(map);                 
            }
            else
            {
               // Every other parent lists its children, skipping the four keys named below.
               iterator = list.keys();
               
               while (iterator.hasNext())
               {
                  String iterator_key = iterator.next().toString();
                  
                  // 排除指定的 key
                  if("3001004002".equals(iterator_key) || "3001011001".equals(iterator_key)
                        || "3001007001".equals(iterator_key) || "3001009001".equals(iterator_key))
                  {
                     // 跳過
                  }
                  else
                  {
                     JSONObject childJson = list.optJSONObject(iterator_key);
                     String title = childJson.optString("title");
                     // 判斷選取
                     Map<String, String> map = new HashMap<String, String>();
                     map.put("key", iterator_key);
                     map.put("title", title);
                     map.put("sort", childJson.optString("sort"));
                     // A child is ticked if whereLoc_02 holds its first seven characters plus
                     // "001", or else its own key. For child "3001005003", "3001005001" is checked
                     // first, so one stored "…001" entry ticks every child of that parent. The
                     // substring needs keys at least seven characters long.
                     map.put("selected", String.valueOf(this.whereLoc_02.get(iterator_key.substring(0, 7)+"001") != null 
                           ? true : this.whereLoc_02.get(iterator_key) != null));                    
                     tempItems.add(map);
                  }
               }
            }
            // sort & items add
            tempItems = jsonSort(tempItems, "key");
            // Child rows were just sorted by "key", not by "sort", so iKeys[0] is the row with the
            // smallest key.
            items.addAll(tempItems);
            
            Iterator it = items.iterator();
            Map<String,String> key_dict;            
            String[] selected_list;
            String[] value_list;
            int int_key = 0;

            int alength = items.size();
                        
            selected_list = new String[alength];          
            value_list    = new String[alength];
            while(it.hasNext())
            {
              key_dict = (Map)it.next();
              selected_list[int_key] = key_dict.get("key");
              value_list[int_key] = key_dict.get("title");
              
              int_key += 1;
            }     
            
            this.iKeys = selected_list;
            this.iValues = value_list;
                     
         }

      }
      catch (JSONException e)
      {
         // A JSON error is only printed, and the list is still shown.
         e.printStackTrace();
      }

      genListView(level);
   }

   /**
    * The parameter shadows the field of the same name, and init passes that field in through
    * getList.
    */
   private void genListView(int level)
   {

      closeLoading();

      // The list is hidden while its adapter and click listener are replaced, and shown again at
      // the end.
      listV.setVisibility(View.GONE);
      if(level != 2)
      {
         // The level-1 adapter gets ss, which nothing in this class assigns.
         myAdap = new MyBaseAdapterLocSel_0(this.getCont(), items, ss,
               R.layout.item_maptree_0, new String[] { "key", "title" }, new int[]
               { R.id.txtv_key,R.id.txtv_base_title });
         
         // A tap replaces this screen with a new level-2 instance for the tapped key and carries
         // every filter map along. finish() keeps the two levels from stacking.
         listV.setOnItemClickListener(new AdapterView.OnItemClickListener()
         {
            @Override
            public void onItemClick(AdapterView<?> obj, View view, int position,long arg3)
            {
               String kk = iKeys[position];
               String vv = iValues[position];
               Intent it_target = new Intent(getCont(), SingleMenu.class);
               Bundle it_bundle = new Bundle();
               it_bundle.putInt("level", 2);
               it_bundle.putString("target_1", kk);
               it_bundle.putString("target_1name", vv);

               // 廣域變數
               it_bundle.putBoolean("search_up", search_up);
               it_bundle.putString("sel_name", vv);
               it_bundle.putString("KEYTYPE", keyType);
               it_bundle.putString("maptree_type", maptree_type);
               it_bundle.putString("keyword", keyword);
               it_bundle.putBoolean("is_parttime", is_parttime);
               // This second put under "keyword" replaces the one two lines above, so the next
               // screen receives keyWord.
               it_bundle.putString("keyword", keyWord);
               // 返回的 activity
               it_bundle.putInt("BACK_ACT", getLayout());
               
               it_bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
               it_bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
               it_bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
               it_bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
               it_bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
               it_bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
               it_bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);
               it_bundle.putSerializable("whereLoc_01", whereLoc_01);
               it_bundle.putSerializable("whereLoc_02", whereLoc_02);
               it_target.putExtras(it_bundle);
               startActivity(it_target);
               finish();
               pageChange(2);

            }
         });
         listV.setAdapter(myAdap);
         
      }else{      
         
         // The level-2 adapter's isSelected map, keyed by row key, is the checkmark state that the
         // handler below reads and flips.
         myBaseAdap = new MyBaseAdapterLocSel_1(this.getCont(), items,               
                     R.layout.item_maptree, new String[] { "key", "title" }, new int[]
                     { R.id.txtv_key,R.id.txtv_base_title });
         
            // Toggles a child. Un-ticking "全區" clears the parent and every row. Un-ticking another
            // row also clears every row if the first row is still ticked, and drops the parent
            // once no row remains ticked. Ticking "全區" ticks all rows and stores one entry.
            // Ticking another row adds it unless five entries already exist.
            listV.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
               @Override
               public void onItemClick(AdapterView<?> obj, View view, int position,long arg3)
               {
                  String kk = String.valueOf(iKeys[position]);
                  // The title is read from the tapped row's view and compared against the literal
                  // "全區" to pick the branch.
                  String vv = ((TextView) view.findViewById(R.id.txtv_base_title)).getText().toString();
                  
                  //如果原本是選的
                  if(myBaseAdap.isSelected.get(kk))
                  {
                     //若點全區
                     if(vv.equals("全區"))
                     {//選單完全跟第一層無關
                        // Removing all child entries along with the parent keeps whereLoc_02 free
                        // of children whose parent is no longer selected.
                        whereLoc_01.remove(sel_code);
                        for (int i=0;i<iKeys.length;i++)
                        {
                           whereLoc_02.remove(String.valueOf(iKeys[i]));
                           myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
                        }
                     }
                     else
                     {
                        //去掉選擇
                        myBaseAdap.isSelected.put(kk,false);
                        // After this, if the first row is still ticked, every row of this parent
                        // is cleared as well.
                        whereLoc_02.remove(kk);
                        
                        //取消全區
                        if (myBaseAdap.isSelected.get(String.valueOf(iKeys[0])))
                        {
                           for (int i=0;i<iKeys.length;i++)
                           {
                              whereLoc_02.remove(String.valueOf(iKeys[i]));
                              myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), false);
                              }
                           }
                        
                        
                        //所有選單都沒有選
                        boolean never = true;
                        // Scans for any ticked row, and if none is found the parent key leaves
                        // whereLoc_01.
                        for(int i=0;i<iKeys.length;i++)
                        {
                           if(myBaseAdap.isSelected.get(String.valueOf(iKeys[i])))
                           {
                              never = false;
                              break;
                           }
                        }
                        if(never)
                        {
                           whereLoc_01.remove(sel_code);
                        }
                     }//if(vv.equals("全區"))
                  }//if(myBaseAdap.isSelected.get(kk))
                  else
                  {
                     //原本沒被選
                     
                     if(vv.equals("全區"))
                     {//全選
                        // Select all: every row is ticked and its entry removed, then only
                        // iKeys[0] is stored. With sel_name "A" and first title "全區", the label is
                        // "A - 全區". This path does not check the five-entry cap.
                        for (int i=0;i<iKeys.length;i++)
                        {
                           whereLoc_02.remove(String.valueOf(iKeys[i]));
                           myBaseAdap.isSelected.put(String.valueOf(iKeys[i]), true);
                        }
                        if(whereLoc_01.get(sel_code) == null)
                        {
                           whereLoc_01.put(sel_code, sel_name);
                        }
                        whereLoc_02.put(String.valueOf(iKeys[0]),  sel_name+" - "+ String.valueOf(iValues[0]));
                     }
                     else
                     {
                        //最多五個地區條件
                        if(whereLoc_02.size()>=5)
                        {
                           // Five entries is the cap, and at five a further single row is refused
                           // with only a toast.
                           showToast("地區條件已經五個了，請先刪除其他選項");
                        }
                        else
                        {
                           if(whereLoc_01.get(sel_code) == null)
                           {
                              whereLoc_01.put(sel_code, sel_name);
                           }
                           // An entry that already exists keeps its existing label.
                           if(whereLoc_02.get(kk) == null)
                            {
                              whereLoc_02.put(kk, sel_name+" - "+vv);
                            }                           
                           myBaseAdap.isSelected.put(kk,true);
                        }
                     }
                  }
                  // Redraws the checkmarks and refreshes the count in the subtitle after every
                  // tap.
                  myBaseAdap.notifyDataSetChanged();                  
                  subTitleReplace();                  
               }               
            });
            
            listV.setAdapter(myBaseAdap);
         
      }

      listV.setVisibility(View.VISIBLE);
   }

   /**
    * 返回鈕
    */
   private void goBack()
   {
      // Returns to Parttime or Search, chosen by is_parttime. The whereMaptree maps and keyword
      // are passed along, but whereLoc_01 and whereLoc_02 are not put in this bundle, unlike in
      // the accept handler.
      Intent it_target;
      if(this.is_parttime)
      {
         it_target = new Intent(this.getCont(), Parttime.class);
      }
      else
      {
         it_target = new Intent(this.getCont(), Search.class);
      }
      
      Bundle it_bundle = new Bundle();
      
      // 廣域變數
      it_bundle.putBoolean("search_up", this.search_up);
      it_bundle.putString("maptree_type", this.maptree_type);
      it_bundle.putString("keyword", this.keyword);
      it_bundle.putBoolean("is_parttime", this.is_parttime);
      it_bundle.putSerializable("whereMaptree_01_01", this.whereMaptree_01_01);
      it_bundle.putSerializable("whereMaptree_01_02", this.whereMaptree_01_02);
      it_bundle.putSerializable("whereMaptree_01_03", this.whereMaptree_01_03);
      it_bundle.putSerializable("whereMaptree_02_01", this.whereMaptree_02_01);
      it_bundle.putSerializable("whereMaptree_02_02", this.whereMaptree_02_02);    
      it_bundle.putSerializable("whereMaptree_03_01", this.whereMaptree_03_01);
      it_bundle.putSerializable("whereMaptree_03_02", this.whereMaptree_03_02);
      it_target.putExtras(it_bundle);

      this.startActivity(it_target);
      this.finish(); // finish目前的Activity
      pageChange(20);
               
   }

   /**
    * 返回鈕
    */
   private void goBack(int to_level)
   {

      // 假設回上一頁
      Intent it_target = new Intent(this.getCont(), SingleMenu.class);
      // Reopens this screen at to_level. No "target_1" is put, so the new instance reads a null
      // sel_code, and sel_name is set to an empty string. All maps, including both location maps,
      // go along.
      Bundle it_bundle = new Bundle();
      it_bundle.putInt("level", to_level);
      it_bundle.putString("sel_name", "");
      
      // 廣域變數
      it_bundle.putBoolean("search_up", this.search_up);
      it_bundle.putString("KEYTYPE", String.valueOf(this.keyType));
      it_bundle.putString("maptree_type", this.maptree_type);
      it_bundle.putString("keyword", this.keyword);
      it_bundle.putBoolean("is_parttime", this.is_parttime);
      it_bundle.putSerializable("whereMaptree_01_01", this.whereMaptree_01_01);
      it_bundle.putSerializable("whereMaptree_01_02", this.whereMaptree_01_02);
      it_bundle.putSerializable("whereMaptree_01_03", this.whereMaptree_01_03);
      it_bundle.putSerializable("whereMaptree_02_01", this.whereMaptree_02_01);
      it_bundle.putSerializable("whereMaptree_02_02", this.whereMaptree_02_02);    
      it_bundle.putSerializable("whereMaptree_03_01", this.whereMaptree_03_01);
      it_bundle.putSerializable("whereMaptree_03_02", this.whereMaptree_03_02);
      it_bundle.putSerializable("whereLoc_01", this.whereLoc_01);
      it_bundle.putSerializable("whereLoc_02", this.whereLoc_02);
      it_target.putExtras(it_bundle);

      this.startActivity(it_target);
      this.finish(); // finish目前的Activity
      pageChange(1);
   }

   /**
    * Accept: sends keyType, every whereMaptree map and both location maps to Parttime or Search,
    * then finishes this screen.
    */
   private View.OnClickListener btn_save = new View.OnClickListener()
   {

      @Override
      public void onClick(View v)
      {
         Intent it_target;
         if(is_parttime)
         {
            it_target = new Intent(getCont(), Parttime.class);
         }
         else
         {
            it_target = new Intent(getCont(), Search.class);
         }
         Bundle it_bundle = new Bundle();
         it_bundle.putBoolean("search_up", search_up);
         it_bundle.putString("KEYTYPE", String.valueOf(keyType));
         it_bundle.putString("maptree_type", maptree_type);
         it_bundle.putString("keyword", keyword);         
         it_bundle.putBoolean("is_parttime", is_parttime);
         
            // 一種
            it_bundle.putSerializable("whereMaptree_01_01", whereMaptree_01_01);
            it_bundle.putSerializable("whereMaptree_01_02", whereMaptree_01_02);
            it_bundle.putSerializable("whereMaptree_01_03", whereMaptree_01_03);
            // 二種
            it_bundle.putSerializable("whereMaptree_02_01", whereMaptree_02_01);
            it_bundle.putSerializable("whereMaptree_02_02", whereMaptree_02_02);
            // 三種
            it_bundle.putSerializable("whereMaptree_03_01", whereMaptree_03_01);
            it_bundle.putSerializable("whereMaptree_03_02", whereMaptree_03_02);

         it_bundle.putSerializable("whereLoc_01", whereLoc_01);
         it_bundle.putSerializable("whereLoc_02", whereLoc_02);
         it_target.putExtras(it_bundle);
         startActivity(it_target);
         finish(); // finish目前的Activity
         pageChange(20);
      }
   };

   /**
    * Hardware back mirrors the on-screen button: level 2 goes to level 1, level 3 goes to level 2,
    * and anything else leaves this screen. Returning true stops the default back handling.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      if(keyCode == KeyEvent.KEYCODE_BACK)
      {
         switch (level)
         {
         case 2:
            goBack(1);
            break;
         case 3:
            goBack(2);
            break;
         default:
            this.goBack();
            break;
         }
         return true;
      }
      else
      {
         return super.onKeyDown(keyCode, event);
      }
   } 
   
 
   /**
    * A Runnable that calls goBack(int) with the level given to its constructor, for code that
    * needs to run that navigation as a task.
    */
   class goBackRunnable implements Runnable
   {
      private int to_level;
      
      public goBackRunnable(int to_level)
      {
         this.to_level = to_level;
      }
      
      public void run()
      {
         goBack(this.to_level);         
      }
   }
   
   protected void onResume()
   {
      super.onResume() ;
      

      // onResume runs after onCreate, so this value from the lowercase "keyword" extra replaces
      // the "keyWord" extra read there.
      this.keyWord = this.getIntent().getStringExtra("keyword") ;
      
   }

   protected void onPause()
   {
      super.onPause() ;
      
      Bundle bundle = new Bundle() ;

      bundle.putString("keyword", this.keyWord) ;

   }  
}
