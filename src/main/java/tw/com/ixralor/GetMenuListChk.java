/*
 * Checks the server for newer search-menu data and stores each returned section as its own JSON
 * file in app storage. The constructor starts a background thread that runs getSearchJSON. That
 * method builds request parameters from the stored version.json and from which section files
 * exist, then calls ok_http. A non-null response is posted as a Message to handlerGetSearchJSON,
 * which runs on the thread that created this object, writes each non-empty section to its file and
 * then sets the menuList preference. getOnlyMenu asks for a single section on the caller's thread
 * and sends its response through the same handler.
 */
package tw.com.ixralor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 *
 * 檢查新版本目錄, 然後下載JSON 存檔起來
 *
 */
public class GetMenuListChk {

    /**
     * Context given to the constructor; here it is used only to resolve file paths in the app's
     * private files directory through getFileStreamPath.
     */
    Context mContext;
    /**
     * Same object as mContext, cast to AppPublic, so a context that is not an AppPublic throws
     * ClassCastException in the constructor before the thread is started.
     */
    AppPublic mAppPublic;
    /**
     * Written by the background check or by getOnlyMenu. handleMessage uses the response that
     * was passed with its message.
     */
    JSONObject jsonObjectSearch;

    /**
     * constructor
     * @param context
     * <br>new一個檢查執行緒
     */
    GetMenuListChk(Context context){
        mContext=context;
        mAppPublic=(AppPublic)context;
        // The check runs on a new thread, so the constructor returns at once and getSearchJSON,
        // with its network call, runs off the constructing thread.
        new Thread(){
            public void run(){
                super.run();
                getSearchJSON();
            }
        }.start();

    }

