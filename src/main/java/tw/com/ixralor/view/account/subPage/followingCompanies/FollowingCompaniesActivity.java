/*
 * Lists followed companies, grouped into folders held by a FollowingCompaniesViewModel. onCreate
 * asks the view model to fetch, builds the folder-menu and company adapters from its current
 * lists, observes its LiveData fields and wires both lists and the click targets. Adapter
 * callbacks come back through the FollowingCompaniesCallback methods: two send follow or unfollow
 * requests for one company in the selected folder, one switches folders and reloads from page 1,
 * and one opens a company's details. The static show and hide helpers toggle the shimmer, empty
 * state, folder bar and list, and each request's Disposable goes into the view model's
 * disposables.
 */
package tw.com.ixralor.view.account.subPage.followingCompanies;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.viewmodel.factory.MainViewModelFactory;
import app.feature.jobs.ErrorReloadConsumer;
import app.feature.jobs.ErrorStatus204Consumer;
import app.feature.jobs.FollowCompanyConsumer;
import app.feature.jobs.FollowCompanyConsumer2;
import app.feature.jobs.FollowingCompaniesViewModel;
import app.feature.jobs.FollowingFoldersConsumer;
import app.feature.jobs.FolderRefreshConsumer;
import app.feature.jobs.IgnoredResponseConsumerD;
import app.feature.jobs.LoadingFlagConsumer;
import app.feature.jobs.MatchLoadingConsumer;
import app.feature.jobs.MemberErrorResetConsumer;
import app.feature.jobs.MemberResponseDiscardConsumer;
import app.account.followingcompanies.ErrorMessageObserver;
import app.account.followingcompanies.FollowingAdapterObserver;
import app.account.followingcompanies.FolderNameObserver;
import app.account.followingcompanies.FollowingCompaniesAdapter;
import app.account.followingcompanies.FollowingCompaniesCallback;
import app.account.followingcompanies.FollowingCompaniesStateObserver;
import app.account.followingcompanies.FollowingRefreshListener;
import app.account.followingcompanies.FolderMenuAdapter;
import app.account.followingcompanies.JobIntentClickListener;
import app.account.followingcompanies.LoadStateObserver;
import app.account.followingcompanies.NetworkErrorObserver;
import app.ui.permission.DialogHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Ref;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesFolder;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.companyInfo.CompanyInfoActivity;

import unnamed.FollowingCompaniesClickListener;
import unnamed.FollowingCompaniesObserver;

public final class FollowingCompaniesActivity extends CheckAPIActivity implements FollowingCompaniesCallback {
   /**
    * Id-to-view cache behind findCachedViewById, created on the first lookup.
    */
   public HashMap viewCache;
   public Dialog loadingDialog;
   /**
    * Stays null when the companies LiveData holds no value at onCreate time.
    */
   public FollowingCompaniesAdapter companiesAdapter;
   public FolderMenuAdapter folderMenuAdapter;
   /**
    * Holds the lazily built FollowingCompaniesViewModel; read it through getViewModel.
    */
   public final Lazy viewModelDelegate;

