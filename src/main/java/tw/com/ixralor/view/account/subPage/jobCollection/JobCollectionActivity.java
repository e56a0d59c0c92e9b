/*
 * Shows the user's collected jobs grouped into folders, with a dropdown folder menu above a paged
 * job list. On creation it asks the view model to load folders and builds both adapters over the
 * view model's current lists. It then registers observers that update the screen as results,
 * load-more state, refreshing, emptiness, errors, folders and job data change. The adapters call
 * back through JobCollectionCallback to select a folder, open a job, or collect or uncollect a
 * job; each request runs on the IO scheduler, delivers on the main thread and adds its disposable
 * to the view model's set. Static helpers toggle the shimmer, empty-state and list views, all
 * looked up through a per-activity view cache.
 */
package tw.com.ixralor.view.account.subPage.jobCollection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.jobcollection.FolderMenuAdapter;
import app.jobcollection.FoldersMenuObserver;
import app.jobcollection.JobCollectionAdapter;
import app.jobcollection.JobCollectionAdapterObserver;
import app.jobcollection.JobCollectionBackClickListener;
import app.jobcollection.JobCollectionCallback;
import app.jobcollection.JobCollectionResultObserver;
import app.jobcollection.JobCollectionStateObserver;
import app.jobcollection.NetworkErrorObserver;
import app.jobcollection.RecyclerLoadListener;
import app.jobcollection.ToastMessageObserver;
import app.feature.jobs.ErrorFlagConsumer;
import app.feature.jobs.ErrorRecoveryConsumer;
import app.feature.jobs.HasFlagTrueConsumer;
import app.feature.jobs.IgnoredResponseConsumerB;
import app.feature.jobs.JobCollectionConsumer;
import app.feature.jobs.JobCollectionConsumer2;
import app.feature.jobs.JobCollectionErrorConsumer;
import app.feature.jobs.JobCollectionFlagConsumer;
import app.feature.jobs.JobCollectionFollowConsumer;
import app.feature.jobs.JobCollectionLoadingConsumer;
import app.feature.jobs.JobCollectionViewModel;
import app.feature.jobs.NoOpResultConsumer;
import app.ui.permission.DialogHelper;
import app.ui.toast.CustomToast;
import app.viewmodel.factory.MainViewModelFactory;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Ref;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.responseData.CollectingJobData;
import tw.com.ixralor.model.data.responseData.JobCollectionFolder;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

import unnamed.JobCollectionClickListener;
import unnamed.JobCollectionObserver;

public final class JobCollectionActivity extends CheckAPIActivity implements JobCollectionCallback {
  /**
   * Built in onCreate only when the folders LiveData already holds a list; otherwise it stays null
   * and the menu receives a null adapter.
   */
  public FolderMenuAdapter foldersMenuAdapter;
  /**
   * Built in onCreate from the list held by the view model's jobList at that moment; onStart calls
   * notifyDataSetChanged on it.
   */
  public JobCollectionAdapter jobAdapter;
  /**
   * Holds the dialog returned by DialogHelper.getNetworkErrorDialog.
   */
  public Dialog progressDialog;
  /**
   * Maps view ids, boxed to Integer keys, to the views found by findCachedView; it is created on
   * the first lookup.
   */
  public HashMap viewCache;
  /**
   * With LazyThreadSafetyMode.NONE, the first getValue runs ViewModelLoader without any locking,
   * and later calls return the same cached view model.
   */
  public final Lazy viewModelLazy;