    /**
     * Handler for handlerGetSearchJSON
     * @param none
     * @return none
     * <br>Handler解析jsonObjectSearch多重同,存檔JSON格式檔
     */
    @SuppressLint("HandlerLeak") private Handler handlerGetSearchJSON=new Handler() {
        // The no-argument Handler constructor binds to the Looper of the thread running the field
        // initializer, which is the thread calling the constructor, so that thread must have a
        // Looper. Field initializers run before the constructor body, so this handler exists
        // before the background thread can post to it.
        public void handleMessage(Message msg) {
            // The response comes from msg.obj, not from the field, so a later request that
            // overwrites the field does not change what this message writes.
            JSONObject jsonObjectSearch = (JSONObject) msg.obj;

            if(jsonObjectSearch !=null){
                String saveName,versionJob,versionLocation,versionEducation,versionPostday,versionVacation,versionPeriod,
                        Maptree_01,Maptree_02,Maptree_03,parttimeJob,jobFeature,salary,identityStatus,subject,industry,
                        expertise,license,skills,grade;

                // optString returns "" for a missing key and the text form of any other value, so
                // a section sent as an empty JSON array arrives as the string "[]". The "version"
                // entry holds the per-section versions and is saved as version.json.
                versionJob=jsonObjectSearch.optString("version");
                saveName=jsonObjectSearch.optString("job");
                versionLocation=jsonObjectSearch.optString("location");
                versionEducation=jsonObjectSearch.optString("education");
                versionPostday=jsonObjectSearch.optString("postday");
                KLog.json("dev546",versionPostday);
                versionVacation=jsonObjectSearch.optString("vacation");
                versionPeriod=jsonObjectSearch.optString("period");
                Maptree_01=jsonObjectSearch.optString("maptree_01");
                Maptree_02=jsonObjectSearch.optString("maptree_02");
                Maptree_03=jsonObjectSearch.optString("maptree_03");
                parttimeJob=jsonObjectSearch.optString("parttime_job");
                jobFeature=jsonObjectSearch.optString("job_feature");
                salary=jsonObjectSearch.optString("salary");
                identityStatus=jsonObjectSearch.optString("identity_status");
                subject=jsonObjectSearch.optString("subject");
                industry=jsonObjectSearch.optString("industry");
                expertise=jsonObjectSearch.optString("expertise");
                license=jsonObjectSearch.optString("license");
                skills=jsonObjectSearch.optString("skills");
                grade=jsonObjectSearch.optString("grade");

                // A section is written only when its value is neither "" nor "[]", so a missing or
                // empty section leaves the previously stored file in place; for example a response
                // with "salary":[] keeps the old salary.json.
                if (versionJob != null && !versionJob.equals("") && !versionJob.equals("[]")) {
                    mAppPublic.saveFileLocalhost("version.json", versionJob);
                }
                // Most response keys map to a file with the same name, with two exceptions: "job"
                // is written to job.json and parttime_job to parttimeJob.json, which is the name
                // getSearchJSON checks for.
                if (saveName != null && !saveName.equals("") && !saveName.equals("[]")) {
                    mAppPublic.saveFileLocalhost("job.json", saveName);
                }
                if (versionLocation != null && !versionLocation.equals("") && !versionLocation.equals("[]")) {
                    mAppPublic.saveFileLocalhost("location.json", versionLocation);
                }
                if (versionEducation != null && !versionEducation.equals("") && !versionEducation.equals("[]")) {
                    mAppPublic.saveFileLocalhost("education.json", versionEducation);
                }
                if (versionPostday != null && !versionPostday.equals("") && !versionPostday.equals("[]")) {
                    mAppPublic.saveFileLocalhost("postday.json", versionPostday);
                }
                if (versionVacation != null && !versionVacation.equals("") && !versionVacation.equals("[]")) {
                    mAppPublic.saveFileLocalhost("vacation.json", versionVacation);
                }
                if (versionPeriod != null && !versionPeriod.equals("") && !versionPeriod.equals("[]")) {
                    mAppPublic.saveFileLocalhost("period.json", versionPeriod);
                }
                if (Maptree_01 != null && !Maptree_01.equals("") && !Maptree_01.equals("[]")) {
                    mAppPublic.saveFileLocalhost("maptree_01.json", Maptree_01);
                }
                if (Maptree_02 != null && !Maptree_02.equals("") && !Maptree_02.equals("[]")) {
                    mAppPublic.saveFileLocalhost("maptree_02.json", Maptree_02);
                }
                if (Maptree_03 != null && !Maptree_03.equals("") && !Maptree_03.equals("[]")) {
                    mAppPublic.saveFileLocalhost("maptree_03.json", Maptree_03);
                }
                if (parttimeJob != null && !parttimeJob.equals("") && !parttimeJob.equals("[]")) {
                    mAppPublic.saveFileLocalhost("parttimeJob.json", parttimeJob);
                }
                if (jobFeature != null && !jobFeature.equals("") && !jobFeature.equals("[]")) {
                    mAppPublic.saveFileLocalhost("job_feature.json", jobFeature);
                }
                if (salary != null && !salary.equals("") && !salary.equals("[]")) {
                    mAppPublic.saveFileLocalhost("salary.json", salary);
                }
                if (identityStatus != null && !identityStatus.equals("") && !identityStatus.equals("[]")) {
                    mAppPublic.saveFileLocalhost("identity_status.json", identityStatus);
                }
                if (subject != null && !subject.equals("") && !subject.equals("[]")) {
                    mAppPublic.saveFileLocalhost("subject.json", subject);
                }
                if (industry != null && !industry.equals("") && !industry.equals("[]")) {
                    mAppPublic.saveFileLocalhost("industry.json", industry);
                }
                if (expertise != null && !expertise.equals("") && !expertise.equals("[]")) {
                    mAppPublic.saveFileLocalhost("expertise.json", expertise);
                }
                if (license != null && !license.equals("") && !license.equals("[]")) {
                    mAppPublic.saveFileLocalhost("license.json", license);
                }
                if (skills != null && !skills.equals("") && !skills.equals("[]")) {
                    mAppPublic.saveFileLocalhost("skills.json", skills);
                }
                if (grade != null && !grade.equals("") && !grade.equals("[]")) {
                    mAppPublic.saveFileLocalhost("grade.json", grade);
                }
                KLog.d("dev1189","dataGrade:"+grade);

                // Set after every non-null response, whether or not any section file was written.
                mAppPublic.setPreferences("menuList","get","yes");

            }
        };
    };

