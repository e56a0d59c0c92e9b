/*
 * Adapts a list of JobVacancy records to a RecyclerView and draws each row with one of five
 * layouts. getItemViewType reads the fast-reply, banner, new and urgent flags of the item at a
 * position and returns an ItemViewType code. onCreateViewHolder maps that code to a layout and
 * holder class, and onBindViewHolder picks its branch from the holder's class to fill in text,
 * backgrounds, tag and star icons, and click listeners. All three methods read the same
 * jobVacancies list, so it must not change size between counting and binding unless the adapter is
 * notified. Clicks and banner events go out through the shared JobFragmentCallback, and banner
 * rows also pass along the adBanner field.
 */
package app.job.banner;

import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ad.holder.AdClickListener;
import app.job.banner.holder.BannerViewHolder;
import app.garretro.holder.DefaultNewOrUrgentJobHolder;
import app.garretro.holder.DefaultJobHolder;
import app.garretro.holder.FastReplyNewOrUrgentJobHolder;
import app.garretro.holder.FastReplyJobHolder;
import unnamed.JobVacancyClickHandler2;
import unnamed.JobVacancyCollectHandler2;
import unnamed.JobVacancyClickHandler3;
import unnamed.JobVacancyCollectClickHandler;
import app.util.Utils;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Every bind looks up its views through findViewById on holder.itemView rather than through fields
 * of the holder classes, so the holders only carry the inflated view.
 */
