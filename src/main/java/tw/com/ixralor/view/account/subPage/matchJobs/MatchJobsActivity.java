/*
 * Shows one match subscription's jobs. onCreate reads the subscription id, asks JobSearchViewModel
 * to load it, then hands seven LiveData streams to observer objects that update the title, tags,
 * list and error states through the public members and static helpers here. The view model is made
 * lazily by a ViewModelProvider scoped to this activity, so every getViewModel call returns the
 * same instance. Views come from a per-activity id cache that only works after setContentView. Row
 * taps come back through the JobActionListener methods, which open a job's detail or pass the job
 * to collectJob.
 */
package tw.com.ixralor.view.account.subPage.matchJobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.feature.jobs.JobSearchViewModel;
import app.ids.ViewIds;
import app.jobvacancy.adapter.AdapterRefreshObserver;
import app.jobvacancy.adapter.JobActionListener;
import app.jobvacancy.adapter.JobTagsObserver;
import app.jobvacancy.adapter.JobVacancyAdapter;
import app.jobvacancy.adapter.LoadMoreListener;
import app.jobvacancy.adapter.LoadStateObserver;
import app.jobvacancy.adapter.MatchJobsStateObserver;
import app.jobvacancy.adapter.NetworkErrorObserver;
import app.ui.permission.DialogHelper;
import app.util.Utils;
import app.viewmodel.factory.MainViewModelFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import tw.com.ixralor.view.linearFlexBox.LinearFlexBox;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;
import unnamed.MatchJobsClickListener;
import unnamed.MatchJobsTextHandler;

/**
 * The jobs of one match subscription (its id comes in the "matchJobsListId" extra, from the match
 * subscription list or the MatchJobListPage push target): the subscription's title and tags, then
 * its jobs, paged through XRecyclerView. Written from its callers: the observers and listeners of
 * app.jobvacancy.adapter and unnamed.MatchJobs* read the members below.
 */
public final class MatchJobsActivity extends CheckAPIActivity implements JobActionListener {
   /**
    * Id-to-view cache for _$_findCachedViewById, created on its first use.
    */
   public HashMap viewCache;
   public Dialog tipDialog;
   public Dialog networkErrorDialog;
   /**
    * Never null: onCreate stores an empty string when the intent carries no id.
    */
   public String matchJobsListId = "";
   public JobVacancyAdapter matchJobsAdapter;
   /**
    * Mode NONE has no locking; the value is created on the first getViewModel call, which onCreate
    * makes on the main thread.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
         () -> new ViewModelProvider(this, MainViewModelFactory.factory).get(JobSearchViewModel.class));

   public final JobSearchViewModel getViewModel() {
      return (JobSearchViewModel) this.viewModelLazy.getValue();
   }

   public static final JobSearchViewModel access$getViewModel$p(MatchJobsActivity activity) {
      return activity.getViewModel();
   }

   public static final void access$showShimmer(MatchJobsActivity activity) {
      ((ShimmerFrameLayout) activity._$_findCachedViewById(ViewIds.shimmerMatchJobs)).setVisibility(View.VISIBLE);
   }

   public static final void access$hideShimmer(MatchJobsActivity activity) {
      ((ShimmerFrameLayout) activity._$_findCachedViewById(ViewIds.shimmerMatchJobs)).setVisibility(View.GONE);
   }

   public static final void access$hideNoMatchJobs(MatchJobsActivity activity) {
      ((ConstraintLayout) activity._$_findCachedViewById(ViewIds.consLayoutNoMatchJobs)).setVisibility(View.GONE);
   }

   /** Shows the subscription's tags above the list, one tag view each. */
   public static final void access$addTagViews(MatchJobsActivity activity, ArrayList<String> tags) {
      LinearFlexBox box = (LinearFlexBox) activity._$_findCachedViewById(ViewIds.linearFlexBoxMatchJobsTags);
      // Cleared first so a new tag list replaces the old one instead of adding to it; an empty
      // list leaves the box empty.
      box.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(activity);
      for (String tag : tags) {
         // Inflated with no parent, so the item's own layout_ attributes are dropped and the box's
         // default layout params apply when it is added.
         View view = inflater.inflate(R.layout.account_tag_item, null, false);
         ((TextView) view.findViewById(ViewIds.textTag)).setText(tag);
         box.addView(view);
      }
   }

