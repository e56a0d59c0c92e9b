/*
 * Maps six LiveData streams of the job detail screen onto its views, chosen by actionType. Streams
 * 0 and 1 show or cancel the loading dialog, and stream 0 also hides the content while loading.
 * Stream 2 brings the content back once its flag is false. Stream 3 refreshes the collect state,
 * stream 4 hides similar jobs, and stream 5 swaps in a fresh report dialog.
 */
package unnamed;

import androidx.lifecycle.Observer;

import android.app.Dialog;

import app.jobdetail.ui.ReportDialog;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobDetailObserver<T> implements Observer {
    public final int actionType;
    public final Object activity;

    @Override
    public final void onChanged(Object value) {
        switch(this.actionType) {
            case 0: {
                Boolean loading = (Boolean)value;
                // Content hidden here is not shown again when loading ends; that is left to stream
                // 2, whose false value calls showContent.
                if (loading) {
                    ((JobDetailActivity)this.activity).hideContent();
                    ((JobDetailActivity)this.activity).getLoadingDialog().show();
                } else {
                    ((JobDetailActivity)this.activity).getLoadingDialog().cancel();
                }
                break;
            }
            case 1: {
                Boolean loading = (Boolean)value;
                if (loading) {
                    ((JobDetailActivity)this.activity).getLoadingDialog().show();
                } else {
                    ((JobDetailActivity)this.activity).getLoadingDialog().cancel();
                }
                break;
            }
            case 2:
                if (!(Boolean)value) {
                    ((JobDetailActivity)this.activity).showContent();
                }
                break;
            case 3: {
                Boolean favorite = (Boolean)value;
                // Only this stream checks for null; in the others a null value throws a
                // NullPointerException when unboxed.
                if (favorite != null) {
                    favorite.booleanValue();
                    ((JobDetailActivity)this.activity).updateCollectState();
                }
                break;
            }
            case 4: {
                Boolean hidden = (Boolean)value;
                if (hidden) {
                    ((JobDetailActivity)this.activity).hideSimilarJobs();
                }
                break;
            }
            case 5: {
                Boolean reported = (Boolean)value;
                if (reported) {
                    JobDetailActivity jobDetailActivity = (JobDetailActivity)this.activity;
                    Dialog dialog = jobDetailActivity.getDialog();
                    // The old dialog is cancelled before it is replaced, and getDialog must return
                    // a non-null dialog or this line throws.
                    dialog.cancel();
                    jobDetailActivity.setDialog((new ReportDialog(jobDetailActivity, jobDetailActivity)).createDialog());
                }
                break;
            }
            default:
                throw null;
        }

    }

    public JobDetailObserver(int actionType, Object activity) {
        this.actionType = actionType;
        this.activity = activity;
    }
}