   public FollowingCompaniesActivity() {
      // The view model is created on first access.
      this.viewModelDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         MainViewModelFactory instance = MainViewModelFactory.INSTANCE;
         return (FollowingCompaniesViewModel)new androidx.lifecycle.ViewModelProvider(this, MainViewModelFactory.factory).get(FollowingCompaniesViewModel.class);
      });
   }

   public static final void collapseFoldersMenu(FollowingCompaniesActivity activity) {
      activity.hideFoldersMenu();
   }

   /**
    * The hidden views also give up their layout space.
    */
   public static final void hideFoldersAndList(FollowingCompaniesActivity activity) {
      ConstraintLayout foldersBar = (ConstraintLayout)activity.findCachedViewById(ViewIds.consLayoutFoldersBar);
      foldersBar.setVisibility(View.GONE);
      XRecyclerView companiesList = (XRecyclerView)activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
      companiesList.setVisibility(View.GONE);
   }

   public final void hideFoldersMenu() {
      // Closing the menu also flips the bar arrow back to ic_arrow_down, which keeps the menu and
      // its arrow in step.
      ConstraintLayout foldersMenu = (ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutFoldersMenu);
      foldersMenu.setVisibility(View.GONE);
      ((ImageView)this.findCachedViewById(ViewIds.imageFolderBarArrow)).setImageResource(R.drawable.ic_arrow_down);
   }

   public static final void hideNoData(FollowingCompaniesActivity activity) {
      ConstraintLayout noDataLayout = (ConstraintLayout)activity.findCachedViewById(ViewIds.consLayoutNoFollowingCompanies);
      noDataLayout.setVisibility(View.GONE);
   }

   public static final void hideShimmer(FollowingCompaniesActivity activity) {
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)activity.findCachedViewById(ViewIds.shimmerFollowingCompanies);
      shimmer.setVisibility(View.GONE);
   }

   public static final void showFoldersAndList(FollowingCompaniesActivity activity) {
      ConstraintLayout foldersBar = (ConstraintLayout)activity.findCachedViewById(ViewIds.consLayoutFoldersBar);
      foldersBar.setVisibility(View.VISIBLE);
      XRecyclerView companiesList = (XRecyclerView)activity.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
      companiesList.setVisibility(View.VISIBLE);
   }

   public static final void showNoData(FollowingCompaniesActivity activity) {
      ConstraintLayout noDataLayout = (ConstraintLayout)activity.findCachedViewById(ViewIds.consLayoutNoFollowingCompanies);
      // Fills the shared empty-state layout with the following-companies image, message and button
      // text each time, and points its button at a JobIntentClickListener.
      noDataLayout.setVisibility(View.VISIBLE);
      ((ImageView)activity.findCachedViewById(ViewIds.imageNoFollowingCompanies)).setImageResource(R.drawable.illustration_compfollow_null);
      TextView description = (TextView)activity.findCachedViewById(ViewIds.textDescription);
      description.setText(activity.getString(R.string.followingCompaniesEmpty));
      Button noDataButton = (Button)activity.findCachedViewById(ViewIds.btnNoData);
      noDataButton.setText(activity.getString(R.string.goToFindJob));
      ((Button)activity.findCachedViewById(ViewIds.btnNoData)).setOnClickListener(new JobIntentClickListener(activity));
   }

   /**
    * Each call goes through the Lazy, which builds the view model once and returns the same
    * instance afterwards.
    */
   public final FollowingCompaniesViewModel getViewModel() {
      return (FollowingCompaniesViewModel)this.viewModelDelegate.getValue();
   }

   public static final FollowingCompaniesViewModel accessViewModel(FollowingCompaniesActivity activity) {
      return activity.getViewModel();
   }

   /**
    * Returns the id of the first folder whose selected flag is set, as text, and an empty string
    * when none is selected. Example: folders with ids 3 (unselected) and 7 (selected) give "7".
    */
   public final String getSelectedFolderId() {
      ArrayList<FollowingCompaniesFolder> folders = (ArrayList<FollowingCompaniesFolder>)this.getViewModel().folders.getValue();
      for(FollowingCompaniesFolder folder : folders) {
         if(folder.isSelected()) {
            return String.valueOf(folder.getId());
         }
      }

      return "";
   }

   public static final void showShimmer(FollowingCompaniesActivity activity) {
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)activity.findCachedViewById(ViewIds.shimmerFollowingCompanies);
      shimmer.setVisibility(View.VISIBLE);
   }

   @Override
   public void onCompanyClick(FollowingCompanyData followingCompanyData) {
      Utils.trackUserEvent(this.getAnalytics(), "collect_comp", "screen", "collect_comp");
      FollowingCompaniesViewModel viewModel = this.getViewModel();
      String folderId = this.getSelectedFolderId();
      // The company id is boxed in a Ref.ObjectRef so the success consumer receives it together
      // with the view model.
      Ref.ObjectRef companyIdRef = new Ref.ObjectRef<>();
      String companyId = String.valueOf(followingCompanyData.getId());
      companyIdRef.element = companyId;
      // Only the platform tag, the selected folder id and the company id are filled; the other
      // four fields are empty strings.
      FollowData followData = new FollowData("", "", "android", "", "", folderId, companyId);
      // The request runs on the io scheduler and its callbacks on the main thread;
      // FolderRefreshConsumer sees the subscription and FollowCompanyConsumer sees the success,
      // both with the view model.
      io.reactivex.Single followSingle = viewModel.folderRepository.follow(followData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FolderRefreshConsumer(viewModel))
            .doOnSuccess(new FollowCompanyConsumer<>(viewModel, companyIdRef));
      // The chain is subscribed only while viewModel.loading is false, so a tap during a load
      // subscribes nothing; the resulting Disposable is kept in the view model's disposables.
      if(!viewModel.loading) {
         io.reactivex.disposables.Disposable disposable = followSingle.subscribe(MemberResponseDiscardConsumer.INSTANCE, new MemberErrorResetConsumer(viewModel));
         Utils.addToDisposables(disposable, viewModel.disposables);
      }
   }

   /**
    * Mirrors onCompanyClick with the unfollow call. It uses LoadingFlagConsumer on subscribe,
    * FollowCompanyConsumer2 on success and ErrorReloadConsumer on failure, keeps the same loading
    * guard, and sends no analytics event.
    */
   @Override
   public void onStarClick(FollowingCompanyData followingCompanyData) {
      FollowingCompaniesViewModel viewModel = this.getViewModel();
      String folderId = this.getSelectedFolderId();
      Ref.ObjectRef companyIdRef = new Ref.ObjectRef<>();
      String companyId = String.valueOf(followingCompanyData.getId());
      companyIdRef.element = companyId;
      FollowData followData = new FollowData("", "", "android", "", "", folderId, companyId);
      io.reactivex.Single unfollowSingle = viewModel.folderRepository.unfollow(followData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingFlagConsumer(viewModel))
            .doOnSuccess(new FollowCompanyConsumer2<>(viewModel, companyIdRef));
      if(!viewModel.loading) {
         io.reactivex.disposables.Disposable disposable = unfollowSingle.subscribe(IgnoredResponseConsumerD.INSTANCE, new ErrorReloadConsumer(viewModel));
         Utils.addToDisposables(disposable, viewModel.disposables);
      }
   }

   /**
    * Does nothing when the tapped folder is already selected, so tapping it again neither reloads
    * nor sends the click_folder event.
    */
   @Override
   public void onFolderSelected(int position) {
      ArrayList folders = (ArrayList)this.getViewModel().folders.getValue();
      if(!((FollowingCompaniesFolder)folders.get(position)).isSelected()) {
         Utils.trackUserEvent(this.getAnalytics(), "click_folder", "screen", "collect_comp");
         // Clearing every flag before setting one leaves exactly one folder selected, which
         // getSelectedFolderId relies on. Example: with folders A (selected) and B at position 1,
         // A is cleared and B is set, the bar shows B's name, and the request uses B's id.
         for(FollowingCompaniesFolder folder : (ArrayList<FollowingCompaniesFolder>)this.getViewModel().folders.getValue()) {
            folder.setSelected(false);
         }

         ((FollowingCompaniesFolder)((ArrayList)this.getViewModel().folders.getValue()).get(position)).setSelected(true);
         this.folderMenuAdapter.notifyDataSetChanged();
         this.hideFoldersMenu();
         TextView folderBarText = (TextView)this.findCachedViewById(ViewIds.textFoldersBar);
         folderBarText.setText(((FollowingCompaniesFolder)((ArrayList)this.getViewModel().folders.getValue()).get(position)).getFolderName());
         FollowingCompaniesViewModel viewModel = this.getViewModel();
         String folderId = String.valueOf(((FollowingCompaniesFolder)((ArrayList)this.getViewModel().folders.getValue()).get(position)).getId());
         // Switching folders restarts paging: folder_id takes the new id and page is reset to 1
         // before the list is fetched.
         viewModel.folderData.setFolder_id(folderId);
         viewModel.folderData.setPage("1");
         // Unlike the follow calls, this fetch has no loading guard. Results and failures are
         // handled by the doOn consumers, and the empty error lambda keeps RxJava from treating
         // the error as unhandled.
         io.reactivex.disposables.Disposable disposable = viewModel.folderRepository.getFollowingCompanies(viewModel.folderData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .doOnSubscribe(new MatchLoadingConsumer(viewModel)).doOnSuccess(new FollowingFoldersConsumer<>(viewModel)).doOnError(new ErrorStatus204Consumer(viewModel)).subscribe(response -> { }, error -> { });
         Utils.addToDisposables(disposable, viewModel.disposables);
      }
   }

   @Override
   public void onTagClick(String companyId) {
      Utils.trackUserEvent(this.getAnalytics(), "view_comp", "screen", "collect_comp");
      // The id goes to CompanyInfoActivity as the companyId extra; right_in matches the right_out
      // used on back.
      Intent intent = new Intent(this, CompanyInfoActivity.class);
      intent.putExtra("companyId", companyId);
      this.startActivity(intent);
      this.overridePendingTransition(R.anim.right_in, R.anim.no_change);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // For request code 500 only, the empty-state layout is hidden and the followed companies are
      // fetched again; other results are ignored.
      if(requestCode == 500) {
         ConstraintLayout noDataLayout = (ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutNoFollowingCompanies);
         noDataLayout.setVisibility(View.GONE);
         this.getViewModel().fetchFollowingCompanies();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.account_following_companies_activity);
      // Starts loading before the observers below are registered. A value set on these LiveData
      // fields before observe is still delivered once the activity is started.
      this.getViewModel().fetchFollowingCompanies();
      // The adapters wrap the list objects the LiveData holds at this moment; a null value leaves
      // the matching adapter field null.
      ArrayList folders = (ArrayList)this.getViewModel().folders.getValue();
      if(folders != null) {
         this.folderMenuAdapter = new FolderMenuAdapter(folders, this);
      }

      ArrayList companies = (ArrayList)this.getViewModel().companies.getValue();
      if(companies != null) {
         this.companiesAdapter = new FollowingCompaniesAdapter(companies, this);
      }

      // Each view-model stream gets its own observer; loadError and emptyState share
      // FollowingCompaniesObserver, told apart by the indexes 0 and 1.
      this.getViewModel().statusLiveData.observe(this, new FollowingCompaniesStateObserver(this));
      this.getViewModel().loadError.observe(this, new FollowingCompaniesObserver(0, this));
      this.getViewModel().emptyState.observe(this, new FollowingCompaniesObserver(1, this));
      this.getViewModel().loadMoreState.observe(this, new LoadStateObserver(this));
      this.getViewModel().loadMoreError.observe(this, new NetworkErrorObserver(this));
      this.getViewModel().messageEvent.observe(this, new ErrorMessageObserver(this));
      this.getViewModel().folders.observe(this, new FolderNameObserver(this));
      this.getViewModel().companies.observe(this, new FollowingAdapterObserver(this));
      this.loadingDialog = DialogHelper.getNetworkErrorDialog(this);
      RecyclerView foldersMenu = (RecyclerView)this.findCachedViewById(ViewIds.recyclerViewFoldersMenu);
      // Both lists get a vertical LinearLayoutManager before their adapter is attached.
      foldersMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      foldersMenu = (RecyclerView)this.findCachedViewById(ViewIds.recyclerViewFoldersMenu);
      foldersMenu.setAdapter(this.folderMenuAdapter);
      XRecyclerView companiesList = (XRecyclerView)this.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
      companiesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      companiesList = (XRecyclerView)this.findCachedViewById(ViewIds.recyclerViewFollowingCompanies);
      companiesList.setAdapter(this.companiesAdapter);
      ((XRecyclerView)this.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).setLoadingListener(new FollowingRefreshListener(this));
      ((XRecyclerView)this.findCachedViewById(ViewIds.recyclerViewFollowingCompanies)).setLimitNumberToCallLoadMore(20);
      ((ConstraintLayout)this.findCachedViewById(ViewIds.consLayoutFoldersBar)).setOnClickListener(new FollowingCompaniesClickListener(0, this));
      // Like the folder bar above it, the menu shadow and the back button use
      // FollowingCompaniesClickListener, with the indexes 1 and 2.
      this.findCachedViewById(ViewIds.viewFoldersMenuShadow).setOnClickListener(new FollowingCompaniesClickListener(1, this));
      ((ImageButton)this.findCachedViewById(ViewIds.backImage)).setOnClickListener(new FollowingCompaniesClickListener(2, this));
   }

   @Override
   public void onStart() {
      super.onStart();
      // Redraws the company rows each time the activity becomes visible again, such as on return
      // from CompanyInfoActivity.
      this.companiesAdapter.notifyDataSetChanged();
   }

   @Override
   public void onBackPressed() {
      // Overriding after super gives the exit the right_out slide, which matches the right_in used
      // when screens open.
      super.onBackPressed();
      this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
   }

   // Looks a view up once and caches it by id.
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      // A null result is stored too, but get then returns null again, so a missing id is searched
      // on each call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }
}
