/*
 * Shows job vacancies in a RecyclerView, giving each job one of four row layouts depending on
 * whether it is fast-reply and whether it is new or urgent. getItemViewType turns each job into a
 * ViewType code, onCreateViewHolder inflates the layout and holder class for that code, and
 * onBindViewHolder branches on the holder's class to fill texts, background colour, star icon,
 * applied marker and click listeners. On each bind, the collected and applied state is read from
 * CheckVersionManager.Holder.instance and written back into the job object before the icons are
 * chosen. Row and star clicks reach the shared callback through a handler object built for each
 * branch.
 */
package app.garretro;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.garretro.holder.DefaultJobHolder;
import app.garretro.holder.DefaultNewOrUrgentJobHolder;
import app.garretro.holder.FastReplyJobHolder;
import app.garretro.holder.FastReplyNewOrUrgentJobHolder;
import app.util.Utils;
import app.version2.CheckVersionManager;
import app.ids.ViewIds;
import shared.util.view.binding.JobVacancyBindings;
import timber.log.Timber;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import unnamed.JobVacancyClickHandler;
import unnamed.JobVacancyClickListener;
import unnamed.JobVacancyFavoriteAction;
import unnamed.JobVacancyListClickHandler;

/**
 * Its only fields are matchJobs and callback, so every row is rebuilt from the list entry and the
 * shared manager each time it is bound.
 */
