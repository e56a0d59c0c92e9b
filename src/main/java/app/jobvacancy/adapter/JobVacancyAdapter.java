/*
 * Shows a list of job vacancies in a RecyclerView, using one of four row layouts chosen from each
 * job's fast-reply, new and urgent flags. getItemViewType maps a job to a ViewType int,
 * onCreateViewHolder inflates the matching layout and holder for that int, and onBindViewHolder
 * picks a branch by holder class to fill in text, background, star and applied marks. On each
 * bind, the job's collecting and applied state is first refreshed from
 * CheckVersionManager.Holder.instance, and setApplied writes the applied flag back into the
 * JobVacancy in jobList. Clicks on the row and on the collection button go through
 * Utils.setSafeOnClickListener to handler objects that carry the job and the JobActionListener.
 */
package app.jobvacancy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ids.ViewIds;
import app.version2.CheckVersionManager;
import app.garretro.holder.DefaultNewOrUrgentJobHolder;
import app.garretro.holder.DefaultJobHolder;
import app.garretro.holder.FastReplyNewOrUrgentJobHolder;
import app.garretro.holder.FastReplyJobHolder;
import shared.util.view.binding.JobVacancyBindings;
import app.util.Utils;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import unnamed.JobVacancyActionHandler;
import unnamed.JobVacancyActionLambda;
import unnamed.JobVacancyClickLambda;
import unnamed.JobVacancyCollectHandler;

/**
 * 工作機會 RecyclerView Adapter。
 * <p>
 *
 * @property matchJobList 職缺清單。
 * @property matchJobCallback 職缺項目的點擊事件。
 */
