/*
 * Click listener for a RecordViewHolder. In both mode 0 and mode 1 it opens the record's content
 * through RecordViewHolder.openRecordContent, then calls disableTemporarily on the same holder.
 * The holder, record id and activity are captured at construction and cast again on every click.
 */
package unnamed;

import android.view.View;

import app.account.jobapplyrecord.ui.RecordViewHolder;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

public final class JobApplyRecordClickListener3 implements View.OnClickListener {
   public final int mode;
   /**
    * Must be a RecordViewHolder. recordId must be a String and activity a JobApplyRecordActivity,
    * or the casts in onClick fail.
    */
   public final Object presenter;
   public final Object recordId;
   public final Object activity;

   public JobApplyRecordClickListener3(int mode, Object presenter, Object recordId, Object activity) {
      this.mode = mode;
      this.presenter = presenter;
      this.recordId = recordId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            RecordViewHolder.openRecordContent((RecordViewHolder)this.presenter, (String)this.recordId, (JobApplyRecordActivity)this.activity);
            RecordViewHolder.disableTemporarily((RecordViewHolder)this.presenter);
            break;
         case 1:
            RecordViewHolder.openRecordContent((RecordViewHolder)this.presenter, (String)this.recordId, (JobApplyRecordActivity)this.activity);
            RecordViewHolder.disableTemporarily((RecordViewHolder)this.presenter);
            break;
         default:
            throw null;
      }

   }
}
