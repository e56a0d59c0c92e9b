/*
 * Sends save, collect and uncollect requests for a job or company id on a background thread and
 * shows the server's answer in the caller's views. Each public entry point copies its views and
 * ids into shared instance fields and starts a thread. The thread runs one ajax_* request through
 * mAppPublic.ok_http into jsonObject and then posts a message code to collectHandler or
 * uncollectHandler. Those handlers read the same fields to update the icon, label and loading
 * view. needShowLoading picks between a star-and-loading-layout style and a text-label style that
 * ends with closeLoading. A second call made before the first message is handled overwrites the id
 * and views the first handler will read.
 */
package tw.com.ixralor;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.codetail.animation.arcanimator.Side;

import java.util.HashMap;

import org.json.JSONObject;

public class CollectManger {
    /**
     * Filled by getLocationInWindow in transRunnableTest with icon_img's x at index 0 and y at
     * index 1, then passed to PicAnimation.
     */
    private int[] desLocation = new int[2];
    /**
     * The handlers map JOB to index 0 and any other type to index 1 when calling addCollect and
     * delCollect.
     */
    final int JOB = 1, COMP = 2;
    /**
     * Overwritten by every ajax_* call on the worker thread before the message is posted, so a
     * handler sees the type of the request that just finished.
     */
    int typeJC = JOB;//Type Job Or Comp
    String fld_id, fld_name;
    private String id;
    ImageView icon_img, move_icon_img;
    LinearLayout lin_loading;
    TextView txtv_collect;
    /**
     * needShowLoading is true for the entry points that take lin_loading and false for those that
     * take txtv_collect. isFirstShow is cleared by the first collectHandler message with a
     * non-null response, so the success dialog can appear once and the server toast is skipped
     * once.
     */
    boolean needShowLoading = true, isFirstShow = true;
    Context context;
    AppPublic mAppPublic;

    /**
     * Written on the worker thread and read by the handlers on their own thread; the handlers
     * treat null as a failed request.
     */
    JSONObject jsonObject;

    public CollectManger(AppPublic mAppPublic, Context context) {
        this.mAppPublic = mAppPublic;
        this.context = context;
    }

    public CollectManger(AppPublic mAppPublic) {
        this.mAppPublic = mAppPublic;
    }