    /**
     * getSearchJSON
     * @param none
     * @return none
     * <br>檢查本地JSON檔,抓出版本號,抓出各index是否有檔案
     */
    public void getSearchJSON(){

        // One path for each stored section plus version.json; getFileStreamPath only builds the
        // path inside the app's private files directory and does not create the file.
        File loc_filestream=null;//檔案
        File period_filestream=null;
        File job_filestream=null;
        File version_filestream=null;
        File vacation_filestream=null;
        File postday_filestream=null;
        File education_filestream=null;
        File maptree_01_filestream=null;
        File maptree_02_filestream=null;
        File maptree_03_filestream=null;
        File parttimeJob_filestream=null;
        File salary_filestream=null;
        File job_feature_filestream=null;
        File subject_filestream=null;
        File identity_status_filestream=null;
        File industry_filestream=null;
        File expertise_filestream=null;
        File license_filestream=null;
        File skill_filestream=null;
        File grade_filestream=null;

        version_filestream=mContext.getFileStreamPath("version.json");
        job_filestream=mContext.getFileStreamPath("job.json");
        loc_filestream=mContext.getFileStreamPath("location.json");
        period_filestream=mContext.getFileStreamPath("period.json");
        vacation_filestream=mContext.getFileStreamPath("vacation.json");
        postday_filestream=mContext.getFileStreamPath("postday.json");
        education_filestream=mContext.getFileStreamPath("education.json");
        maptree_01_filestream=mContext.getFileStreamPath("maptree_01.json");
        maptree_02_filestream=mContext.getFileStreamPath("maptree_02.json");
        maptree_03_filestream=mContext.getFileStreamPath("maptree_03.json");
        parttimeJob_filestream=mContext.getFileStreamPath("parttimeJob.json");
        salary_filestream=mContext.getFileStreamPath("salary.json");
        job_feature_filestream=mContext.getFileStreamPath("job_feature.json");
        identity_status_filestream=mContext.getFileStreamPath("identity_status.json");
        subject_filestream=mContext.getFileStreamPath("subject.json");
        industry_filestream=mContext.getFileStreamPath("industry.json");
        expertise_filestream=mContext.getFileStreamPath("expertise.json");
        license_filestream=mContext.getFileStreamPath("license.json");
        skill_filestream=mContext.getFileStreamPath("skills.json");
        grade_filestream=mContext.getFileStreamPath("grade.json");

        String versionJob;
        String versionPeriod;

        //下傳參數
        HashMap<String, String> nameValuePairs = new HashMap<String, String>();
        // Parameters sent on every full check. On a first run with no version.json, these 6 plus
        // the 19 isFileX flags from initJsonFile make 25 parameters.
        nameValuePairs.put("app_version", mAppPublic.getAPP_versionName());//傳版本號
        nameValuePairs.put("module", "other");
        nameValuePairs.put("action", "checkMenuUpdate");
        nameValuePairs.put("type", "check");
        nameValuePairs.put("flag","2");
        nameValuePairs.put("ver", "1");

        //加入現有版本號
        try {
            // When version.json exists, each stored section version is sent as a versionX
            // parameter, and each section file's presence is sent as an isFileX value of "1" or
            // "0".
            if (version_filestream.exists()) {
                String strByJSONFileName = mAppPublic.getFileLocalhost("version.json");
                // The JSONObject constructor throws JSONException on content it cannot parse, and
                // control then goes to the catch block below.
                JSONObject jsonAll = new JSONObject(strByJSONFileName);
                versionJob = jsonAll.optString("job");
                versionPeriod = jsonAll.optString("period");
                nameValuePairs.put("versionJob", versionJob);
                nameValuePairs.put("versionLocation", jsonAll.optString("location"));
                nameValuePairs.put("versionEducation", jsonAll.optString("education"));
                nameValuePairs.put("versionPostday", jsonAll.optString("postday"));
                nameValuePairs.put("versionVacation", jsonAll.optString("vacation"));
                nameValuePairs.put("versionPeriod", versionPeriod);
                nameValuePairs.put("versionParttime_job", jsonAll.optString("parttimeJob"));
                nameValuePairs.put("versionSalary", jsonAll.optString("salary"));
                nameValuePairs.put("versionJob_feature", jsonAll.optString("job_feature"));
                nameValuePairs.put("versionMaptree_01", jsonAll.optString("maptree_01"));
                nameValuePairs.put("versionMaptree_02", jsonAll.optString("maptree_02"));
                nameValuePairs.put("versionMaptree_03", jsonAll.optString("maptree_03"));
                nameValuePairs.put("versionSubject", jsonAll.optString("subject"));
                nameValuePairs.put("versionIndustry", jsonAll.optString("industry"));
                nameValuePairs.put("versionExpertise", jsonAll.optString("expertise"));
                nameValuePairs.put("versionLicense", jsonAll.optString("license"));
                nameValuePairs.put("versionSkills", jsonAll.optString("skills"));
                nameValuePairs.put("versionGrade", jsonAll.optString("grade"));

                // Presence is checked file by file, so a section whose file is gone is reported as
                // "0" even when version.json still lists a version for it.
                nameValuePairs.put("isFileJob", (!job_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileLocation", (!loc_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileEducation", (!education_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFilePostday", (!postday_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileVacation", (!vacation_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFilePeriod", (!period_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileMaptree_01", (!maptree_01_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileMaptree_02", (!maptree_02_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileMaptree_03", (!maptree_03_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileParttime_job", (!parttimeJob_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileJob_feature", (!job_feature_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileSalary", (!salary_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileIdentity_status", (!identity_status_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileSubject", (!subject_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileIndustry", (!industry_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileExpertise", (!expertise_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileLicense", (!license_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileSkills", (!skill_filestream.exists() ? "0" : "1"));
                nameValuePairs.put("isFileGrade", (!grade_filestream.exists()?"0":"1"));
            }else{
                // Without version.json, no versionX parameters are sent and every section is
                // flagged as missing.
                initJsonFile(nameValuePairs);
            }
        } catch (Exception e){
            // On any exception inside the try, every isFileX flag is reset to "0". Any versionX
            // entries put before the failure stay in the map and are still sent.
            initJsonFile(nameValuePairs);
            Log.d("dev810", "getSearchJSON Exception: " + e.toString());
            e.printStackTrace();

        }
        // The response is stored in the field and also kept in a local for the null check and the
        // message. A null result posts nothing, so no file is written and the preference is not
        // set.
        JSONObject jsonObjectSearch=this.jsonObjectSearch=mAppPublic.ok_http(nameValuePairs);
        Log.d("dev810", "新版本的 jsonObjectSearch:"+jsonObjectSearch);
        if (jsonObjectSearch !=null){
            // obtainMessage(0, obj) carries the response as msg.obj. handleMessage runs later on
            // the handler's thread, not on this background thread.
            handlerGetSearchJSON.sendMessage(handlerGetSearchJSON.obtainMessage(0, jsonObjectSearch));
        }
    }

    /**
     * initJsonFile
     * @param nameValuePairs(HashMap)
     * @return none
     * <br>將各本地JSON檔標記為不存在
     */
    private void initJsonFile(HashMap<String, String> nameValuePairs) {
        // Overwrites any isFileX value already in the map, which lets the catch path replace flags
        // set before an exception. It writes the same 19 keys that getSearchJSON fills from file
        // checks.
        nameValuePairs.put("isFileJob", "0");
        nameValuePairs.put("isFileLocation", "0");
        nameValuePairs.put("isFileEducation", "0");
        nameValuePairs.put("isFilePostday", "0");
        nameValuePairs.put("isFileVacation", "0");
        nameValuePairs.put("isFilePeriod", "0");
        nameValuePairs.put("isFileMaptree_01", "0");
        nameValuePairs.put("isFileMaptree_02", "0");
        nameValuePairs.put("isFileMaptree_03", "0");
        nameValuePairs.put("isFileParttime_job", "0");
        nameValuePairs.put("isFileJob_feature", "0");
        nameValuePairs.put("isFileSalary", "0");
        nameValuePairs.put("isFileIdentity_status", "0");
        nameValuePairs.put("isFileSubject", "0");
        nameValuePairs.put("isFileIndustry", "0");
        nameValuePairs.put("isFileExpertise", "0");
        nameValuePairs.put("isFileLicense", "0");
        nameValuePairs.put("isFileSkills", "0");
        nameValuePairs.put("isFileGrade", "0");
    }

    /**
     * getOnlyMenu
     * @param filename(String)
     * @return JSONObject
     * <br>抓取指定的JSON
     */
    public JSONObject getOnlyMenu(String filename){
        //下傳參數
        HashMap<String, String> nameValuePairs=new HashMap<String, String>();
        nameValuePairs.put("module", "other");
        nameValuePairs.put("action", "checkMenuUpdate");
        nameValuePairs.put("flag","2");
        // Removes every ".json" from the name, so "salary.json" sends only=salary. No app_version,
        // type, version or presence parameters are sent on this path.
        nameValuePairs.put("only", filename.replace(".json",""));
        nameValuePairs.put("ver", "1");
        // The response is both returned to the caller and posted to the handler, so the caller
        // gets it at once, while the section files are written later on the handler's thread.
        JSONObject jsonObjectSearch=this.jsonObjectSearch=mAppPublic.ok_http(nameValuePairs);
        Log.d("dev811", "207 新版本的 jsonObjectSearch:"+jsonObjectSearch);
        if (jsonObjectSearch !=null) {
            handlerGetSearchJSON.sendMessage(handlerGetSearchJSON.obtainMessage(0, jsonObjectSearch));
        }
        return jsonObjectSearch;
    }
}
