/*
 * Turns a resume edit JSON object into one flat list of ResumeEditItems rows, which is the shared
 * state the other methods read and rewrite. The constructor stores the optional API and text
 * fields, then builds rows from exactly one source: edit_field, else resume_content (each section
 * header followed by its rows), else resume_data. Rows keep their starting value, so CheckEdit can
 * detect edits. The backup and reChange methods snapshot and restore text and value by field_name,
 * and AddPostToSave copies every row into a request map.
 */
package tw.com.ixralor.Resume;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeEditData {
    private JSONObject jsonObject;

    public String name, job_chooseStr,job_chooseStr_text, location_chooseStr,location_chooseStr_text,title, description, add_api, del_api, save_api, next_api, ignore_api;

    private String tag = "resumeEditData";
    public ArrayList<ResumeEditItems> resumeEditItemses = new ArrayList<>();

    /**
     * isNull is true for missing keys and JSON null alike, so those fields stay null rather than
     * becoming "". If none of the three row sources is present, the list stays empty.
     */
    public ResumeEditData(JSONObject Job) {
        jsonObject=Job;
        if (!Job.isNull("save_api")) {
            save_api = Job.optString("save_api");
        }
        if (!Job.isNull("add_api")) {
            add_api = Job.optString("add_api");
        }
        if (!Job.isNull("del_api")) {
            del_api = Job.optString("del_api");
        }
        if (!Job.isNull("title")) {
            title = Job.optString("title");
        }
        if (!Job.isNull("description")) {
            description = Job.optString("description");
        }
        if (!Job.isNull("ignore_api")) {
            ignore_api = Job.optString("ignore_api");
        }
        if(!Job.isNull("next_api")){
            next_api = Job.optString("next_api");
        }

        if(!Job.isNull("edit_field")){
            Init_edit_field();
        }else if(!Job.isNull("resume_content")){
            Init_resume_content();
        }else if(!Job.isNull("resume_data")){
            Init_resume_data(jsonObject);
        }
    }

    private void Init_edit_field(){
        ViewFactory(jsonObject.optJSONArray("edit_field"));
    }


    /*
        在resume_content 下開了層json用來獲取title 用去拿到要把title 插入陣列的大小
    */
    private String titleTmp = "";
    /**
     * Row count of the last resume_data parsed; with resume_content it ends as the count of the
     * final section.
     */
    public int contentCount;
    /**
     * For each section with a title, a header row with field_type "outSideTitle" is added before
     * that section's rows. titleTmp is reset and then set from title_s before the rows are built,
     * because setResumeEditItemsesTrans reads it for each row's default title_s.
     */
    private void Init_resume_content(){


        for(int i=0; i<jsonObject.optJSONArray("resume_content").length(); i++) {
            titleTmp="";
            JSONObject contentJ=jsonObject.optJSONArray("resume_content").optJSONObject(i);
            if(!contentJ.isNull("title")) {
                ResumeEditItems items = new ResumeEditItems();
                items.outSideTitle = contentJ.optString("title");

                if(!contentJ.isNull("title_s")){
                    titleTmp = contentJ.optString("title_s");
                    items.title_s = "新增"+contentJ.optString("title_s");
                }

                items.outSideEditApi = contentJ.optString("edit_api");
                items.field_type = "outSideTitle";
                resumeEditItemses.add(items);
            }
            Init_resume_data(contentJ);
        }
    }

    /**
     * If resume_data is missing, the length call throws; the exception is caught, contentCount
     * stays unchanged, and ViewFactory then adds nothing.
     */
    private void Init_resume_data(JSONObject Job){
        try {
            contentCount = Job.optJSONArray("resume_data").length();
        } catch (Exception E) {
            E.printStackTrace();
        }
        ViewFactory(Job.optJSONArray("resume_data"));
    }

    /**
     * Appends to the shared list and never clears it. es runs in step with i, so an array of three
     * yields rows with curryPos 0, 1, 2 and size 3.
     */
    public ArrayList<ResumeEditItems> ViewFactory(JSONArray mDataArray) {

        if(mDataArray!=null) {
            int es = 0;
            for (int i = 0; i < mDataArray.length(); i++) {
                JSONObject Jmy = mDataArray.optJSONObject(i);

                resumeEditItemses.add(setResumeEditItemsesTrans(Jmy, es, mDataArray.length()));
                es += 1;
            }
        }
        return resumeEditItemses;
    }

    /**
     * Builds a new list in which the row matching editItems is swapped for it, then replaces the
     * field, so lists returned earlier keep the old rows. lang_view rows with text match on the
     * first two characters of text, e.g. "ab-1" and "ab-9", so both texts need at least two
     * characters; other rows match on an equal field_name.
     */
    public ArrayList<ResumeEditItems> itemsListChange(ResumeEditItems editItems, String menu_change_view_type){
        ArrayList<ResumeEditItems> items=new ArrayList<>();
        for(ResumeEditItems myitems:resumeEditItemses){
            if(myitems.text!=null && myitems.field_name.equals("lang_view")) {
                if (myitems.text.substring(0, 2).equals(editItems.text.substring(0, 2))) {
                    items.add(editItems);
                } else {
                    items.add(myitems);
                }
            }else if(myitems.field_name!=null && myitems.field_name.equals(editItems.field_name) && !myitems.field_name.equals("lang_view")){
                items.add(editItems);
            }else{
                items.add(myitems);
            }
        }

        resumeEditItemses = items;
        return resumeEditItemses;

    }

    /**
     * value is copied into value, value_tmp and value_check, and value_check stays as the baseline
     * CheckEdit compares against. title_s defaults to the edit prefix plus titleTmp and is
     * replaced by the row's own title_s when given. The JSON keys field_tip and field_unit fill
     * field_tips and unit.
     */
    public ResumeEditItems setResumeEditItemsesTrans(JSONObject Job, int es, int resume_data_total) {

        ResumeEditItems itmp = new ResumeEditItems();
        itmp.curryPos = es;
        itmp.title_s = "編輯"+titleTmp;
        itmp.size = resume_data_total;
        itmp.value = Job.optString("value");
        itmp.value_tmp = Job.optString("value");
        itmp.value_check = Job.optString("value");
        itmp.text = Job.optString("text");
        itmp.is_title = Job.optString("is_title");
        itmp.field_name = Job.optString("field_name");
        itmp.title = Job.optString("title");
        itmp.must_fill = Job.optString("must_fill");
        itmp.field_type = Job.optString("field_type");

        // Optional keys are copied only when present and non-null, so absent ones leave the field
        // null, or 0 for menu_max_num.
        if(!Job.isNull("menu_max_num")){
            itmp.menu_max_num = Job.optInt("menu_max_num");
        }
        if (!Job.isNull("menu_option")) {
            itmp.menu_option = Job.optJSONArray("menu_option");
        }
        if (!Job.isNull("menu_default")) {
            itmp.menu_default = Job.optString("menu_default");
        }
        if (!Job.isNull("menu_all_select")) {
            itmp.menu_all_select = Job.optString("menu_all_select");
        }
        if (!Job.isNull("verify_api")) {
            itmp.verify_api = Job.optString("verify_api");
        }
        if (!Job.isNull("field_tip")) {
            itmp.field_tips = Job.optString("field_tip");
        }
        if (!Job.isNull("local_menu")) {
            itmp.local_menu = Job.optString("local_menu");
        }
        if (!Job.isNull("view_api")) {
            itmp.view_api = Job.optString("view_api");
        }
        if (!Job.isNull("icon")) {
            itmp.icon = Job.optString("icon");
        }
        if (!Job.isNull("content")) {
            itmp.content = Job.optJSONArray("content");
        }
        if (!Job.isNull("field_unit")) {
            itmp.unit = Job.optString("field_unit");
        }
        if (!Job.isNull("reload_api")) {
            itmp.reload_api = Job.optString("reload_api");
        }
        if (!Job.isNull("title_s")) {
            itmp.title_s = Job.optString("title_s");
        }
        if (!Job.isNull("del_api")) {
            itmp.del_api = Job.optString("del_api");
        }
        if (!Job.isNull("input_type")) {
            itmp.input_type = Job.optString("input_type");
        }
        if (!Job.isNull("edit_type")) {
            itmp.edit_type = Job.optString("edit_type");
        }

        return itmp;
    }

    public ArrayList<ResumeEditItems> getResumeEditItemList() {
        return resumeEditItemses;
    }

    /**
     * The snapshot holds new objects carrying only text, value and field_name, so later edits to
     * the live rows do not reach it.
     */
    public ArrayList<ResumeEditItems> backupResumeEditItemsList() {
        ArrayList<ResumeEditItems> editItemsArrayList = new ArrayList<ResumeEditItems>();
        for(ResumeEditItems my : resumeEditItemses){
            ResumeEditItems itmp = new ResumeEditItems();
            itmp.text = my.text;
            itmp.value = my.value;
            itmp.field_name = my.field_name;
            editItemsArrayList.add(itmp);
        }
        return editItemsArrayList;
    }

    /**
     * Restores text and value from the snapshot by field_name, using the first match only and
     * skipping photo_path rows.
     */
    public void reChangeResumeEditItemsList(ArrayList<ResumeEditItems>  copyResumeEditItemsArrayList){
        for(ResumeEditItems my : resumeEditItemses){
            for(ResumeEditItems j : copyResumeEditItemsArrayList){

                if(my.field_name!= null && my.field_name.equals(j.field_name) && !my.field_name.equals("photo_path")){
                    my.text = j.text;
                    my.value = j.value;
                    break;
                }
            }
        }
    }

    /**
     * The same restore, limited to rows whose field_type is search_menu_view.
     */
    public void reChangeLangView(ArrayList<ResumeEditItems>  copyResumeEditItemsArrayList){
        for(ResumeEditItems my : resumeEditItemses){
            for(ResumeEditItems j : copyResumeEditItemsArrayList){
                if(my.field_name!= null && my.field_name.equals(j.field_name) && my.field_type.equals("search_menu_view")){
                    my.text = j.text;
                    my.value = j.value;
                    break;
                }
            }
        }
    }

    /**
     * When save_api is non-empty, the part after its first colon becomes diff_param, e.g. "save:7"
     * gives "7"; a null save_api or one without a colon throws, and the exception is only printed.
     */
    public void AddPostToSave(HashMap<String, String> PostData){
        try{
            if(!save_api.equals("")){
                PostData.put("diff_param",save_api.split(":")[1]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // Every row is posted as field_name to value, so a later row with the same field_name
        // overwrites an earlier one. Along the way the name, job and location values and texts are
        // kept in the public fields.
        for(int i=0; i<resumeEditItemses.size(); i++){
            if(resumeEditItemses.get(i).field_name != null) {
                if (resumeEditItemses.get(i).field_name.equals("name")) {
                    name = resumeEditItemses.get(i).value;
                } else if (resumeEditItemses.get(i).field_name.equals("job_chooseStr")) {
                    job_chooseStr = resumeEditItemses.get(i).value;
                    job_chooseStr_text = resumeEditItemses.get(i).text;
                } else if (resumeEditItemses.get(i).field_name.equals("location_chooseStr")) {
                    location_chooseStr = resumeEditItemses.get(i).value;
                    location_chooseStr_text = resumeEditItemses.get(i).text;
                }
            }
            PostData.put(resumeEditItemses.get(i).field_name, resumeEditItemses.get(i).value);

        }

    }

    /**
     * Returns true as soon as one row with a non-null value differs from its value_check. Rows
     * whose field_name contains work_exp or cum_job are ignored, so edits there never count.
     */
    public boolean CheckEdit() {
        boolean flag = false;
        for(int i=0; i<resumeEditItemses.size();i++){
            if(resumeEditItemses.get(i).value != null && !resumeEditItemses.get(i).field_name.contains("work_exp") && !resumeEditItemses.get(i).field_name.contains("cum_job") ){
                if(!resumeEditItemses.get(i).value_check.equals(resumeEditItemses.get(i).value)){
                    flag=true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Scans every row without stopping, so the last row with that field_name wins; returns "" when
     * none matches.
     */
    public String getFieldValue(String field){
        String tmp="";
        Iterator iter = resumeEditItemses.iterator();
        while (iter.hasNext()) {
            ResumeEditItems editItems = (ResumeEditItems) iter.next();
            if(editItems.field_name != null && editItems.field_name.equals(field)){
                tmp = editItems.value;
            }
        }
        return tmp;
    }

}