    //收藏
    public void Collect(final String type, ImageView icon_img, TextView txtv_collect, final String id, String fld_id, String fld_name) {
        // Label-style save that posts code 0, so collectHandler toasts the server's msg on every
        // response after the first.
        needShowLoading = false;
        this.icon_img = icon_img;
        this.fld_id = fld_id;
        this.fld_name = fld_name;
        this.id = id;
        this.txtv_collect = txtv_collect;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // "job" selects JOB and any other string selects COMP; type must be non-null
                // because equals is called on it.
                if (type.equals("job")) {
                    ajax_save(JOB);
                } else {
                    ajax_save(COMP);
                }
                collectHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    //收藏
    public void Collect(final String type, ImageView icon_img, ImageView move_icon_img, TextView txtv_collect, final String id, String fld_id, String fld_name) {
        needShowLoading = false;
        this.icon_img = icon_img;
        this.fld_id = fld_id;
        this.fld_name = fld_name;
        this.id = id;
        this.txtv_collect = txtv_collect;
        // This overload is the only place move_icon_img is assigned, and transRunnableTest passes
        // it to PicAnimation after the success dialog.
        this.move_icon_img = move_icon_img;
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (type.equals("job")) {
                    ajax_save(JOB);
                } else {
                    ajax_save(COMP);
                }
                collectHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    //建立收藏JOB
    public void Collect(final String id, LinearLayout lin_loading, ImageView icon_img) {
        // List-style collect, always for a job: the loading view replaces the icon until
        // collectHandler, reached with code 1, swaps them back.
        needShowLoading = true;
        this.lin_loading = lin_loading;
        this.icon_img = icon_img;
        this.id = id;

        this.lin_loading.setVisibility(View.VISIBLE);
        this.icon_img.setVisibility(View.INVISIBLE);

        new Thread() {
            @Override
            public void run() {
                super.run();
                ajax_collect(JOB);
                collectHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    //建立收藏COMP
    public void CollectComp(final String id, LinearLayout lin_loading, ImageView icon_img) {
        // Same flow as the job variant but sends type comp; code 1 means no server toast.
        needShowLoading = true;
        this.lin_loading = lin_loading;
        this.icon_img = icon_img;
        this.id = id;

        this.lin_loading.setVisibility(View.VISIBLE);
        this.icon_img.setVisibility(View.INVISIBLE);

        new Thread() {
            @Override
            public void run() {
                super.run();
                ajax_collect(COMP);
                collectHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    //取消收藏
    public void UncollectJOb(final String type, ImageView icon_img, TextView txtv_collect, final String id) {
        // Label-style uncollect; code 2 is the only code for which uncollectHandler toasts the
        // server's msg.
        needShowLoading = false;
        this.icon_img = icon_img;
        this.id = id;
        this.txtv_collect = txtv_collect;
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (type.equals("job")) {
                    ajax_uncollect(JOB);
                } else {
                    ajax_uncollect(COMP);
                }
                uncollectHandler.sendEmptyMessage(2);
            }
        }.start();
    }


    //取消收藏職缺
    public void UncollectJOb(final String id, LinearLayout lin_loading, ImageView icon_img) {
        // List-style uncollect of a job; code 3 hides the loading view without a server toast.
        needShowLoading = true;
        this.lin_loading = lin_loading;
        this.icon_img = icon_img;
        this.id = id;

        this.lin_loading.setVisibility(View.VISIBLE);
        this.icon_img.setVisibility(View.INVISIBLE);

        new Thread() {
            @Override
            public void run() {
                super.run();
                ajax_uncollect(JOB);
                uncollectHandler.sendEmptyMessage(3);
            }
        }.start();
    }

    //取消收藏企業
    public void UncollectCOMP(final String id, LinearLayout lin_loading, ImageView icon_img) {
        // Company counterpart of the list-style job uncollect, also posting code 3.
        needShowLoading = true;
        this.lin_loading = lin_loading;
        this.icon_img = icon_img;
        this.id = id;

        this.lin_loading.setVisibility(View.VISIBLE);
        this.icon_img.setVisibility(View.INVISIBLE);

        new Thread() {
            @Override
            public void run() {
                super.run();
                ajax_uncollect(COMP);
                uncollectHandler.sendEmptyMessage(3);
            }
        }.start();
    }


    /**
     * A Handler built with no Looper argument binds to the Looper of the thread creating this
     * object, so instances must be made on a thread with a Looper, normally the UI thread, for
     * these view updates to run there.
     */
    Handler collectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("alex501", "jsonObject:" + jsonObject);
            if (jsonObject != null) {
                // The local record changes only when result is true and noData is false; any other
                // response leaves it untouched.
                if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                    if (typeJC == JOB) {
                        mAppPublic.addCollect(0, id);
                    } else {
                        mAppPublic.addCollect(1, id);
                    }
                }
                if (needShowLoading) {
                    // noData shows the empty star with a connection warning; otherwise result
                    // chooses the filled star (c_star_y) or the empty one.
                    if (jsonObject.optBoolean("noData") || jsonObject == null) {
                        mAppPublic.setImage(icon_img, R.drawable.c_star);
                        mAppPublic.showToast(R.string.toast_connWarning);
                    } else {
                        if (jsonObject.optBoolean("result")) {// true
                            mAppPublic.setImage(icon_img, R.drawable.c_star_y);
                        } else {
                            mAppPublic.setImage(icon_img, R.drawable.c_star);
                        }
                    }
                    icon_img.setVisibility(View.VISIBLE);
                    lin_loading.setVisibility(View.GONE);
                } else {
                    if (jsonObject.optBoolean("noData") || jsonObject == null) {
                        txtv_collect.setText("收藏工作");
                        mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_gray);
                        mAppPublic.showToast(R.string.toast_connWarning);
                    } else {
                        if (jsonObject.optBoolean("result")) {// true
                            // Only the first successful JOB response shows the dialog; if
                            // CollectDialogShow throws, the catch applies the same label and
                            // orange icon as later successes.
                            if (isFirstShow && typeJC == JOB) {
                                txtv_collect.setText("取消收藏");
                                try {
                                    CollectDialogShow();
                                } catch (Exception e) {
                                    txtv_collect.setText("取消收藏");
                                    mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                                }
                            } else {
                                txtv_collect.setText("取消收藏");
                                mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                            }
                        } else {
                            txtv_collect.setText("收藏工作");
                            mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_gray);
                        }
                    }
                    mAppPublic.closeLoading();
                }

                try {
                    // Trace: first response, isFirstShow true, so the flag is cleared and no toast
                    // is shown; later code-0 responses toast msg; code-1 responses only clear the
                    // flag.
                    if (msg.what == 0 && !isFirstShow) {
                        mAppPublic.showToast(jsonObject.optString("msg"));
                    } else {
                        isFirstShow = false;
                    }
                } catch (Exception e) {
                    isFirstShow = false;
                }
            } else {
                // needRetryHandler gets the same code and, since jsonObject is null, ends up
                // showing its fixed retry text.
                needRetryHandler.sendEmptyMessage(msg.what);
                if (needShowLoading) {
                    mAppPublic.setImage(icon_img, R.drawable.c_star);
                    icon_img.setVisibility(View.VISIBLE);
                    lin_loading.setVisibility(View.GONE);
                } else {
                    mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_gray);
                    mAppPublic.showToast(R.string.toast_connWarning);
                    mAppPublic.closeLoading();
                }
            }
        }
    };

