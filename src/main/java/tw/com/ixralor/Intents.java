/*
 * Turns ad clicks, push notification payloads and mail addresses into Activity launches on the
 * hosting AppPublic. For the ad paths (intentGooglePlay and intentToApp), the target intent is
 * built into aidIntent. addAidClickThread then posts a click count for the ad id on a worker
 * thread and passes the intent to handlerAddAidClick, which starts it on the thread that created
 * this object. intentGcmRun maps a numeric push target to a screen and extras, sometimes asking
 * first with a dialog, and records push tracking fields on the context. intentWebPage and
 * toMailApp start their views directly, with no click count. Every ad path overwrites aidIntent,
 * and intentToClass reuses whatever the last one left there.
 */
package tw.com.ixralor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.socks.library.KLog;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixralor.Resume.ResumeCenter;
import tw.com.ixralor.Resume.ResumeEditOtherAddView;
import tw.com.ixralor.hunting.HuntingNotifyDetail;
import tw.com.ixralor.searchjsonfile.SearchJobConditionTable;
import tw.com.ixralor.utils.SearchHelper;

public class Intents {
    /**
     * Set to the response of the click count request on the worker thread; nothing in this class
     * reads it afterwards.
     */
    JSONObject intents_jsonObject;
    /**
     * Host activity used as Context for every intent and dialog, and as the source of login state,
     * current layout, page changes and the push tracking setters.
     */
    AppPublic mContext;
    /**
     * Last intent built by an ad path; addAidClickThread copies the reference, so a later
     * overwrite does not change what an already pending message starts.
     */
    private Intent aidIntent;

    /**
     * The handler field is created with the no-argument Handler constructor during construction,
     * so this object must be built on a thread that has a Looper, normally the main thread.
     */
    public Intents(AppPublic context) {
        mContext = context;
    }

