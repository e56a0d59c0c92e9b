/*
 * Lists collected jobs in two layouts: getItemViewType picks the default layout for viewable jobs
 * and the closed layout for the rest, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it. Both branches of the bind write the same text fields, show or hide
 * the fast-reply badge, and set the star image from the collected state that the shared
 * CheckVersionManager instance reports, after copying that state into the job object. Only the
 * click wiring differs: default rows give both the row and the star to CollectingJobClickLambda,
 * while closed rows send row clicks to ClosedStarListener and star clicks to StarToggleListener.
 */
package app.jobcollection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.version2.CheckVersionManager;
import app.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.CollectingJobData;

import unnamed.CollectingJobClickLambda;

public final class JobCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Stored as passed; getItemViewType and onBindViewHolder index it directly, so every position
    * RecyclerView asks about must lie inside it.
    */
   public ArrayList<CollectingJobData> collectingJobDataList;
   /**
    * Public and reassignable, so onBindViewHolder checks it for null again before capturing it in
    * listeners.
    */
   public JobCollectionCallback jobCollectionCallback;

   public JobCollectionAdapter(ArrayList<CollectingJobData> collectingJobDataList, JobCollectionCallback jobCollectionCallback) {
      // A null argument throws before either field is set.
      if (collectingJobDataList == null) {
         Intrinsics.checkNotNullParameter(collectingJobDataList, "collectingJobDataList");
         throw null;
      } else if (jobCollectionCallback == null) {
         Intrinsics.checkNotNullParameter(jobCollectionCallback, "jobCollectionCallback");
         throw null;
      } else {
         this.collectingJobDataList = collectingJobDataList;
         this.jobCollectionCallback = jobCollectionCallback;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder != null) {
         // Binding is chosen by holder class, not by viewType; the two agree because
         // onCreateViewHolder maps each type code to exactly one holder class.
         boolean isDefault = holder instanceof DefaultJobViewHolder;
         TextView textView;
         int visibility;
         if (isDefault) {
            DefaultJobViewHolder defaultHolder = (DefaultJobViewHolder)holder;
            // An out-of-range position throws IndexOutOfBoundsException.
            Object item = this.collectingJobDataList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "collectingJobDataList[position]");
            CollectingJobData data = (CollectingJobData)item;
            JobCollectionCallback callback = this.jobCollectionCallback;
            // The local copy fixes which callback this row's listeners use, even if the field is
            // reassigned later.
            if (callback == null) {
               Intrinsics.checkNotNullParameter(callback, "jobCollectionCallback");
               throw null;
            }

            View itemView = defaultHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Each view is found by id on every bind; the holder caches nothing.
            TextView nameView = (TextView)itemView.findViewById(ViewIds.textJobVacancyName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.textJobVacancyName");
            nameView.setText(data.getJobName());
            itemView = defaultHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textCompanyName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textCompanyName");
            textView.setText(data.getCompanyName());
            itemView = defaultHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textJobSalary);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobSalary");
            textView.setText(data.getJobSalary());
            itemView = defaultHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textJobArea);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobArea");
            textView.setText(data.getJobArea());
            // Rows without fast reply give up the badge's space.
            if (data.isFastReply()) {
               itemView = defaultHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               textView = (TextView)itemView.findViewById(ViewIds.textIsFastReply);
               Intrinsics.checkNotNullExpressionValue(textView, "itemView.textIsFastReply");
               visibility = View.VISIBLE;
            } else {
               itemView = defaultHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               textView = (TextView)itemView.findViewById(ViewIds.textIsFastReply);
               Intrinsics.checkNotNullExpressionValue(textView, "itemView.textIsFastReply");
               visibility = View.GONE;
            }

            // Applied in both cases, so a recycled row never keeps the badge state of a previous
            // job.
            textView.setVisibility(visibility);
            // The star reflects the locally cached collection state of the job.
            CheckVersionManager manager = CheckVersionManager.Holder.instance;
            // The flag is overwritten on each bind, so whatever the job object held before is
            // replaced by the manager's answer for its id; e.g. if isCollected returns true the
            // star shows star_active, and in a closed row a star click then calls onUncollectJob.
            data.setCollecting(manager.isCollected(data.getId()));
            if (data.isCollecting()) {
               itemView = defaultHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               ((ImageButton)itemView.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_active);
            } else {
               itemView = defaultHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               ((ImageButton)itemView.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_default);
            }

            itemView = defaultHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Row click: CollectingJobClickLambda gets 0, the callback and the job, in that order.
            Utils.setSafeOnClickListener(itemView, new CollectingJobClickLambda(0, callback, data));
            itemView = defaultHolder.itemView;
            ImageButton starButton = (ImageButton)itemView.findViewById(ViewIds.imageBtnStar);
            Intrinsics.checkNotNullExpressionValue(starButton, "itemView.imageBtnStar");
            // Star click: the same class gets 1 and then the job before the callback, the reverse
            // of the row listener's argument order.
            Utils.setSafeOnClickListener(starButton, new CollectingJobClickLambda(1, data, callback));
         } else if (holder instanceof ClosedJobViewHolder) {
            ClosedJobViewHolder closedHolder = (ClosedJobViewHolder)holder;
            Object item = this.collectingJobDataList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "collectingJobDataList[position]");
            CollectingJobData data = (CollectingJobData)item;
            JobCollectionCallback callback = this.jobCollectionCallback;
            // Same capture of the callback as in the default branch.
            if (callback == null) {
               Intrinsics.checkNotNullParameter(callback, "jobCollectionCallback");
               throw null;
            }

            View itemView = closedHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView nameView = (TextView)itemView.findViewById(ViewIds.textJobVacancyName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.textJobVacancyName");
            nameView.setText(data.getJobName());
            itemView = closedHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textCompanyName);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textCompanyName");
            textView.setText(data.getCompanyName());
            itemView = closedHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textJobSalary);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobSalary");
            textView.setText(data.getJobSalary());
            itemView = closedHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.textJobArea);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.textJobArea");
            textView.setText(data.getJobArea());
            if (data.isFastReply()) {
               itemView = closedHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               textView = (TextView)itemView.findViewById(ViewIds.textIsFastReply);
               Intrinsics.checkNotNullExpressionValue(textView, "itemView.textIsFastReply");
               visibility = View.VISIBLE;
            } else {
               itemView = closedHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               textView = (TextView)itemView.findViewById(ViewIds.textIsFastReply);
               Intrinsics.checkNotNullExpressionValue(textView, "itemView.textIsFastReply");
               visibility = View.GONE;
            }

            textView.setVisibility(visibility);
            CheckVersionManager manager = CheckVersionManager.Holder.instance;
            // StarToggleListener later reads the flag written here to choose between collecting
            // and uncollecting.
            data.setCollecting(manager.isCollected(data.getId()));
            if (data.isCollecting()) {
               itemView = closedHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               ((ImageButton)itemView.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_active);
            } else {
               itemView = closedHolder.itemView;
               Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
               ((ImageButton)itemView.findViewById(ViewIds.imageBtnStar)).setImageResource(R.drawable.star_default);
            }

            itemView = closedHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Any click on a closed row calls onLoginRequired through ClosedStarListener.
            Utils.setSafeOnClickListener(itemView, new ClosedStarListener(callback));
            itemView = closedHolder.itemView;
            ImageButton starButton = (ImageButton)itemView.findViewById(ViewIds.imageBtnStar);
            Intrinsics.checkNotNullExpressionValue(starButton, "itemView.imageBtnStar");
            // The star still toggles: StarToggleListener picks onCollectJob or onUncollectJob from
            // the flag set above.
            Utils.setSafeOnClickListener(starButton, new StarToggleListener(data, callback));
         }

      } else {
         Intrinsics.checkNotNullParameter(holder, "holder");
         throw null;
      }
   }

   // Jobs that are no longer viewable use the closed layout.
   @Override
   public int getItemViewType(int position) {
      // E.g. a viewable job yields DEFAULT's code 0 and a job that is not viewable yields CLOSED's
      // code 1; the parameter is reused to hold the result.
      position = this.collectingJobDataList.get(position).isViewable() ? JobCollectionAdapter.ItemType.DEFAULT.code : JobCollectionAdapter.ItemType.CLOSED.code;
      return position;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (parent != null) {
         LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
         RecyclerView.ViewHolder holder;
         // Type codes are compared against the ItemType codes, so those codes and getItemViewType
         // must stay in step.
         if (viewType == JobCollectionAdapter.ItemType.DEFAULT.code) {
            // attachToRoot is false because RecyclerView adds the row itself; parent still
            // supplies the layout params.
            View view = layoutInflater.inflate(R.layout.account_job_collection_item_default, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026m_default, parent, false)");
            holder = new DefaultJobViewHolder(view);
         } else if (viewType == JobCollectionAdapter.ItemType.CLOSED.code) {
            View view = layoutInflater.inflate(R.layout.account_job_collection_item_closed, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026em_closed, parent, false)");
            holder = new ClosedJobViewHolder(view);
         } else {
            // Any other type code falls back to the default layout and holder.
            View view = layoutInflater.inflate(R.layout.account_job_collection_item_default, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026m_default, parent, false)");
            holder = new DefaultJobViewHolder(view);
         }

         return holder;
      } else {
         Intrinsics.checkNotNullParameter(parent, "parent");
         throw null;
      }
   }

   @Override
   public int getItemCount() {
      // With zero items there are no rows, and RecyclerView makes no calls to getItemViewType or
      // onBindViewHolder.
      return this.collectingJobDataList.size();
   }

   /**
    * Maps each row kind to the view type code that getItemViewType returns; the codes must be
    * distinct for RecyclerView to keep the two layouts apart.
    */
   public enum ItemType {
      DEFAULT(0),
      CLOSED(1);

      public final int code;

      ItemType(int code) {
         this.code = code;
      }
   }
}