    Handler uncollectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (jsonObject != null) {
                // Mirrors collectHandler: the local record is removed only on result true with
                // noData false.
                if (jsonObject.optBoolean("result") && !jsonObject.optBoolean("noData")) {
                    if (typeJC == JOB) {
                        mAppPublic.delCollect(0, id);
                    } else {
                        mAppPublic.delCollect(1, id);
                    }
                }
                if (needShowLoading) {
                    if (jsonObject != null) {
                        // A successful uncollect shows the empty star; noData or result false
                        // keeps the filled star so the item still looks collected.
                        if (jsonObject.optBoolean("noData")) {
                            mAppPublic.setImage(icon_img, R.drawable.c_star_y);
                        } else {
                            if (jsonObject.optBoolean("result")) {// true
                                mAppPublic.setImage(icon_img, R.drawable.c_star);
                            } else {
                                mAppPublic.setImage(icon_img, R.drawable.c_star_y);
                            }
                        }
                    } else {
                        mAppPublic.setImage(icon_img, R.drawable.c_star_y);
                        mAppPublic.showToast(R.string.toast_connWarning);
                    }
                    icon_img.setVisibility(View.VISIBLE);
                    lin_loading.setVisibility(View.GONE);
                } else {
                    if (jsonObject != null) {
                        // Label style follows the same rule: gray icon with the collect label on
                        // success, orange icon with the uncollect label otherwise.
                        if (jsonObject.optBoolean("noData")) {
                            mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                            txtv_collect.setText("取消收藏");
                        } else {
                            if (jsonObject.optBoolean("result")) {// true
                                mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_gray);
                                txtv_collect.setText("收藏工作");
                            } else {
                                mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                                txtv_collect.setText("取消收藏");
                            }
                        }
                    } else {
                        mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                        mAppPublic.showToast(R.string.toast_connWarning);
                        txtv_collect.setText("取消收藏");
                    }
                    mAppPublic.closeLoading();
                }