public final class JobVacancyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to each banner row's onAdHidden call and AdClickListener. The constructor
     * does not set it, so it stays null until a caller assigns it.
     */
    public AD adBanner;
    /**
     * Receives every row and star click built in onBindViewHolder, plus banner events. Only the
     * constructor sets it, and no method here checks it for null.
     */
    public JobFragmentCallback callback;
    /**
     * Backing data for every position, and getItemCount returns its size. It is public and
     * mutable, so a caller that changes it must also notify the adapter, or a later bind may index
     * past the end and get an IndexOutOfBoundsException.
     */
    public ArrayList<JobVacancy> jobVacancies;

    /**
     * Starts with an empty list, so getItemCount is 0 and no rows exist until items are added.
     */
    public JobVacancyAdapter(JobFragmentCallback jobFragmentCallback) {
        this.callback = jobFragmentCallback;
        this.jobVacancies = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context so inflated rows take on its theme. Each inflate passes
        // attachToRoot as false because RecyclerView attaches the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Codes come from getItemViewType. Each one maps to a single layout and holder class,
        // which onBindViewHolder then tests with instanceof.
        if (viewType == ItemViewType.DEFAULT.typeCode) {
            View view = layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false);
            return new DefaultJobHolder(view);
        } else if (viewType == ItemViewType.DEFAULT_NEW_OR_URGENT.typeCode) {
            View view = layoutInflater.inflate(R.layout.job_vacancy_item_default_and_new_or_urgent, parent, false);
            return new DefaultNewOrUrgentJobHolder(view);
        } else if (viewType == ItemViewType.FAST_REPLY.typeCode) {
            View view = layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply, parent, false);
            return new FastReplyJobHolder(view);
        } else if (viewType == ItemViewType.FAST_REPLY_NEW_OR_URGENT.typeCode) {
            View view = layoutInflater.inflate(R.layout.job_vacancy_item_fast_reply_and_new_or_urgent, parent, false);
            return new FastReplyNewOrUrgentJobHolder(view);
        } else if (viewType == ItemViewType.BANNER.typeCode) {
            View view = layoutInflater.inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        } else {
            // Any code outside 0 to 4 falls back to the default layout and holder instead of
            // failing.
            View view = layoutInflater.inflate(R.layout.job_vacancy_item_default, parent, false);
            return new DefaultJobHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the item's flags, so changing a flag without notifying the
        // adapter leaves the row in its old layout.
        JobVacancy jobVacancy = this.jobVacancies.get(position);
        Timber.d("is urgent " + jobVacancy.isUrgentJob(), new Object[0]);
        // Fast reply is checked first, then banner, then new-or-urgent. Example: isFastReply
        // false, isBanner false and isNew true give DEFAULT_NEW_OR_URGENT, code 1. isFastReply
        // true with isBanner true gives FAST_REPLY, code 2, because the banner flag is never read
        // for fast-reply items.
        return jobVacancy.isFastReply() ? (jobVacancy.isNew() || jobVacancy.isUrgentJob()) ? ItemViewType.FAST_REPLY_NEW_OR_URGENT.typeCode : ItemViewType.FAST_REPLY.typeCode : jobVacancy.isBanner() ? ItemViewType.BANNER.typeCode : (jobVacancy.isNew() || jobVacancy.isUrgentJob()) ? ItemViewType.DEFAULT_NEW_OR_URGENT.typeCode : ItemViewType.DEFAULT.typeCode;
    }

    @Override
    public int getItemCount() {
        // Every list entry is one row, and banner entries are counted like job entries.
        return this.jobVacancies.size();
    }

    /**
     * The holder class follows the type code chosen for the position, so an item's flags decide
     * both its layout and the branch that fills it. Each branch reads the item at the same
     * position again instead of caching it in the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefaultJobHolder) {
            JobVacancy jobVacancy = this.jobVacancies.get(position);
            // Copied to a local so the click handlers built below capture this callback object.
            JobFragmentCallback jobFragmentCallback = this.callback;
            TextView textJobName = (TextView) holder.itemView.findViewById(R.id.textJobName);
            textJobName.setText(jobVacancy.getJobName());
            TextView textCompanyName = (TextView) holder.itemView.findViewById(R.id.textCompanyName);
            textCompanyName.setText(jobVacancy.getCompanyName());
            TextView textJobDes = (TextView) holder.itemView.findViewById(R.id.textJobDes);
            textJobDes.setText(jobVacancy.getJobSalary());
            TextView textJobArea = (TextView) holder.itemView.findViewById(R.id.textJobArea);
            textJobArea.setText(jobVacancy.getJobArea());
            TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
            textDateTime.setText(jobVacancy.getDateTime());
            // Background priority: the on-top colour comes first, then -1 (the colour int
            // 0xFFFFFFFF, opaque white) for unviewed items, otherwise the gray colour for viewed
            // ones. An item that is both on top and viewed still gets the on-top colour.
            if (jobVacancy.isOnTop()) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (!jobVacancy.isViewed()) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            } else {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }
            // The star image reflects isCollecting. Both states are set so a recycled row does not
            // keep the previous item's star.
            if (jobVacancy.isCollecting()) {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }
            // GONE also frees the icon's space in the layout.
            ImageView appliedIcon;
            int visibility;
            if (jobVacancy.isApplied()) {
                appliedIcon = (ImageView) holder.itemView.findViewById(R.id.appliedIcon);
                visibility = View.VISIBLE;
            } else {
                appliedIcon = (ImageView) holder.itemView.findViewById(R.id.appliedIcon);
                visibility = View.GONE;
            }
            // Visibility is set in both cases so a recycled row resets the applied icon left by an
            // earlier item.
            appliedIcon.setVisibility(visibility);
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem);
            // The row container gets a handler built with 0 and the star button one built with 1,
            // each holding this vacancy and callback. Every bind installs new handlers, so a
            // recycled row never points at an earlier item.
            Utils.setSafeOnClickListener(constraintLayout, new JobVacancyClickHandler2(0, jobFragmentCallback, jobVacancy));
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection);
            Utils.setSafeOnClickListener(imageButton, new JobVacancyClickHandler2(1, jobVacancy, jobFragmentCallback));
        } else if (holder instanceof DefaultNewOrUrgentJobHolder) {
            // Fills the same text fields as the default branch except the date, which the tag step
            // below sets.
            JobVacancy jobVacancy = this.jobVacancies.get(position);
            JobFragmentCallback jobFragmentCallback = this.callback;
            TextView textJobName = (TextView) holder.itemView.findViewById(R.id.textJobName);
            textJobName.setText(jobVacancy.getJobName());
            TextView textCompanyName = (TextView) holder.itemView.findViewById(R.id.textCompanyName);
            textCompanyName.setText(jobVacancy.getCompanyName());
            TextView textJobDes = (TextView) holder.itemView.findViewById(R.id.textJobDes);
            textJobDes.setText(jobVacancy.getJobSalary());
            TextView textJobArea = (TextView) holder.itemView.findViewById(R.id.textJobArea);
            textJobArea.setText(jobVacancy.getJobArea());
            // Here the background goes on the whole itemView rather than the inner
            // ConstraintLayout, and the tag branches below may overwrite it.
            if (jobVacancy.isOnTop()) {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (!jobVacancy.isViewed()) {
                holder.itemView.setBackgroundColor(-1);
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }
            // Items reach this holder only when isNew or isUrgentJob is true, so one of the
            // applied, new or urgent branches below runs and sets both the tag image and the date
            // text.
            Timber.d("new urgent flag " + jobVacancy.isNew() + "  " + jobVacancy.isUrgentJob(), new Object[0]);
            // Only the first matching tag is shown: applied, new, urgent, recommend
            if (jobVacancy.isApplied()) {
                // The applied case keeps the background chosen above. The new, urgent and
                // recommend cases replace it.
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (jobVacancy.isNew()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                // A new item ends up white even if it is on top or already viewed, because this
                // runs after the background step.
                holder.itemView.setBackgroundColor(-1);
            } else if (jobVacancy.isUrgentJob()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                // An urgent row shows an empty date instead of getDateTime.
                textDateTime.setText("");
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));
                Timber.d("new urgent flag call in urgent", new Object[0]);
            } else if (jobVacancy.isRecommend()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.recommend);
                // A recommended row takes colorJobUrgentColor as its background, replacing the
                // colour chosen above.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorJobUrgentColor));
            }
            if (jobVacancy.isCollecting()) {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem);
            // Follows the same 0 and 1 pattern as the default branch, using this layout's handler
            // class.
            Utils.setSafeOnClickListener(constraintLayout, new JobVacancyCollectHandler2(0, jobFragmentCallback, jobVacancy));
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection);
            Utils.setSafeOnClickListener(imageButton, new JobVacancyCollectHandler2(1, jobVacancy, jobFragmentCallback));
        } else if (holder instanceof FastReplyJobHolder) {
            // This branch matches the default branch field for field; only the click handler class
            // differs.
            JobVacancy jobVacancy = this.jobVacancies.get(position);
            JobFragmentCallback jobFragmentCallback = this.callback;
            TextView textJobName = (TextView) holder.itemView.findViewById(R.id.textJobName);
            textJobName.setText(jobVacancy.getJobName());
            TextView textCompanyName = (TextView) holder.itemView.findViewById(R.id.textCompanyName);
            textCompanyName.setText(jobVacancy.getCompanyName());
            TextView textJobDes = (TextView) holder.itemView.findViewById(R.id.textJobDes);
            textJobDes.setText(jobVacancy.getJobSalary());
            TextView textJobArea = (TextView) holder.itemView.findViewById(R.id.textJobArea);
            textJobArea.setText(jobVacancy.getJobArea());
            TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
            textDateTime.setText(jobVacancy.getDateTime());
            // Background is set on the inner ConstraintLayout, as in the default branch, so the
            // itemView background is left as inflated.
            if (jobVacancy.isOnTop()) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (!jobVacancy.isViewed()) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(-1);
            } else {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem)).setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }
            if (jobVacancy.isCollecting()) {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }
            ImageView appliedIcon;
            int visibility;
            // Set in both states so a recycled fast-reply row does not keep another item's applied
            // icon.
            if (jobVacancy.isApplied()) {
                appliedIcon = (ImageView) holder.itemView.findViewById(R.id.appliedIcon);
                visibility = View.VISIBLE;
            } else {
                appliedIcon = (ImageView) holder.itemView.findViewById(R.id.appliedIcon);
                visibility = View.GONE;
            }
            appliedIcon.setVisibility(visibility);
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem);
            // Same wiring as the default branch, with JobVacancyClickHandler3 for both the row and
            // the star.
            Utils.setSafeOnClickListener(constraintLayout, new JobVacancyClickHandler3(0, jobFragmentCallback, jobVacancy));
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection);
            Utils.setSafeOnClickListener(imageButton, new JobVacancyClickHandler3(1, jobVacancy, jobFragmentCallback));
        } else if (holder instanceof FastReplyNewOrUrgentJobHolder) {
            // Takes the same steps as the default new-or-urgent branch, with its own handler class
            // and one more log line in the new case.
            JobVacancy jobVacancy = this.jobVacancies.get(position);
            JobFragmentCallback jobFragmentCallback = this.callback;
            TextView textJobName = (TextView) holder.itemView.findViewById(R.id.textJobName);
            textJobName.setText(jobVacancy.getJobName());
            TextView textCompanyName = (TextView) holder.itemView.findViewById(R.id.textCompanyName);
            textCompanyName.setText(jobVacancy.getCompanyName());
            TextView textJobDes = (TextView) holder.itemView.findViewById(R.id.textJobDes);
            textJobDes.setText(jobVacancy.getJobSalary());
            TextView textJobArea = (TextView) holder.itemView.findViewById(R.id.textJobArea);
            textJobArea.setText(jobVacancy.getJobArea());
            // As in the other new-or-urgent branch, this colour lands on itemView and the tag
            // branch that follows may replace it.
            if (jobVacancy.isOnTop()) {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorIsOnTopBackground));
            } else if (!jobVacancy.isViewed()) {
                holder.itemView.setBackgroundColor(-1);
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorJobGrayBackground));
            }
            Timber.d("new urgent flag " + jobVacancy.isNew() + "  " + jobVacancy.isUrgentJob(), new Object[0]);
            if (jobVacancy.isApplied()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_applied);
            } else if (jobVacancy.isNew()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_new);
                holder.itemView.setBackgroundColor(-1);
                Timber.d("new urgent flag call in new", new Object[0]);
            } else if (jobVacancy.isUrgentJob()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText("");
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.ic_job_hurry);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white));
                Timber.d("new urgent flag call in urgent", new Object[0]);
            } else if (jobVacancy.isRecommend()) {
                TextView textDateTime = (TextView) holder.itemView.findViewById(R.id.textDateTime);
                textDateTime.setText(jobVacancy.getDateTime());
                ((ImageView) holder.itemView.findViewById(R.id.imageJobVacanciesTag)).setImageResource(R.drawable.recommend);
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorJobUrgentColor));
            }
            if (jobVacancy.isCollecting()) {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.consLayoutJobVacanciesItem);
            // The row container gets a handler built with 0 and the star button one built with 1,
            // as in the other branches.
            Utils.setSafeOnClickListener(constraintLayout, new JobVacancyCollectClickHandler(0, jobFragmentCallback, jobVacancy));
            ImageButton imageButton = (ImageButton) holder.itemView.findViewById(R.id.imageBtnAddToCollection);
            Utils.setSafeOnClickListener(imageButton, new JobVacancyCollectClickHandler(1, jobVacancy, jobFragmentCallback));
        } else if (holder instanceof BannerViewHolder) {
            // Banner rows reuse JobVacancy text fields: jobArea goes in the itemClick view,
            // jobName is the title and companyName is the body.
            JobVacancy jobVacancy = this.jobVacancies.get(position);
            JobFragmentCallback jobFragmentCallback = this.callback;
            // The same adBanner object goes to every banner row, whatever its position.
            AD ad = this.adBanner;
            View itemView = holder.itemView;
            TextView itemClick = (TextView) itemView.findViewById(R.id.itemClick);
            itemClick.setText(jobVacancy.getJobArea());
            TextView bannerTitle = (TextView) itemView.findViewById(R.id.banner_tittle);
            bannerTitle.setText(jobVacancy.getJobName());
            TextView bannerContent = (TextView) itemView.findViewById(R.id.banner_content);
            bannerContent.setText(jobVacancy.getCompanyName());
            // Runs on every bind, so scrolling a banner row back into view calls onAdHidden again
            // with its current position. The click listener that follows is set directly with
            // setOnClickListener, not through the Utils helper the job rows use.
            jobFragmentCallback.onAdHidden(position, ad);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.bannerClick)).setOnClickListener(new AdClickListener(jobFragmentCallback, position, ad));
        }
    }

    // View type codes returned by getItemViewType
    public enum ItemViewType {
        /**
         * Codes 0 to 4 are the values onCreateViewHolder compares against. They must stay
         * distinct, or two layouts would share one code and the first matching branch would win.
         */
        DEFAULT(0),
        DEFAULT_NEW_OR_URGENT(1),
        FAST_REPLY(2),
        FAST_REPLY_NEW_OR_URGENT(3),
        BANNER(4);

        /**
         * The value given to RecyclerView as the item view type and compared in
         * onCreateViewHolder.
         */
        public final int typeCode;

        ItemViewType(int typeCode) {
            this.typeCode = typeCode;
        }
    }
}