    /**
     * Runs after the click count request in addAidClickThread has returned, on the thread that
     * created this Intents. what 1 only starts aidIntent; what 2 also calls pageChange(2).
     * The intent to start comes with the message, as aidIntent was when the click was sent.
     */
    private Handler handlerAddAidClick = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//Google play
                mContext.startActivity((Intent) msg.obj);
            } else if (msg.what == 2) {
                mContext.startActivity((Intent) msg.obj);
                mContext.pageChange(2);
            }
        }
    };

    /**
     * comp_package goes into the store details URI as is, without encoding; what 1 starts the
     * intent and leaves the current page alone.
     */
    public void intentGooglePlay(final String comp_package, String a_id) {
        aidIntent = new Intent(Intent.ACTION_VIEW);
        aidIntent.setData(Uri.parse("market://details?id=" + comp_package));
        addAidClickThread(a_id, 1);
    }

    /**
     * Only the component of aidIntent is replaced; its action, data and extras stay from the last
     * ad path, and it is started immediately without a click count.
     */
    public void intentToClass(Class<?> cls) {
        aidIntent.setClass(mContext, cls);
        mContext.startActivity(aidIntent);
    }

    //項目,id,cont
    public void intentToApp(String module, String a_id, String cont) {
        // Case-insensitive substring test: if the text of getCont() already contains the module
        // name, nothing is launched and no click is counted. For example, module "News" while that
        // text contains "news" returns here.
        if (mContext
                .getCont()
                .toString()
                .toLowerCase()
                .contains(module.toLowerCase())) {
            return;
        }

        // Apart from News/news, module names are matched case-sensitively. An unknown module falls
        // through, so nothing is launched and no click is posted.
        if (module.equals("News") || module.equals("news")) {
            aidIntent = new Intent(mContext, News2.class);
            Bundle bundle = new Bundle();
            bundle.putInt("BACK_ACT", mContext.getLayout());
            aidIntent.putExtras(bundle);
            // what 2 makes the handler call pageChange(2) after starting the intent.
            addAidClickThread(a_id, 2);

        } else if (module.equals("jobDetail")) {
            aidIntent = new Intent(mContext, JobDetail.class);
            Bundle bundle = new Bundle();
            // cont is the job key for jobDetail and the company id for compDetail.
            bundle.putString("jobKey", cont);
            bundle.putInt("BACK_ACT", mContext.getLayout());
            aidIntent.putExtras(bundle);
            addAidClickThread(a_id, 2);
        } else if (module.equals("compDetail")) {

            aidIntent = new Intent(mContext, CompDetail.class);
            Bundle bundle = new Bundle();
            bundle.putString("comp_id", cont);
            bundle.putInt("BACK_ACT", mContext.getLayout());
            aidIntent.putExtras(bundle);
            addAidClickThread(a_id, 2);
        } else if (module.equals("resumeCenter")) {
            // The resume screen and the click count need a logged-in user; otherwise
            // reLogin_Ad_ResumeCenter takes over and no click request is sent.
            if (mContext.chkLogin()) {
                aidIntent = new Intent(mContext, ResumeCenter.class);
                Bundle bundle = new Bundle();
                bundle.putString("comp_id", cont);
                bundle.putInt("BACK_ACT", mContext.getLayout());
                aidIntent.putExtras(bundle);
                addAidClickThread(a_id, 2);
            } else {
                mContext.reLogin_Ad_ResumeCenter();
            }
        }
    }

    public void intentWebPage(String redirect, String adUrl) {
        // A redirect of "2" opens adUrl in an external viewer, and any other value shows it in the
        // in-app AdView; neither branch counts a click.
        if (redirect.equals("2")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
                mContext.startActivity(i);
                mContext.pageChange(2);
            } catch (Exception e) {
                // Reached when starting fails, such as when no installed app handles the URI; the
                // toast replaces the launch and pageChange is skipped.
                mContext.showToast("請稍候嘗試");
            }
        } else {
            aidIntent = new Intent();
            aidIntent.setClass(mContext, AdView.class);
            Bundle bundle = new Bundle();
            // The back target here is fixed to act_index, unlike intentToApp, which passes the
            // current layout.
            bundle.putInt("BACK_ACT", R.layout.act_index);
            bundle.putString("adUrl", adUrl);
            aidIntent.putExtras(bundle);
            mContext.startActivity(aidIntent);
            mContext.pageChange(2);
        }
    }

    /**
     * target is the push target code as text, target_id an optional id, and getIntent the incoming
     * intent whose extras carry the rest of the payload. Cases other than 33 expect that intent to
     * carry extras.
     */
    public void intentGcmRun(String target, String target_id, Intent getIntent) {

        KLog.d("gcm_debug", "target:" + target);
        KLog.d("gcm_debug", "target_id:" + target_id);
        KLog.d("gcm_debug", "getIntent.getExtras():" + getIntent.getExtras());

        // start decides whether the shared launch at the end runs; cases that show a dialog or
        // start their own intent clear it. goPage names the destination for push tracking and
        // stays "" for case 20, case 28, default and a logged-in case 3.
        boolean start = true;
        String goPage = "";
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Defaults sent with every shared launch; single cases add keys, and some put BACK_ACT
        // again.
        bundle.putInt("BACK_ACT", R.layout.nothing);
        bundle.putString("from", "push");
        bundle.putBoolean("is_push", true);
        // A target that is not an integer, or null, keeps the default 1. There is no case 1, so it
        // lands in default and nothing is started; "abc" ends this way.
        int _Target = 1;
        try {
            _Target = Integer.parseInt(target);
        } catch (NumberFormatException nfe) {
        }
        switch (_Target) {
            case 0: //"首頁"
                goPage = "Index";
                if (!AppPublic.hasIndex) {
                    intent.setClass(mContext, Index.class);
                }
                break;
            case 2://"會員專區"
                // A logged-in user goes to Index. If Index already exists, the current activity
                // finishes and the method returns before tracking and launch; a user who is not
                // logged in goes to Login.
                if (mContext.chkLogin()) {
                    goPage = "Index";
                    if (!AppPublic.hasIndex) {
                        intent.setClass(mContext, Index.class);
                    } else {
                        mContext.finish();
                        return;
                    }
                } else {
                    intent.setClass(mContext, Login.class);
                    goPage = "Login";
                }
                break;
            case 3://"註冊會員"
                // Same split as case 2, except that no goPage is set for logged-in users; users
                // who are not logged in go to registration.
                if (mContext.chkLogin()) {
                    if (!AppPublic.hasIndex) {
                        intent.setClass(mContext, Index.class);
                    } else {
                        mContext.finish();
                        return;
                    }
                } else {
                    intent.setClass(mContext, MemberReg.class);
                    goPage = "MemberReg";
                }
                break;
            case 4://熱門資訊
                goPage = "News2";
                intent.setClass(mContext, News2.class);
                break;
            case 6://「搜尋結果」
                goPage = "SearchResult";
                intent.setClass(mContext, SearchResult.class);
                break;
            case 7://「打工」

                goPage = "Parttime";
                intent.setClass(mContext, Parttime.class);
                break;
            case 8://「職務面板」 -> 「我的職務」 -> 「追蹤職缺 / 應徵記錄 / 個人化通知」

                goPage = "Notify";
                intent.setClass(mContext, Notify.class);
                break;
            case 9://「職務面板」 -> 「配對職缺」

                goPage = "JobMatch";
                intent.setClass(mContext, JobMatch.class);
                break;
            case 10://「職務面板」 -> 「我的職務」 -> 「曾瀏覽過的公司」

                goPage = "Visit";
                intent.setClass(mContext, Visit.class);
                break;
            case 11://「我的收藏」 -> 「感興趣職缺」

                goPage = "CollectJob";
                intent.setClass(mContext, CollectJob.class);
                break;
            case 12://「我的收藏」-> 「公司收藏」

                goPage = "CollectComp";
                intent.setClass(mContext, CollectComp.class);
                break;
            case 13://「我的收藏」 -> 「獵才紀錄」

                goPage = "HuntingRec";
                intent.setClass(mContext, HuntingRec.class);
                break;
            case 14://「職缺內容」

                goPage = "JobDetail";
                intent.setClass(mContext, JobDetail.class);
                // The job key comes from the js_id extra; target_id is not used in this case.
                bundle.putString("jobKey", getIntent.getExtras().getString("js_id", ""));
                break;
            case 15://「公司內容」

                goPage = "CompDetail";
                intent.setClass(mContext, CompDetail.class);
                // A non-empty target_id wins; otherwise the comp_id extra is used, defaulting to
                // "".
                if (target_id != null && !target_id.equals("")) {
                    bundle.putString("comp_id", target_id);
                } else {
                    bundle.putString("comp_id", getIntent.getExtras().getString("comp_id", ""));
                }
                break;
            case 16://「活動內容」

                goPage = "News2";
                intent.setClass(mContext, News2.class);
                break;
            case 17://GCM內部網頁

                goPage = "AdView";
                intent.setClass(mContext, AdView.class);
                // The url extra becomes the adUrl shown by AdView.
                bundle.putString("adUrl", getIntent.getExtras().getString("url", ""));

                // The dialog appears only when both title and content are non-empty. With title
                // "A" and content "", no dialog is shown and the shared launch at the end starts
                // AdView directly.
                if (!getIntent.getExtras().getString("title", "").equals("")
                        && !getIntent.getExtras().getString("content", "").equals("")) {
                    // The listener needs an effectively final reference; it points to the same
                    // intent object.
                    final Intent adVewYouTubeIntent = intent;
                    new AlertDialog.Builder(mContext)
                            .setMessage(getIntent.getExtras().getString("content", ""))
                            .setTitle(getIntent.getExtras().getString("title", ""))
                            .setNegativeButton("立即查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Extras are attached when the button is tapped, so the bundle
                                    // already holds the push_track flag that is set after the
                                    // switch.
                                    adVewYouTubeIntent.putExtras(bundle);
                                    mContext.startActivity(adVewYouTubeIntent);

                                }
                            })
                            .setPositiveButton("先不察看",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                    // Clearing start keeps the end of the method from launching a second time; the
                    // other button only dismisses the dialog.
                    start = false;
                }
                break;
            case 18://「地圖」

                goPage = "News2";
                intent.setClass(mContext, News2.class);
                if (target_id != null && !target_id.equals("")) {
                    // target_id is appended to the maps search URL without encoding; with no
                    // target_id, News2 gets neither adUrl nor title from this case.
                    bundle.putString("adUrl", "https://www.google.com.tw/maps/search/" + target_id);
                    bundle.putString("title", "地圖");
                }
                break;
            case 19://「設定」

                goPage = "Setting";
                intent.setClass(mContext, Setting.class);
                break;
            case 20://「評價」

                // Points at this app's own store listing and never uses the shared intent, so both
                // branches clear start.
                String str = "market://details?id=tw.com.ixralor";
                Uri uri = Uri.parse(str);
                final Intent intentReview = new Intent(Intent.ACTION_VIEW, uri);
                if (!getIntent.getExtras().getString("title", "").equals("")
                        && !getIntent.getExtras().getString("content", "").equals("")) {
                    new AlertDialog.Builder(mContext)
                            .setMessage(getIntent.getExtras().getString("content", ""))
                            .setTitle(getIntent.getExtras().getString("title", ""))
                            .setNegativeButton("立即查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    mContext.startActivity(intentReview);

                                }
                            })
                            .setPositiveButton("先不察看",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                    start = false;
                } else {
                    mContext.startActivity(intentReview);
                    start = false;
                }
                break;
            case 21://「更新訊息公告」 - notify / bulletin

                goPage = "UpdataText";
                intent.setClass(mContext, UpdataText.class);
                break;
            case 22://履歷個人資料頁面

                goPage = "ResumeCenter";
                intent.setClass(mContext, ResumeCenter.class);
                break;
            case 23://履歷的照片上傳功能

                goPage = "ResumeCenter";
                intent.setClass(mContext, ResumeCenter.class);
                bundle.putString("popName", "photo");
                break;
            case 24://履歷email驗證頁面

                goPage = "ResumeMailChk";
                intent.setClass(mContext, ResumeMailChk.class);
                break;
            case 25://履歷手機驗證頁面

                goPage = "ResumePhoneChk";
                intent.setClass(mContext, ResumePhoneChk.class);
                break;
            case 26://履歷個人資料頁面(autonews)

                goPage = "ResumeCenter";
                intent.setClass(mContext, ResumeCenter.class);
                break;
            case 27://履歷隱私權修改頁面

                goPage = "ResumeSetting";
                intent.setClass(mContext, ResumeSetting.class);
                break;

            case 28://進入系統(外部)網頁

                // Opened outside the app from the url extra, with the same rule as case 17 for
                // showing a title/content dialog first.
                final Intent intentApply = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getIntent.getExtras().getString("url", "")));
                if (!getIntent.getExtras().getString("content", "").equals("")
                        && !getIntent.getExtras().getString("title", "").equals("")) {
                    new AlertDialog.Builder(mContext)
                            .setMessage(getIntent.getExtras().getString("content", ""))
                            .setTitle(getIntent.getExtras().getString("title", ""))
                            .setNegativeButton("立即查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    mContext.startActivity(intentApply);
                                }
                            })
                            .setPositiveButton("先不察看",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                    start = false;
                } else {
                    mContext.startActivity(intentApply);
                    start = false;
                }
                break;

            case 29://我的職務(我的收藏)頁面

                goPage = "CollectJob";
                intent.setClass(mContext, CollectJob.class);
                // The folder keys are added only for a non-empty fld_id; otherwise CollectJob
                // opens with just the default extras.
                if (!getIntent.getExtras().getString("fld_id", "").equals("")) {
                    bundle.putString("getList", "");
                    bundle.putString("totalRows", "0");
                    bundle.putString("fld_id", getIntent.getExtras().getString("fld_id", ""));
                    bundle.putString("fld_name", "");
                    bundle.putInt("BACK_ACT", R.layout.nothing);
                    break;
                }
                break;
            case 30://企業其他工作列表頁面

                goPage = "CompJobList";
                intent.setClass(mContext, CompJobList.class);
                bundle.putString("comp_id", getIntent.getExtras().getString("comp_id", ""));
                bundle.putString("comp_name", "");
                bundle.putInt("totalJobs", 0);
                bundle.putInt("BACK_ACT", R.layout.nothing);
                break;

            case 31://「配對工作」搜尋結果頁面

                goPage = "SearchResult";
                intent.setClass(mContext, SearchResult.class);
                bundle.putInt("BACK_ACT", R.layout.nothing);

                bundle.putString("jobMatchId", getIntent.getExtras().getString("match_id", ""));
                bundle.putString("search", "");
                break;
            case 32://打工搜尋結果
                // Six part-time filter codes are read from the extras. SearchHelper combines them
                // into one search string, and each is also passed on unchanged under its own key.
                String pta = getIntent.getExtras().getString("ca", "");
                String ptb = getIntent.getExtras().getString("cb", "");
                String ptc = getIntent.getExtras().getString("cc", "");
                String ptd = getIntent.getExtras().getString("cd", "");
                String pte = getIntent.getExtras().getString("ab", "");
                String ptf = getIntent.getExtras().getString("ad", "");
                String searchString = new SearchHelper(mContext)
                        .getParttimeSearchString(pta, ptb, ptc, ptd, pte, ptf);
                goPage = "SearchResult";
                intent.setClass(mContext, Parttime.class);
                bundle.putInt("BACK_ACT", R.layout.nothing);
                bundle.putBoolean("is_parttime", true);
                bundle.putString("search", searchString);
                bundle.putString("ca", pta);
                bundle.putString("cb", ptb);
                bundle.putString("cc", ptc);
                bundle.putString("cd", ptd);
                bundle.putString("ab", pte);
                bundle.putString("ad", ptf);

                break;

            case 33://工作搜尋結果
                goPage = "SearchResult";
                intent.setClass(mContext, SearchResult.class);
                // The only case that checks extras for null; without extras, SearchResult still
                // gets empty location and job keys and goSearchResult.
                if (getIntent.getExtras() != null) {
                    bundle.putString("locKey", getIntent.getExtras().getString("aa", ""));
                    bundle.putString("locKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "aa", getIntent.getExtras().getString("aa", "")));
                    bundle.putString("jobKey", getIntent.getExtras().getString("ab", ""));
                    bundle.putString("jobKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ab", getIntent.getExtras().getString("ab", "")));
                    bundle.putString("periodKey", getIntent.getExtras().getString("an", ""));
                    bundle.putString("periodKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "an", getIntent.getExtras().getString("an", "")));
                    bundle.putString("vacationKey", getIntent.getExtras().getString("ap", ""));
                    bundle.putString("vacationKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ap", getIntent.getExtras().getString("ap", "")));
                    bundle.putString("postdayKey", getIntent.getExtras().getString("al", ""));
                    bundle.putString("postdayKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "al", getIntent.getExtras().getString("al", "")));
                    bundle.putString("featureKey", getIntent.getExtras().getString("as", ""));
                    bundle.putString("featureKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "as", getIntent.getExtras().getString("as", "")));
                    bundle.putString("educationKey", getIntent.getExtras().getString("ag", ""));
                    bundle.putString("educationKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ag", getIntent.getExtras().getString("ag", "")));
                    bundle.putString("salaryKey", getIntent.getExtras().getString("ak", ""));
                    bundle.putString("salaryKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ak", getIntent.getExtras().getString("ak", "")));

                    // The salary range, keyword and grade code pass through without a table
                    // lookup, while the grade also gets its display text.
                    bundle.putString("salary_min", getIntent.getExtras().getString("ak_min", ""));
                    bundle.putString("salary_max", getIntent.getExtras().getString("ak_max", ""));

                    bundle.putString("keyword", getIntent.getExtras().getString("ad", ""));
                    bundle.putString("gradeKey", getIntent.getExtras().getString("ai", ""));
                    bundle.putString("gradeKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ai", getIntent.getExtras().getString("ai", "")));

                    bundle.putString("identityStatusKey", getIntent.getExtras().getString("ah", ""));
                    bundle.putString("identityStatusKey_string",
                            new SearchJobConditionTable().getValueFromJson(mContext, "ah", getIntent.getExtras().getString("ah", "")));

                    bundle.putBoolean("goSearchResult", true);
                } else {
                    bundle.putString("locKey", "");
                    bundle.putString("jobKey", "");
                    bundle.putBoolean("goSearchResult", true);
                }
                break;

            case 34://「公司收藏」 - 有限定分類

                goPage = "CollectComp";
                intent.setClass(mContext, CollectComp.class);
                if (!getIntent.getExtras().getString("fld_id", "").equals("")) {
                    bundle.putString("getList", "");
                    bundle.putString("totalRows", "0");
                    bundle.putString("fld_id", getIntent.getExtras().getString("fld_id", ""));
                    bundle.putString("fld_name", "");
                    bundle.putInt("BACK_ACT", R.layout.nothing);
                    break;
                }
                break;
            case 35://開啟獵才容通知

                goPage = "HuntingNotifyDetail";
                intent.setClass(mContext, HuntingNotifyDetail.class);
                // The letter_id extra is passed on as jbid.
                bundle.putString("jbid", getIntent.getExtras().getString("letter_id", ""));
                bundle.putString("jobid", getIntent.getExtras().getString("jobid", ""));
                bundle.putString("action", "notify");
                bundle.putInt("BACK_ACT", R.layout.nothing);
                break;
            case 36://「秀出最佳履歷」- 統計

                goPage = "ResumeCenter";
                intent.setClass(mContext, ResumeCenter.class);
                bundle.putString("resume_id", getIntent.getExtras().getString("ps_id", ""));
                break;

            case 37://「意見反應」

                goPage = "Feedback";
                intent.setClass(mContext, Feedback.class);
                break;

            case 38://「即時諮詢」

                goPage = "OnlineContact";
                intent.setClass(mContext, OnlineContact.class);
                break;
            case 39://「即時諮詢」- 內容(by js_id comp_id)

                bundle.putString("js_id", getIntent.getExtras().getString("js_id", ""));
                bundle.putString("comp_id", getIntent.getExtras().getString("comp_id", ""));
                intent.setClass(mContext, OnlineContactDetail.class);
                goPage = "OnlineContactDetail";

                break;

            case 40://履歷檢查出現技能頁面

                bundle.putString("resume_id", getIntent.getExtras().getString("resume_id", ""));
                bundle.putString("popName", "skill");
                bundle.putBoolean("is_forced", true);
                intent.setClass(mContext, ResumeCenter.class);
                goPage = "ResumeCenter";
                break;
            case 41://履歷檢查修改過的欄位

                bundle.putString("resume_id", getIntent.getExtras().getString("resume_id", ""));
                // edit_api joins action and diff_param with a colon: action "x" and diff_param "y"
                // give "x:y", and both missing give ":".
                bundle.putString("edit_api", getIntent.getExtras().getString("action", "") + ":" + getIntent.getExtras().getString("diff_param", ""));
                intent.setClass(mContext, ResumeEditOtherAddView.class);
                goPage = "ResumeEditOtherAddView";
                break;
            case 42://履歷傳給企業的職務資料

                bundle.putString("resume_id", getIntent.getExtras().getString("resume_id", ""));
                bundle.putString("popName", "fixjob");
                bundle.putBoolean("is_forced", true);
                intent.setClass(mContext, ResumeCenter.class);
                goPage = "ResumeCenter";
                break;

            default:
                // Unknown targets, including the parse fallback 1, start nothing, but the tracking
                // block below still runs.
                start = false;
        }

        if(getIntent.getExtras() != null && getIntent.getExtras().getString("push_track") != null){
            // push_track becomes true only for the exact value "yes"; any other present value
            // gives false, and a missing value leaves the key out.
            bundle.putBoolean("push_track", getIntent.getExtras().getString("push_track").equals("yes"));
        }

        //紀錄有統計的資料
        if(getIntent.getExtras() != null && getIntent.getExtras().getString("push_track") != null && getIntent.getExtras().getString("push_track").equals("yes")){
            // The first of active_id, schedule_id and push_id that is present is stored as the
            // push id; if none is present, setPushId is not called.
            if(getIntent.getExtras().getString("active_id") != null){
                mContext.setPushId(getIntent.getExtras().getString("active_id"));
            }else if(getIntent.getExtras().getString("schedule_id") != null){
                mContext.setPushId(getIntent.getExtras().getString("schedule_id"));
            }else if(getIntent.getExtras().getString("push_id") != null){
                mContext.setPushId(getIntent.getExtras().getString("push_id"));
            }
            // goPage can be "" here, for example for targets 20 and 28.
            mContext.setPushClass(goPage);
            mContext.setPushType(getIntent.getExtras().getString("push_type"));
        }

        // Cases that return early, start their own intent or hit default do not reach this point
        // with start true.
        if (start) {
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    // 根據資料加點擊數
    private void addAidClickThread(final String a_id, final int what) {
        // The current aidIntent is copied into a final local before the thread starts, and the
        // message carries that copy.
        final Intent clickIntent = aidIntent;
        Thread getAidClickThread = new Thread() {
            @Override
            public void run() {
                // The request runs on the worker thread, off the UI thread; the message is sent
                // only after addAidClick returns, so the launch waits for the request.
                addAidClick(a_id);
                Message msg = new Message();
                msg.what = what;
                // The handler starts this intent, not the live field.
                msg.obj = clickIntent;
                handlerAddAidClick.sendMessage(msg);
            }
        };
        getAidClickThread.start();

    }

    private void addAidClick(String a_id) {
        // Posts module textBanner, action addAidClick and the ad id; String.valueOf turns a null
        // a_id into "null".
        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put("module", "textBanner");
        postData.put("action", "addAidClick");
        postData.put("a_id", String.valueOf(a_id));
        intents_jsonObject = mContext.ok_http(postData);
    }

    public void toMailApp(String mail) {
        Log.d("intents", "email:" + mail);

        // getLaunchIntentForPackage returns null when the package is not installed, which moves on
        // to the next option. These launch intents open the app's main screen; mail is used only
        // to pick the fallback URL.
        final PackageManager pm = mContext.getPackageManager();

        // Prefer the Gmail app, then Inbox, then a web mail page
        try {
            Intent launchGmail = pm.getLaunchIntentForPackage("com.google.android.gm");
            if (launchGmail != null) {
                mContext.startActivity(launchGmail);
                return;
            }
        } catch (Exception e) {
            // A failure to start either app is only logged, and the next option is tried.
            e.printStackTrace();
        }

        try {
            Intent launchGM = pm.getLaunchIntentForPackage("com.google.android.apps.inbox");
            if (launchGM != null) {
                mContext.startActivity(launchGM);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Used when the address matches none of the three domains below.
        String url = "http://google.com.tw";
        if (mail.indexOf("@gmail") >= 0) {
            url = "https://mail.google.com";
        } else if (mail.indexOf("@yahoo") >= 0) {
            url = "https://login.yahoo.com/config/mail?.intl=tw";
        } else if (mail.indexOf("@hotmail") >= 0) {
            url = "https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=12&ct=1403081194&rver=6.4.6456.0&wp=MBI_SSL_SHARED&wreply=https:%2F%2Fmail.live.com%2Fdefault.aspx&lc=1028&id=64855&mkt=zh-tw&cbcxt=mai";
        }
        // Starts the web page in an external viewer; unlike intentWebPage, there is no catch
        // around this start.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        mContext.startActivity(i);
    }

}