  public JobCollectionActivity() {
    this.viewModelLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLoader());
  }

  /**
   * Static wrapper that takes the activity as an argument and closes its folder menu.
   */
  public static final void requestHideFoldersMenu(JobCollectionActivity activity) {
    activity.hideFoldersMenu();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.account_job_collection_activity);
    // Folders are requested before the adapters are built, so the lists read below are whatever
    // the view model holds now; later changes arrive through the folders and jobList observers
    // registered further down.
    this.getViewModel().loadFolders();
    ArrayList<JobCollectionFolder> folders = this.getViewModel().folders.getValue();
    if(folders != null) {
      this.foldersMenuAdapter = new FolderMenuAdapter(folders, this);
    }

    ArrayList<CollectingJobData> jobs = this.getViewModel().jobList.getValue();
    if(jobs != null) {
      this.jobAdapter = new JobCollectionAdapter(jobs, this);
    }

    // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it once
    // the activity is destroyed.
    this.getViewModel().resultCode.observe(this, new JobCollectionResultObserver(this));
    this.getViewModel().loadMoreState.observe(this, new JobCollectionStateObserver(this));
    // One JobCollectionObserver class serves both refreshing and empty; the integers 0 and 1 tell
    // the two uses apart.
    this.getViewModel().refreshing.observe(this, new JobCollectionObserver(0, this));
    this.getViewModel().empty.observe(this, new JobCollectionObserver(1, this));
    this.getViewModel().hasError.observe(this, new NetworkErrorObserver(this));
    this.getViewModel().errorMessage.observe(this, new ToastMessageObserver(this));
    this.getViewModel().folders.observe(this, new FoldersMenuObserver(this));
    this.getViewModel().jobList.observe(this, new JobCollectionAdapterObserver(this));
    this.progressDialog = DialogHelper.getNetworkErrorDialog(this);
    // Both lists use a vertical, non-reversed LinearLayoutManager; repeated lookups go through the
    // cache and return the same view instances.
    RecyclerView foldersMenu = (RecyclerView)this.findCachedView(ViewIds.recyclerViewFoldersMenu);
    foldersMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    RecyclerView foldersMenuView = (RecyclerView)this.findCachedView(ViewIds.recyclerViewFoldersMenu);
    FolderMenuAdapter menuAdapter = this.foldersMenuAdapter;
    foldersMenuView.setAdapter(menuAdapter);
    XRecyclerView pageListView = (XRecyclerView)this.findCachedView(ViewIds.recyclerViewJobCollection);
    pageListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    pageListView = (XRecyclerView)this.findCachedView(ViewIds.recyclerViewJobCollection);
    JobCollectionAdapter adapter = this.jobAdapter;
    // After the adapter is set, the list gets a RecyclerLoadListener and a value of 20 for
    // setLimitNumberToCallLoadMore. The three click listeners that follow share one class and are
    // told apart by 0 for the folders bar, 1 for the menu shadow and 2 for the back button.
    pageListView.setAdapter(adapter);
    ((XRecyclerView)this.findCachedView(ViewIds.recyclerViewJobCollection)).setLoadingListener(new RecyclerLoadListener(this));
    ((XRecyclerView)this.findCachedView(ViewIds.recyclerViewJobCollection)).setLimitNumberToCallLoadMore(20);
    ((ConstraintLayout)this.findCachedView(ViewIds.consLayoutFoldersBar)).setOnClickListener(new JobCollectionClickListener(0, this));
    this.findCachedView(ViewIds.viewFoldersMenuShadow).setOnClickListener(new JobCollectionClickListener(1, this));
    ((ImageButton)this.findCachedView(ViewIds.backImage)).setOnClickListener(new JobCollectionClickListener(2, this));
  }

  /**
   * Redraws the job list whenever the activity becomes visible again, including on return from the
   * job detail screen.
   */
  @Override
  public void onStart() {
    super.onStart();
    RecyclerView.Adapter adapter = this.jobAdapter;
    adapter.notifyDataSetChanged();
  }

  /**
   * The cast is needed because viewModelLazy is a raw Lazy; the first call creates the view model
   * through ViewModelLoader.
   */
  public final JobCollectionViewModel getViewModel() {
    return (JobCollectionViewModel)this.viewModelLazy.getValue();
  }

  // Id of the currently selected folder, or an empty string when none is selected.
  public final String getSelectedFolderId() {
    // Scans in list order and returns the id of the first selected folder as text. For example,
    // with folders [A, B (selected), C] it returns B's id. The folders LiveData must already hold
    // a list, because the loop reads it without a null check.
    ArrayList<JobCollectionFolder> folders = this.getViewModel().folders.getValue();
    for(JobCollectionFolder folder : folders) {
      if(folder.isSelected()) {
        return String.valueOf(folder.getId());
      }
    }
    return "";
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 500 has an effect: it hides the empty-state layout and reloads the
    // folders. Any other code leaves the screen unchanged.
    switch(requestCode) {
      case 500:
        ConstraintLayout noJobLayout = (ConstraintLayout)this.findCachedView(ViewIds.consLayoutNoJobCollection);
        noJobLayout.setVisibility(View.GONE);
        this.getViewModel().loadFolders();
    }

  }

  /**
   * The arrow is reset to point down so that it matches the closed menu. The hidden
   * menu also gives up its layout space.
   */
  public final void hideFoldersMenu() {
    ConstraintLayout foldersMenuLayout = (ConstraintLayout)this.findCachedView(ViewIds.consLayoutFoldersMenu);
    foldersMenuLayout.setVisibility(View.GONE);
    ((ImageView)this.findCachedView(ViewIds.imageFolderBarArrow)).setImageResource(R.drawable.ic_arrow_down);
  }

  @Override
  public void onLoginRequired() {
    // Shows the jobCollectionIsClosed text in a blue toast and does nothing else.
    CustomToast toast = new CustomToast();
    String message = this.getString(R.string.jobCollectionIsClosed);
    toast.showBlueToast(this, message);
  }

  @Override
  public void onUncollectJob(CollectingJobData collectingJobData) {
    // The request carries the selected folder id and the job id, with "android" in the third
    // position and empty strings in the remaining slots.
    JobCollectionViewModel viewModel = this.getViewModel();
    String selectedFolderId = this.getSelectedFolderId();
    // jobId.element is set once. It is read into the request, and the same jobId object is handed to the
    // follow consumer below.
    Ref.ObjectRef jobId = new Ref.ObjectRef<>();
    jobId.element = String.valueOf(collectingJobData.getId());
    FollowData followData = new FollowData("", "", "android", "", "", selectedFolderId, (String)jobId.element);
    // Runs the request on the IO scheduler and delivers on the main thread.
    // JobCollectionFlagConsumer runs at subscription, and JobCollectionFollowConsumer receives the
    // response together with jobId on success. NoOpResultConsumer then drops the value, and
    // failures go to ErrorRecoveryConsumer.
    io.reactivex.disposables.Disposable singleUnCollectJob = viewModel.folderRepository.uncollect(followData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new JobCollectionFlagConsumer(viewModel)).doOnSuccess(new JobCollectionFollowConsumer<>(viewModel, jobId)).subscribe(NoOpResultConsumer.INSTANCE, new ErrorRecoveryConsumer(viewModel));
    // The disposable is added to the view model's collection instead of one owned by this
    // activity.
    Utils.addToDisposables(singleUnCollectJob, viewModel.disposables);
  }

  @Override
  public void onCollectJob(CollectingJobData collectingJobData) {
    // The collect_job event is logged before the loading check, so it is recorded even when no
    // request is made.
    Utils.trackUserEvent(this.getAnalytics(), "collect_job", "screen", "collect_job");
    JobCollectionViewModel viewModel = this.getViewModel();
    String selectedFolderId = this.getSelectedFolderId();
    Ref.ObjectRef jobId = new Ref.ObjectRef<>();
    jobId.element = String.valueOf(collectingJobData.getId());
    FollowData followData = new FollowData("", "", "android", "", "", selectedFolderId, (String)jobId.element);
    // This only assembles the chain; it is subscribed solely in the branch below.
    io.reactivex.Single singleCollectJob = viewModel.folderRepository.collect(followData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new HasFlagTrueConsumer(viewModel)).doOnSuccess(new JobCollectionConsumer2<>(viewModel, jobId));
    // While the view model's loading flag is set, the chain is never subscribed, so a collect tap
    // during a load has no effect.
    if(!viewModel.loading) {
      io.reactivex.disposables.Disposable disposable = singleCollectJob.subscribe(IgnoredResponseConsumerB.INSTANCE, new ErrorFlagConsumer(viewModel));
      Utils.addToDisposables(disposable, viewModel.disposables);
    }
  }

  @Override
  public void onFolderSelected(int selectedFolderPosition) {
    // Tapping the folder that is already selected does nothing. Otherwise the selection moves to
    // the tapped position and page 1 of that folder's jobs is fetched. The position must be a
    // valid index into the folders list.
    ArrayList<JobCollectionFolder> folders = this.getViewModel().folders.getValue();

    if(!folders.get(selectedFolderPosition).isSelected()) {
      Utils.trackUserEvent(this.getAnalytics(), "click_folder", "screen", "collect_job");
      folders = this.getViewModel().folders.getValue();

      // Every folder is cleared first, so exactly one stays selected after the next step. For
      // example, choosing position 2 of [true, false, false] ends as [false, false, true].
      Iterator<JobCollectionFolder> iterator = folders.iterator();

      while(iterator.hasNext()) {
        JobCollectionFolder folder = iterator.next();
        folder.setSelected(false);
      }

      folders = this.getViewModel().folders.getValue();

      folders.get(selectedFolderPosition).setSelected(true);
      RecyclerView.Adapter menuAdapter = this.foldersMenuAdapter;

      // The menu adapter is refreshed after the flags change so it draws the new selection; then
      // the menu closes.
      menuAdapter.notifyDataSetChanged();
      hideFoldersMenu();
      TextView foldersBarText = (TextView)this.findCachedView(ViewIds.textFoldersBar);
      folders = this.getViewModel().folders.getValue();

      // The folders bar text shows the name of the folder just chosen.
      foldersBarText.setText(folders.get(selectedFolderPosition).getFolderName());
      JobCollectionViewModel viewModel = this.getViewModel();
      folders = this.getViewModel().folders.getValue();
      String folderId = String.valueOf(folders.get(selectedFolderPosition).getId());
      // The shared pageItem is pointed at the new folder and reset to page "1", so paging restarts
      // from the first page of that folder.
      viewModel.pageItem.setFolder_id(folderId);
      viewModel.pageItem.setPage("1");
      // All handling sits in doOn callbacks with an empty subscribe. JobCollectionLoadingConsumer
      // runs at subscription, JobCollectionConsumer receives the page, and
      // JobCollectionErrorConsumer receives failures.
      io.reactivex.disposables.Disposable disposable = viewModel.folderRepository.getCollectJobs(viewModel.pageItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new JobCollectionLoadingConsumer(viewModel)).doOnSuccess(new JobCollectionConsumer<>(viewModel)).doOnError(new JobCollectionErrorConsumer(viewModel)).subscribe();
      Utils.addToDisposables(disposable, viewModel.disposables);
    }

  }

  @Override
  public void onJobIdSelected(String jobVacancyId) {
    // Passes the id under the extra key "jobVacancyId" and slides the detail screen in from the
    // right with the no_change animation for this one.
    Utils.trackUserEvent(this.getAnalytics(), "view_job", "screen", "collect_job");
    Intent intent = new Intent(this, JobDetailActivity.class);
    intent.putExtra("jobVacancyId", jobVacancyId);
    this.startActivity(intent);
    this.overridePendingTransition(R.anim.right_in, R.anim.no_change);
  }

  @Override
  public void onBackPressed() {
    // The transition is set after the inherited back handling, so this screen leaves with
    // right_out while the screen beneath uses no_change.
    super.onBackPressed();
    this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
  }

  /**
   * Static helper that hides the empty-state layout of the given activity.
   */
  public static final void hideNoJobLayout(JobCollectionActivity activity) {
    ConstraintLayout noJobLayout = (ConstraintLayout)activity.findCachedView(ViewIds.consLayoutNoJobCollection);
    noJobLayout.setVisibility(View.GONE);
  }

  /**
   * ShimmerFrameLayout extends FrameLayout, so the view is held by its parent type; only its
   * visibility changes.
   */
  public static final void showShimmer(JobCollectionActivity activity) {
    FrameLayout shimmer = (ShimmerFrameLayout)activity.findCachedView(ViewIds.shimmerJobCollection);
    shimmer.setVisibility(View.VISIBLE);
  }

  /**
   * Counterpart of showShimmer, which removes the placeholder from the layout.
   */
  public static final void hideShimmer(JobCollectionActivity activity) {
    FrameLayout shimmer = (ShimmerFrameLayout)activity.findCachedView(ViewIds.shimmerJobCollection);
    shimmer.setVisibility(View.GONE);
  }

  /**
   * Fills the empty-state layout with the collection illustration, the jobCollectionEmpty text and
   * a goToFindJob button. The button's click listener receives the activity.
   */
  public static final void showNoJobLayout(JobCollectionActivity activity) {
    ConstraintLayout noJobLayout = (ConstraintLayout)activity.findCachedView(ViewIds.consLayoutNoJobCollection);
    noJobLayout.setVisibility(View.VISIBLE);
    ((ImageView)activity.findCachedView(ViewIds.imageNoJobCollection)).setImageResource(R.drawable.illustration_collection_job);
    TextView description = (TextView)activity.findCachedView(ViewIds.textDescription);
    String text = activity.getString(R.string.jobCollectionEmpty);
    description.setText(text);
    Button noDataButton = (Button)activity.findCachedView(ViewIds.btnNoData);
    text = activity.getString(R.string.goToFindJob);
    noDataButton.setText(text);
    ((Button)activity.findCachedView(ViewIds.btnNoData)).setOnClickListener(new JobCollectionBackClickListener(activity));
  }

  /**
   * Hides the folders bar and the job list together, leaving room for the empty-state layout.
   */
  public static final void hideFoldersBarAndList(JobCollectionActivity activity) {
    ConstraintLayout foldersBar = (ConstraintLayout)activity.findCachedView(ViewIds.consLayoutFoldersBar);
    foldersBar.setVisibility(View.GONE);
    XRecyclerView jobList = (XRecyclerView)activity.findCachedView(ViewIds.recyclerViewJobCollection);
    jobList.setVisibility(View.GONE);
  }

  /**
   * Counterpart of hideFoldersBarAndList: shows the folders bar and the job list again.
   */
  public static final void showFoldersBarAndList(JobCollectionActivity activity) {
    ConstraintLayout foldersBar = (ConstraintLayout)activity.findCachedView(ViewIds.consLayoutFoldersBar);
    foldersBar.setVisibility(View.VISIBLE);
    XRecyclerView jobList = (XRecyclerView)activity.findCachedView(ViewIds.recyclerViewJobCollection);
    jobList.setVisibility(View.VISIBLE);
  }

  // Looks up a view by id, caching the result.
  public View findCachedView(int id) {
    // Caches each view after its first lookup. A null result from findViewById is stored too, but
    // it fails the null check, so that id is looked up again on every call.
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  // Lazily creates the view model through the main view model factory.
  private final class ViewModelLoader extends Lambda<JobCollectionViewModel> implements Function0<JobCollectionViewModel> {

    @Override
    public JobCollectionViewModel invoke() {
      JobCollectionActivity activity = JobCollectionActivity.this;
      MainViewModelFactory.Companion companion = MainViewModelFactory.Companion;
      // ViewModelProvider returns the view model already held for this activity if one exists;
      // otherwise MainViewModelFactory.INSTANCE creates it. Either way, it is the same instance
      // across configuration changes.
      return (JobCollectionViewModel)new androidx.lifecycle.ViewModelProvider(activity, MainViewModelFactory.INSTANCE).get(JobCollectionViewModel.class);
    }

    /**
     * The arity 0 passed to Lambda matches Function0, whose invoke takes no arguments.
     */
    ViewModelLoader() {
      super(0);
    }
  }
}