   // JobVacancyAdapter's rows call these three as open, uncollect and collect (see
   // unnamed.JobVacancyActionHandler): a row tap hands on the job's id, the star the job.
   @Override
   public void onKeywordChanged(String jobId) {
      Utils.trackUserEvent(this.getAnalytics(), "view_job", "screen", "match_job");
      Intent intent = new Intent(this, JobDetailActivity.class);
      intent.putExtra("jobVacancyId", jobId);
      this.startActivity(intent);
      // Called right after startActivity so the detail screen slides in from the right while this
      // one stays put; onBackPressed plays the reverse.
      this.overridePendingTransition(R.anim.right_in, R.anim.no_change);
   }

   @Override
   public void onJobSelected(JobVacancy jobVacancy) {
      // Passing false here and true in onJobFavoriteChanged is the only difference between the two
      // row actions.
      this.getViewModel().collectJob(jobVacancy, false);
   }

   @Override
   public void onJobFavoriteChanged(JobVacancy jobVacancy) {
      this.getViewModel().collectJob(jobVacancy, true);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.account_match_jobs_activity);
      String id = this.getIntent().getStringExtra("matchJobsListId");
      this.matchJobsListId = id != null ? id : "";
      // Loading starts before the observers are added; LiveData hands each observer the latest
      // value once the activity is started, so results posted in between are not lost.
      this.getViewModel().loadMatchJobs(this.matchJobsListId);
      ArrayList<JobVacancy> jobs = this.getViewModel().jobsLiveData.getValue();
      // The adapter wraps whatever list the LiveData holds right now; if it holds null,
      // matchJobsAdapter stays null and setAdapter below receives null.
      if (jobs != null) {
         this.matchJobsAdapter = new JobVacancyAdapter(jobs, this);
      }
      // Built before any observer is registered, so it already exists whenever their callbacks
      // read it.
      this.networkErrorDialog = DialogHelper.getNetworkErrorDialog(this);
      this.getViewModel().statusLiveData.observe(this, new MatchJobsStateObserver(this));
      this.getViewModel().stateLiveData.observe(this, new LoadStateObserver(this));
      this.getViewModel().loadingLiveData.observe(this, new NetworkErrorObserver(this));
      // One handler class serves both text streams; its first argument, 0 for the error message
      // and 1 for the title, tells the two apart.
      this.getViewModel().errorMessage.observe(this, new MatchJobsTextHandler<>(0, this));
      this.getViewModel().titleLiveData.observe(this, new MatchJobsTextHandler<>(1, this));
      this.getViewModel().tagsLiveData.observe(this, new JobTagsObserver(this));
      this.getViewModel().jobsLiveData.observe(this, new AdapterRefreshObserver(this));
      XRecyclerView list = (XRecyclerView) this._$_findCachedViewById(ViewIds.recyclerViewMatchJobs);
      list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      list.setAdapter(this.matchJobsAdapter);
      list.setLoadingListener(new LoadMoreListener(this));
      // LoadMoreListener receives XRecyclerView's refresh and load-more callbacks; 20 is the
      // threshold the list uses to decide when to ask for more.
      list.setLimitNumberToCallLoadMore(20);
      ((TextView) this._$_findCachedViewById(ViewIds.textMatchJobsTitle)).setOnClickListener(new MatchJobsClickListener(0, this));
      ((ImageButton) this._$_findCachedViewById(ViewIds.backImage)).setOnClickListener(new MatchJobsClickListener(1, this));
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Must follow super.onBackPressed, which finishes the activity, so this closing screen
      // slides out to the right.
      this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
   }

   // Looks a view up once and caches it by id.
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }
      View view = (View) this.viewCache.get(id);
      // HashMap.get returns null both for an unseen id and for a stored null, so an id
      // findViewById could not find is looked up again on the next call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }
      return view;
   }

   public View findCachedView(int id) {
      return this._$_findCachedViewById(id);
   }
}
