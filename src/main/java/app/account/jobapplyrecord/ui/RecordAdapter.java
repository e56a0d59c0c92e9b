/*
 * Binds job application records to rows of the record list. The adapter owns a plain list that
 * RecordListObserver replaces before calling notifyDataSetChanged, and ViewStateObserver creates a
 * fresh adapter each time it sets the list up. Each row is inflated from the record item layout
 * and filled with job name, company, status and date. Each row also gets two click listeners that
 * carry the record id and the activity.
 */
package app.account.jobapplyrecord.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import java.util.ArrayList;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobApplyRecord;
import tw.com.ixralor.view.account.subPage.jobApplyRecord.JobApplyRecordActivity;

import unnamed.JobApplyRecordClickListener3;

public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final JobApplyRecordActivity activity;
    /**
     * Replaced by reference from RecordListObserver, not copied; it starts empty, so getItemCount
     * is 0 until the first list arrives.
     */
    public ArrayList<JobApplyRecord> records;

    public RecordAdapter(JobApplyRecordActivity activity) {
        super();
        this.activity = activity;
        records = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates RecordViewHolder, so this check passes for every holder
        // made by this adapter.
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            JobApplyRecord item = records.get(position);
            View itemView = recordHolder.itemView;
            TextView jobText = (TextView) itemView.findViewById(ViewIds.jobText);
            jobText.setText(item.getJobName());
            TextView companyClipNameText = (TextView) itemView.findViewById(ViewIds.companyClipNameText);
            companyClipNameText.setText(item.getCompanyName());
            TextView statusText = (TextView) itemView.findViewById(ViewIds.statusText);
            statusText.setText(item.getStatus());
            TextView mailDateText = (TextView) itemView.findViewById(ViewIds.mailDateText);
            mailDateText.setText(item.getDate());

            String id = item.getId();
            FindJobApplication.getInstance();

            // The row and its go-to icon get listeners of the same class with the same holder, id
            // and activity, differing only in the first argument: 1 for the row and 0 for the
            // icon.
            recordHolder.itemView.setOnClickListener(new JobApplyRecordClickListener3(1, recordHolder, id, activity));

            View itemView1 = recordHolder.itemView;
            ((ImageView) itemView1.findViewById(ViewIds.gotoIcon))
                    .setOnClickListener(new JobApplyRecordClickListener3(0, recordHolder, id, activity));

            // Colors are reapplied on every bind, resolved from resources through the row's own
            // context by setTextColorRes.
            recordHolder.setTextColorRes((TextView) itemView1.findViewById(ViewIds.jobText),
                    R.color.colorAccountJobApplyReocrdContentJobTextActive);
            recordHolder.setTextColorRes((TextView) itemView1.findViewById(ViewIds.companyClipNameText),
                    R.color.colorAccountJobApplyRecordCompanyNameText);
            recordHolder.setTextColorRes((TextView) itemView1.findViewById(ViewIds.statusText),
                    R.color.colorPrimary);
            recordHolder.setTextColorRes((TextView) itemView1.findViewById(ViewIds.mailDateText),
                    R.color.colorBlack_B2);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; the parent is passed only so
        // the item layout's parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.account_job_apply_record_item,
                        parent,
                        false
                );
        return new RecordViewHolder(view);
    }
}