                try {
                    // Code 2 comes only from the label-style uncollect, so list-style code 3 never
                    // toasts the server's msg.
                    if (msg.what == 2) {
                        mAppPublic.showToast(jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                }
            } else {
                // A null response restores the collected look in both styles, because nothing was
                // removed.
                if (needShowLoading) {
                    mAppPublic.setImage(icon_img, R.drawable.c_star_y);
                    icon_img.setVisibility(View.VISIBLE);
                    lin_loading.setVisibility(View.GONE);
                } else {
                    // Only the detail-page path asks for the retry toast; the list path just
                    // restores the filled star and hides the loading view.
                    needRetryHandler.sendEmptyMessage(2);
                    mAppPublic.setImage(icon_img, R.drawable.jobdetail_collect_og);
                    txtv_collect.setText("取消收藏");
                    mAppPublic.closeLoading();
                }
            }
        }
    };

    /**
     * Shows the server's msg when jsonObject exists; when it is null, optString throws
     * NullPointerException and the fixed retry text is shown instead. The message code is not
     * read.
     */
    Handler needRetryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                mAppPublic.showToast("" + jsonObject.optString("msg"));
            } catch (NullPointerException e) {
                mAppPublic.showToast("請重新嘗試一次");
            }
        }
    };

    //新增收藏
    private void ajax_save(int typeJC) {
        // Setting typeJC before the request lets the handler choose index 0 or 1 to match this
        // request.
        this.typeJC = typeJC;
        HashMap<String, String> p = new HashMap<String, String>();

        p.put("module", "folder");
        p.put("action", "save");
        p.put("isApp", "true");
        // All three requests send flag 2 plus chkKey and mid taken from mAppPublic.
        p.put("flag", "2");
        p.put("chkKey", mAppPublic.getChkKey());
        p.put("mid", mAppPublic.getM_id());

        // The save request names the type under the key "ty", while collect and uncollect use
        // "type".
        if (typeJC == JOB) {
            p.put("ty", "job");
            p.put("job_id", id);
        } else {
            p.put("ty", "comp");
            p.put("comp_id", id);
        }

        // Example: fld_name null or "" sends fld_id only; fld_name "A" sends fld_name A with new=y
        // and no fld_id. The equals call is written on the literal, so a null fld_name does not
        // throw.
        if ("".equals(fld_name) || fld_name == null) {
            p.put("fld_id", fld_id);
        } else {
            p.put("fld_name", fld_name);
            p.put("new", "y");
        }
        // Runs on the worker thread; the assignment replaces the previous response, so the handler
        // never reads one left by an earlier request.
        jsonObject = mAppPublic.ok_http(p);
    }

    //建立收藏
    private void ajax_collect(int typeJC) {
        this.typeJC = typeJC;
        HashMap<String, String> p = new HashMap<String, String>();

        p.put("module", "folder");
        p.put("action", "collect");
        p.put("isApp", "true");
        p.put("flag", "2");
        p.put("chkKey", mAppPublic.getChkKey());
        p.put("mid", mAppPublic.getM_id());

        if (typeJC == JOB) {
            p.put("type", "job");
            p.put("job_id", id);

        } else {
            p.put("type", "comp");
            p.put("comp_id", id);
        }


        // As in ajax_save, the assignment replaces jsonObject before collectHandler is messaged.
        jsonObject = mAppPublic.ok_http(p);
        Log.d("alex406", "jsonObject:" + jsonObject);
    }

    //刪除收藏
    private void ajax_uncollect(int typeJC) {
        this.typeJC = typeJC;
        HashMap<String, String> p = new HashMap<String, String>();

        p.put("module", "folder");
        p.put("action", "uncollect");
        if (typeJC == JOB) {
            p.put("type", "job");
        } else {
            p.put("type", "comp");
        }
        p.put("mid", mAppPublic.getM_id());
        p.put("flag", "2");
        p.put("chkKey", mAppPublic.getChkKey());
        // The same id goes out as del_id for jobs and companies; unlike the other two requests,
        // isApp is not sent.
        p.put("del_id", id);
        jsonObject = mAppPublic.ok_http(p);
    }


    /*New Dialog*/
    Dialog CollectDialog;
    /**
     * Bound to the Looper of the constructing thread; it runs runnableTest there after the delay.
     */
    Handler showAnminHandler = new Handler();

    Runnable runnableTest = new transRunnableTest();

    public void CollectDialogShow() {
        // mAppPublic is passed as the Dialog's context, so AppPublic must be a Context.
        CollectDialog = new Dialog(mAppPublic, R.style.selectorDialog);
        CollectDialog.setContentView(R.layout.dialog_active_ok);
        // With cancelling disabled, the delayed runnable is what closes the dialog.
        CollectDialog.setCancelable(false);
        ImageView img_ok = (ImageView) CollectDialog.findViewById(R.id.img_ok);
        TextView text_ok = (TextView) CollectDialog.findViewById(R.id.text_ok);
        mAppPublic.setImage(img_ok, R.drawable.c_star_y_big);
        text_ok.setText("收藏成功");
        // Posted before show(), so the dismissal fires 700 ms after the dialog appears.
        showAnminHandler.postDelayed(runnableTest, 700);
        CollectDialog.show();
    }

    class transRunnableTest implements Runnable {
        @Override
        public void run() {
            // The isShowing check keeps dismiss from running on a dialog that is already closed.
            if (CollectDialog != null && CollectDialog.isShowing()) {
                CollectDialog.dismiss();
            }
            // Reads icon_img's current window position at the moment the dialog goes away, so the
            // animation targets where the icon sits then.
            icon_img.getLocationInWindow(desLocation);
            new PicAnimation(mAppPublic, move_icon_img, icon_img, desLocation[0], desLocation[1], Side.LEFT, 1);
        }
    }
}