public final class JobVacancyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Item layout variants, chosen by the fast-reply and new/urgent flags of a job
    public enum ViewType {
        /**
         * The codes run 0 to 3, and onCreateViewHolder compares view types against them, so each
         * constant must keep a distinct code.
         */
        DEFAULT(0),
        DEFAULT_NEW_OR_URGENT(1),
        FAST_REPLY(2),
        FAST_REPLY_NEW_OR_URGENT(3);

        /**
         * RecyclerView receives this int from getItemViewType and hands it back to
         * onCreateViewHolder, so a recycled holder is only reused for a row with the same code.
         */
        public final int code;

        ViewType(int viewType) {
            code = viewType;
        }
    }


    /**
     * The caller's list is held by reference, not copied. getItemCount and every bind read it
     * directly, so adding, removing or reordering jobs must be followed by the matching
     * RecyclerView notify call, or a later get(position) can return the wrong job or throw.
     */
    public ArrayList<JobVacancy> matchJobs;
    /**
     * Receives row and star clicks. It is handed to every click handler built in onBindViewHolder.
     */
    public JobListActionListener callback;


    public JobVacancyAdapter(@NonNull ArrayList<JobVacancy> matchJobList,
                             @NonNull JobListActionListener garreTroCallback) {
        super();
        this.matchJobs = matchJobList;
        this.callback = garreTroCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // position has to be a valid index into matchJobs; ArrayList.get throws otherwise.
        JobVacancy job = matchJobs.get(position);
        int viewType;
        // The fast-reply flag picks the family first, then new-or-urgent picks the variant. For
        // example, a fast-reply job that is new gives 3, and a job with none of the three flags
        // gives 0.
        if (job.isFastReply() == true) {
            if (job.isNew() || job.isUrgentJob()) {
                viewType = ViewType.FAST_REPLY_NEW_OR_URGENT.code;
            } else {
                viewType = ViewType.FAST_REPLY.code;
            }
        } else {
            if (job.isNew() || job.isUrgentJob()) {
                viewType = ViewType.DEFAULT_NEW_OR_URGENT.code;
            } else {
                viewType = ViewType.DEFAULT.code;
            }
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the rows use the same theme as the
        // list.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == ViewType.DEFAULT.code) {
            Timber.d("DEFAULT value");
            // attachToRoot is false because RecyclerView attaches item views itself. Passing
            // parent still lets the layout's root parameters be resolved.
            return new DefaultJobHolder(layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false));
        } else if (viewType == ViewType.DEFAULT_NEW_OR_URGENT.code) {
            Timber.d("DEFAULT_NEW_OR_URGENT");
            return new DefaultNewOrUrgentJobHolder(layoutInflater.inflate(
                    R.layout.job_vacancy_item_default_and_new_or_urgent,
                    parent, false));

        } else if (viewType == ViewType.FAST_REPLY.code) {
            Timber.d("FAST_REPLY");
            return new FastReplyJobHolder(layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply, parent, false));
        } else if (viewType == ViewType.FAST_REPLY_NEW_OR_URGENT.code) {
            Timber.d("FAST_REPLY_NEW_OR_URGENT");
            return new FastReplyNewOrUrgentJobHolder(layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply_and_new_or_urgent, parent, false));
        } else {
            // getItemViewType only returns the four ViewType codes, so this branch is reached only
            // for some other code.
            Timber.d("else DEFAULT value ");
            return new FastReplyNewOrUrgentJobHolder(layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by the view type code, and the first
        // instanceof test that matches wins. Every branch looks the job up by position again.
        if (holder instanceof DefaultJobHolder) {
            DefaultJobHolder defaultHolder = (DefaultJobHolder) holder;
            JobVacancy vacancy = matchJobs.get(position);
            // This local copy of the listener is what the click handlers built at the end of this
            // branch receive.
            JobListActionListener callback = this.callback;


            // Name, company, description and area are filled through JobVacancyBindings, each with
            // the view found by id and a label string.
            JobVacancyBindings.bindJobName((TextView) defaultHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", vacancy);
            JobVacancyBindings.bindCompanyName((TextView) defaultHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", vacancy);
            JobVacancyBindings.bindJobDescription((TextView) defaultHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", vacancy);
            JobVacancyBindings.bindJobArea((TextView) defaultHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", vacancy);
            ((TextView) defaultHolder.itemView.findViewById(ViewIds.textDateTime)).setText(vacancy.getDateTime());
            Timber.d("Default value dateTime " + vacancy.getDateTime());

            // The row colour set here depends only on the on-top flag.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else {
                ((ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            }

            // This check sets the same ConstraintLayout again, so its result is the colour that
            // stays. On top gives the on-top colour, not on top and not viewed gives white, and
            // viewed gives gray.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (vacancy.isViewed() == false) {
                ((ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            } else {
                ((ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }

            // The collected state is read from CheckVersionManager.Holder.instance on every bind
            // rather than trusted from the list item. A star toggled elsewhere shows up once the
            // row is bound again.
            vacancy.setCollecting(CheckVersionManager.Holder.instance.isCollected(vacancy.getId()));    //判斷該 item 有無被加收藏
            // The star picture follows the flag just refreshed from the manager, so a star toggled
            // elsewhere changes here on the next bind.
            if (vacancy.isCollecting()) {
                ((ImageButton) defaultHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) defaultHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }


            // The applied icon is set both ways, VISIBLE or GONE, because a recycled holder may
            // still show the icon from another job. GONE also frees the icon's space in the
            // layout.
            vacancy.setApplied(CheckVersionManager.Holder.instance.isApplied(vacancy.getId()));  //判斷該 item 有無被加到已投遞
            if (vacancy.isApplied()) {
                ((ImageView) defaultHolder.itemView.findViewById(ViewIds.appliedIcon)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) defaultHolder.itemView.findViewById(ViewIds.appliedIcon)).setVisibility(View.GONE);
            }


            // 0 is passed for the whole row. This call passes callback before vacancy, while the
            // star's call passes them the other way round, so the two calls use different
            // constructors of the handler class.
            Utils.setSafeOnClickListener(
                    (ConstraintLayout) defaultHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
                    new JobVacancyListClickHandler(0, callback, vacancy)
            );

            // 1 is passed for the star button. The listeners are set again on every bind, so they
            // refer to the job now at this position and not to one from an earlier use of the
            // holder.
            Utils.setSafeOnClickListener(
                    (ImageButton) defaultHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
                    new JobVacancyListClickHandler(1, vacancy, callback)
            );

        } else if (holder instanceof DefaultNewOrUrgentJobHolder) {
            // This layout has a tag image in place of the separate applied icon used by the plain
            // default layout.
            DefaultNewOrUrgentJobHolder defaultNewOrUrgentHolder = (DefaultNewOrUrgentJobHolder) holder;
            JobVacancy vacancy = matchJobs.get(position);
            JobListActionListener callback = this.callback;

            JobVacancyBindings.bindJobName((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", vacancy);
            JobVacancyBindings.bindCompanyName((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", vacancy);
            JobVacancyBindings.bindJobDescription((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", vacancy);
            JobVacancyBindings.bindJobArea((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", vacancy);

            ((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime)).setText(vacancy.getDateTime());

            if (vacancy.isOnTop()) {
                ((ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultNewOrUrgentHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else {
                ((ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            }

            // The star further down reads isCollecting() after this call, so the call has to stay
            // ahead of that check.
            JobVacancyBindings.updateCollecting(vacancy, CheckVersionManager.Holder.instance);
            // The applied flag is refreshed before the tag chain below, which tests isApplied()
            // first.
            vacancy.setApplied(CheckVersionManager.Holder.instance.isApplied(vacancy.getId()));  //判斷該 item 有無被加到已投遞


            // Same three-way colour rule as in the default branch, and it overwrites the
            // on-top-only colour set just above.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultNewOrUrgentHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (vacancy.isViewed() == false) {
                ((ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            } else {
                ((ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(defaultNewOrUrgentHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }


            /* 先判斷有無投遞過,無的話才判斷是否為急徵|新激 */
            if (vacancy.isApplied()) {
                // Applied takes priority over new and urgent. For example, a job that is both
                // applied and urgent shows the applied tag and keeps its date text.
                JobVacancyBindings.bindDateTime((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", vacancy);
                ((ImageView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (vacancy.isNew()) {
                JobVacancyBindings.bindDateTime((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", vacancy);
                ((ImageView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                // This sets the background of itemView itself, which is a separate call from the
                // colour given to the view found by consLayoutJobVacanciesItem.
                defaultNewOrUrgentHolder.itemView.setBackgroundResource(R.color.colorJobNotUrgentColor);
            } else if (vacancy.isUrgentJob()) {
                ((TextView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime)).setText("");  //時間固定沒有 只顯示急徵
                ((ImageView) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                // A row reaches this branch only when it is not applied and not new. Since this
                // holder is made only for new-or-urgent jobs, at least one branch of the chain
                // runs as long as the flags have not changed since getItemViewType.
                defaultNewOrUrgentHolder.itemView.setBackgroundResource(R.color.colorJobUrgentColor);
            }


            // Reads the collected state left by updateCollecting above.
            if (vacancy.isCollecting()) {
                ((ImageButton) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }


            // The row gets JobVacancyClickListener with 0 and the star gets it with 1, again with
            // the two arguments in swapped order.
            Utils.setSafeOnClickListener(
                    (ConstraintLayout) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
                    new JobVacancyClickListener(0, callback, vacancy)
            );

            Utils.setSafeOnClickListener(
                    (ImageButton) defaultNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
                    new JobVacancyClickListener(1, vacancy, callback)
            );


        } else if (holder instanceof FastReplyJobHolder) {
            // In the fast-reply layout the applied state is shown by the appliedIcon view, as in
            // the default branch, and not by a tag image.
            FastReplyJobHolder fastReplyHolder = (FastReplyJobHolder) holder;

            JobVacancy vacancy = matchJobs.get(position);
            JobListActionListener callback = this.callback;

            JobVacancyBindings.bindJobName((TextView) fastReplyHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", vacancy);
            JobVacancyBindings.bindCompanyName((TextView) fastReplyHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", vacancy);
            JobVacancyBindings.bindJobDescription((TextView) fastReplyHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", vacancy);
            JobVacancyBindings.bindJobArea((TextView) fastReplyHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", vacancy);
            ((TextView) fastReplyHolder.itemView.findViewById(ViewIds.textDateTime)).setText(vacancy.getDateTime());

            // This colour can be replaced by the on-top or unviewed check further down. A viewed
            // job that is not on top keeps the gray set here.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(fastReplyHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (vacancy.isViewed() == false) {
                ((ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            } else {
                ((ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(fastReplyHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }

            // Must run before the star check below, which reads isCollecting().
            JobVacancyBindings.updateCollecting(vacancy, CheckVersionManager.Holder.instance);
            // The applied icon visibility below depends on this refreshed value.
            vacancy.setApplied(CheckVersionManager.Holder.instance.isApplied(vacancy.getId()));  //判斷該 item 有無被加到已投遞


            if (vacancy.isCollecting()) {
                ((ImageButton) fastReplyHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) fastReplyHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }


            // Set both ways so a recycled holder does not keep another job's icon.
            if (vacancy.isApplied()) {
                ((ImageView) fastReplyHolder.itemView.findViewById(ViewIds.appliedIcon)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) fastReplyHolder.itemView.findViewById(ViewIds.appliedIcon)).setVisibility(View.GONE);
            }

            // This runs after the viewed check above and sets the same view, so this on-top check
            // decides the colour that stays. A job that is not on top and not yet viewed ends up white.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(fastReplyHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (vacancy.isViewed() == false) {
                ((ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            }


            // Both listeners use JobVacancyFavoriteAction, with 0 for the row and 1 for the star,
            // and with the arguments in swapped order.
            Utils.setSafeOnClickListener(
                    (ConstraintLayout) fastReplyHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
                    new JobVacancyFavoriteAction(0, callback, vacancy)
            );

            Utils.setSafeOnClickListener(
                    (ImageButton) fastReplyHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
                    new JobVacancyFavoriteAction(1, vacancy, callback)
            );

        } else if (holder instanceof FastReplyNewOrUrgentJobHolder) {
            // Combines the fast-reply layout with the applied, new or urgent tag chain used for
            // default new-or-urgent rows.
            FastReplyNewOrUrgentJobHolder fastReplyNewOrUrgentHolder = (FastReplyNewOrUrgentJobHolder) holder;
            JobVacancy vacancy = matchJobs.get(position);
            JobListActionListener callback = this.callback;

            JobVacancyBindings.bindJobName((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobName), "itemView.textJobName", vacancy);
            JobVacancyBindings.bindCompanyName((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", vacancy);
            JobVacancyBindings.bindJobDescription((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobDes), "itemView.textJobDes", vacancy);
            JobVacancyBindings.bindJobArea((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textJobArea), "itemView.textJobArea", vacancy);
            // The date text is bound here first. The urgent case below clears it again, and the
            // applied and new cases bind it once more.
            JobVacancyBindings.bindDateTime((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", vacancy);

            // Both flags are refreshed before the tag chain and the star, which read them.
            JobVacancyBindings.updateCollecting(vacancy, CheckVersionManager.Holder.instance);
            vacancy.setApplied(CheckVersionManager.Holder.instance.isApplied(vacancy.getId()));  //判斷該 item 有無被加到已投遞


            // The three-way rule again: on-top colour, then white if not viewed, otherwise gray.
            if (vacancy.isOnTop()) {
                ((ConstraintLayout) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(fastReplyNewOrUrgentHolder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (vacancy.isViewed() == false) {
                ((ConstraintLayout) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(Color.WHITE);
            } else {
                ((ConstraintLayout) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem)).setBackgroundColor(fastReplyNewOrUrgentHolder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }


            // Tested in order: applied, then new, then urgent. For example, a job that is not
            // applied but is both new and urgent gets the new tag, keeps its date text and gets
            // the not-urgent background.
            if (vacancy.isApplied()) {
                JobVacancyBindings.bindDateTime((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", vacancy);
                ((ImageView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (vacancy.isNew()) {
                JobVacancyBindings.bindDateTime((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime), "itemView.textDateTime", vacancy);
                ((ImageView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                // This colour goes on itemView, not on the view found by
                // consLayoutJobVacanciesItem.
                fastReplyNewOrUrgentHolder.itemView.setBackgroundResource(R.color.colorJobNotUrgentColor);
            } else if (vacancy.isUrgentJob()) {
                ((TextView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.textDateTime)).setText("");  //時間固定沒有 只顯示急徵
                ((ImageView) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                // An urgent-only job gets empty date text, the hurry tag and the urgent background
                // on itemView.
                fastReplyNewOrUrgentHolder.itemView.setBackgroundResource(R.color.colorJobUrgentColor);
            }



            // The star follows the collected flag refreshed above.
            if (vacancy.isCollecting()) {
                ((ImageButton) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }

            // JobVacancyClickHandler gets 0 for the row and 1 for the star, again with the two
            // arguments in swapped order.
            Utils.setSafeOnClickListener(
                    (ConstraintLayout) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.consLayoutJobVacanciesItem),
                    new JobVacancyClickHandler(0, callback, vacancy)
            );

            Utils.setSafeOnClickListener(
                    (ImageButton) fastReplyNewOrUrgentHolder.itemView.findViewById(ViewIds.imageBtnAddToCollection),
                    new JobVacancyClickHandler(1, vacancy, callback)
            );
        }
    }


    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and onBindViewHolder is
        // never called.
        return matchJobs.size();
    }
}