public final class JobVacancyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in the next count or bind. getItemCount, getItemViewType and every bind read from it, so it
     * must not be null.
     */
    public ArrayList<JobVacancy> jobList;
    /**
     * Passed unchanged into every click handler built in onBindViewHolder; nothing in this adapter
     * invokes it directly.
     */
    public JobActionListener callback;

    /**
     * Both fields are public and can be reassigned later. Binds read them when they run, so a
     * replacement only affects rows bound after the change.
     */
    public JobVacancyAdapter(ArrayList<JobVacancy> matchJobList, JobActionListener matchJobCallback) {
        super();
        jobList = matchJobList;
        callback = matchJobCallback;
    }

    /**
     * 將 RecyclerView 中特定位置的 ViewHolder 綁定到 [JobVacancy] 的資料上。
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class, which onCreateViewHolder picked from this
        // position's view type. Each branch repeats the same lookup-and-bind steps and differs
        // only in how the date, tag, applied icon and click handler are handled.
        if (holder instanceof DefaultJobHolder) {
            DefaultJobHolder itemHolder = (DefaultJobHolder)holder;
            // RecyclerView passes a position in 0..getItemCount()-1, provided jobList was not
            // changed without notifying the adapter.
            JobVacancy matchJob = jobList.get(position);
            JobActionListener matchJobCallback = callback;
            // Name, company, description and area text go through JobVacancyBindings, each given
            // the view, a label string and the job.
            JobVacancyBindings.bindJobName((TextView)itemHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", matchJob);
            JobVacancyBindings.bindCompanyName((TextView)itemHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", matchJob);
            JobVacancyBindings.bindJobDescription((TextView)itemHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", matchJob);
            JobVacancyBindings.bindJobArea((TextView)itemHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", matchJob);
            // Unlike the other branches, the plain default row writes the raw getDateTime string
            // directly instead of using bindDateTime.
            TextView textDateTime = (TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime);
            textDateTime.setText(matchJob.getDateTime());
            if (matchJob.isOnTop()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            }

            // 依本機紀錄同步收藏與已應徵狀態
            JobVacancyBindings.updateCollecting(matchJob, CheckVersionManager.Holder.instance);
            // The applied state is looked up by job id and stored on the job, so the isApplied
            // check further down sees the locally recorded state rather than the value the list
            // was loaded with.
            matchJob.setApplied(CheckVersionManager.Holder.instance.isApplied(matchJob.getId()));
            // This block runs after the flags are refreshed and sets the final row color. Pinned
            // (isOnTop) wins over viewed, and a job that is neither gets the -1 color, so a
            // recycled row does not keep the gray or pinned tint of the job it showed before.
            if (matchJob.isOnTop()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (matchJob.isViewed()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            } else {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            }

            // Both star states are set explicitly because holders are reused. Setting only the
            // active icon would leave a filled star on a row recycled from a collected job.
            if (matchJob.isCollecting()) {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }

            // When the job is not applied, the icon is set to GONE rather than INVISIBLE, so it
            // takes no space in the row layout.
            ImageView appliedIcon;
            int visibility;
            if (matchJob.isApplied()) {
                appliedIcon = (ImageView)itemHolder.itemView.findViewById(ViewIds.appliedIcon);
                visibility = View.VISIBLE;
            } else {
                appliedIcon = (ImageView)itemHolder.itemView.findViewById(ViewIds.appliedIcon);
                visibility = View.GONE;
            }

            appliedIcon.setVisibility(visibility);
            // The row container gets a handler built with 0, and the collection button below gets
            // one built with 1. Each handler receives this position's job and the adapter
            // callback.
            Utils.setSafeOnClickListener((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
            new JobVacancyActionHandler(0, matchJobCallback, matchJob));
            // A fresh handler is created on every bind, so the job it captures is the one this
            // holder now displays, not one from an earlier binding.
            Utils.setSafeOnClickListener((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
            new JobVacancyActionHandler(1, matchJob, matchJobCallback));
        } else if (holder instanceof DefaultNewOrUrgentJobHolder) {
            // New-or-urgent default rows do not touch an applied icon; here the applied state is
            // shown through the tag image instead.
            DefaultNewOrUrgentJobHolder itemHolder = (DefaultNewOrUrgentJobHolder)holder;
            JobVacancy matchJob = jobList.get(position);
            JobActionListener matchJobCallback = callback;
            JobVacancyBindings.bindJobName((TextView)itemHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", matchJob);
            JobVacancyBindings.bindCompanyName((TextView)itemHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", matchJob);
            JobVacancyBindings.bindJobDescription((TextView)itemHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", matchJob);
            JobVacancyBindings.bindJobArea((TextView)itemHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", matchJob);
            // These refreshes must run before any check below reads isCollecting or isApplied. If
            // they were moved after those checks, the row would be drawn with the state the list
            // was loaded with.
            JobVacancyBindings.updateCollecting(matchJob, CheckVersionManager.Holder.instance);
            matchJob.setApplied(CheckVersionManager.Holder.instance.isApplied(matchJob.getId()));
            if (matchJob.isOnTop()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (matchJob.isViewed()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            } else {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            }

            // Tag order is applied, then new, then urgent. For example, a job that is both new and
            // applied shows ic_job_applied with its date. The applied branch leaves the itemView
            // background resource unchanged, while the new and urgent branches set it.
            if (matchJob.isApplied()) {
                JobVacancyBindings.bindDateTime((TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", matchJob);
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (matchJob.isNew()) {
                JobVacancyBindings.bindDateTime((TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", matchJob);
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                itemHolder.itemView.setBackgroundResource(R.color.colorJobNotUrgentColor);
            } else if (matchJob.isUrgentJob()) {
                // Urgent rows show no date. The text is cleared so a recycled holder does not keep
                // a date bound for another job.
                TextView textDateTime = (TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime);
                textDateTime.setText("");
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                itemHolder.itemView.setBackgroundResource(R.color.colorJobUrgentColor);
            }

            if (matchJob.isCollecting()) {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }

            // This layout uses JobVacancyCollectHandler, again built with 0 for the row and 1 for
            // the star button.
            Utils.setSafeOnClickListener((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
            new JobVacancyCollectHandler(0, matchJobCallback, matchJob));
            Utils.setSafeOnClickListener((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
            new JobVacancyCollectHandler(1, matchJob, matchJobCallback));
        } else if (holder instanceof FastReplyJobHolder) {
            // Fast-reply rows without a new or urgent tag follow the same steps as the plain
            // default row, including the applied icon, but set the date through bindDateTime.
            FastReplyJobHolder itemHolder = (FastReplyJobHolder)holder;
            JobVacancy matchJob = jobList.get(position);
            JobActionListener matchJobCallback = callback;
            JobVacancyBindings.bindJobName((TextView)itemHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", matchJob);
            JobVacancyBindings.bindCompanyName((TextView)itemHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", matchJob);
            JobVacancyBindings.bindJobDescription((TextView)itemHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", matchJob);
            JobVacancyBindings.bindJobArea((TextView)itemHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", matchJob);
            JobVacancyBindings.bindDateTime((TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", matchJob);
            JobVacancyBindings.updateCollecting(matchJob, CheckVersionManager.Holder.instance);
            matchJob.setApplied(CheckVersionManager.Holder.instance.isApplied(matchJob.getId()));
            if (matchJob.isOnTop()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (matchJob.isViewed()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            } else {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            }

            if (matchJob.isCollecting()) {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }

            ImageView appliedIcon;
            int visibility;
            if (matchJob.isApplied()) {
                appliedIcon = (ImageView)itemHolder.itemView.findViewById(ViewIds.appliedIcon);
                visibility = View.VISIBLE;
            } else {
                appliedIcon = (ImageView)itemHolder.itemView.findViewById(ViewIds.appliedIcon);
                visibility = View.GONE;
            }

            appliedIcon.setVisibility(visibility);
            // Fast-reply rows use JobVacancyClickLambda for both clicks, built with 0 for the row
            // and 1 for the star.
            Utils.setSafeOnClickListener((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
            new JobVacancyClickLambda(0, matchJobCallback, matchJob));
            Utils.setSafeOnClickListener((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
            new JobVacancyClickLambda(1, matchJob, matchJobCallback));
        } else if (holder instanceof FastReplyNewOrUrgentJobHolder) {
            // Fast-reply rows with a new or urgent tag mirror the default new-or-urgent branch,
            // including the applied-then-new-then-urgent tag order and the cleared date for urgent
            // jobs. Only the click handler class differs.
            FastReplyNewOrUrgentJobHolder itemHolder = (FastReplyNewOrUrgentJobHolder)holder;
            JobVacancy matchJob = jobList.get(position);
            JobActionListener matchJobCallback = callback;
            JobVacancyBindings.bindJobName((TextView)itemHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", matchJob);
            JobVacancyBindings.bindCompanyName((TextView)itemHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", matchJob);
            JobVacancyBindings.bindJobDescription((TextView)itemHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", matchJob);
            JobVacancyBindings.bindJobArea((TextView)itemHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", matchJob);
            JobVacancyBindings.updateCollecting(matchJob, CheckVersionManager.Holder.instance);
            matchJob.setApplied(CheckVersionManager.Holder.instance.isApplied(matchJob.getId()));
            if (matchJob.isOnTop()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (matchJob.isViewed()) {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            } else {
                ((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            }

            if (matchJob.isApplied()) {
                JobVacancyBindings.bindDateTime((TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", matchJob);
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (matchJob.isNew()) {
                JobVacancyBindings.bindDateTime((TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", matchJob);
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                itemHolder.itemView.setBackgroundResource(R.color.colorJobNotUrgentColor);
            } else if (matchJob.isUrgentJob()) {
                TextView textDateTime = (TextView)itemHolder.itemView.findViewById(ViewIds.textDateTime);
                textDateTime.setText("");
                ((ImageView)itemHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                itemHolder.itemView.setBackgroundResource(R.color.colorJobUrgentColor);
            }

            if (matchJob.isCollecting()) {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }

            // JobVacancyActionLambda is built with the same 0 and 1 keys as the other handlers.
            Utils.setSafeOnClickListener((ConstraintLayout)itemHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
            new JobVacancyActionLambda(0, matchJobCallback, matchJob));
            Utils.setSafeOnClickListener((ImageButton)itemHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
            new JobVacancyActionLambda(1, matchJob, matchJobCallback));
        }
    }

    /**
     * 回傳特定位置 (position) 的不同 [ViewType]
     * <p>
     * 不同的 [ViewType] 代表著不同的 Item 排版。
     *
     * @see onCreateViewHolder
     * @see ViewType
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the same list as onBindViewHolder. The type chosen here and the holder class
        // checked there agree for a position only if the list does not change between the two
        // calls.
        JobVacancy matchJob = jobList.get(position);
        ViewType viewType;
        // The fast-reply flag picks the layout family, and the new and urgent flags pick the
        // tagged variant. For example, fastReply=true, new=false, urgent=true gives
        // FAST_REPLY_NEW_OR_URGENT (3), and all three false gives DEFAULT (0).
        if (matchJob.isFastReply()) {
            viewType = !matchJob.isNew() && !matchJob.isUrgentJob() ? ViewType.FAST_REPLY : ViewType.FAST_REPLY_NEW_OR_URGENT;
        } else {
            viewType = !matchJob.isNew() && !matchJob.isUrgentJob() ? ViewType.DEFAULT : ViewType.DEFAULT_NEW_OR_URGENT;
        }

        // RecyclerView groups recycled holders by this int, so it must match the values
        // onCreateViewHolder compares against.
        return viewType.value;
    }


    /**
     * 回傳一個新的 [RecyclerView.ViewHolder] 給呼叫端，依照不同的 viewType 回傳相對應的排版。
     * <p>
     * 依照不同的 viewType，例如是快速回覆或是新進職缺或是急徵人才，呼叫端會用相對應的排版作為 View，更新 JobVacancyAdapter 的顯示。
     *
     * @see JobVacancyAdapter
     * @see RecyclerView.ViewHolder
     * @see getItemViewType
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot set to false resolves the layout's
        // LayoutParams against the RecyclerView, while leaving the actual attaching to the
        // RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each of the four ViewType values maps to its own layout and holder class, which
        // onBindViewHolder later tells apart with instanceof.
        if (viewType == ViewType.DEFAULT.value) {
            View itemView = layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false);
            return new DefaultJobHolder(itemView);
        } else if (viewType == ViewType.DEFAULT_NEW_OR_URGENT.value) {
            View itemView = layoutInflater.inflate(R.layout.job_vacancy_item_default_and_new_or_urgent, parent, false);
            return new DefaultNewOrUrgentJobHolder(itemView);
        } else if (viewType == ViewType.FAST_REPLY.value) {
            View itemView = layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply, parent, false);
            return new FastReplyJobHolder(itemView);
        } else if (viewType == ViewType.FAST_REPLY_NEW_OR_URGENT.value) {
            View itemView = layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply_and_new_or_urgent, parent, false);
            return new FastReplyNewOrUrgentJobHolder(itemView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false);
            return new FastReplyNewOrUrgentJobHolder(itemView);
        }
    }

    /**
     * The count follows jobList.size() directly, so an empty list shows no rows and never reaches
     * getItemViewType or onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return this.jobList.size();
    }

    /**
     * 不同 [JobVacancy] 的 Type
     * <p>
     * 工作機會有以下類型，在整份清單會用不同的排版顯示:
     *
     * - DEFAULT **預設排版**
     * - FAST_REPLY **能快速回覆的預設排版**
     * - DEFAULT_NEW_OR_URGENT **有 “新” “急徵” 標籤的預設排版**
     * - FAST_REPLY_NEW_OR_URGENT **有 “新” “急徵” 且能快速回覆的預設排版**
     * <p>
     */
    public static enum ViewType {
        /**
         * getItemViewType returns these ints and onCreateViewHolder compares against them through
         * value, so the numbers can change as long as the four stay distinct.
         */
        DEFAULT(0),
        DEFAULT_NEW_OR_URGENT(1),
        FAST_REPLY(2),
        FAST_REPLY_NEW_OR_URGENT(3);

        /**
         * Both getItemViewType and onCreateViewHolder use this field instead of ordinal(), so the
         * declaration order of the constants does not affect the view type numbers.
         */
        public final int value;

        private ViewType(int value) {
            this.value = value;
        }
    }
}
