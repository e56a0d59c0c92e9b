/*
 * Lists the member's match subscriptions and opens MatchJobsActivity for the one tapped. onCreate
 * asks JobMatchViewModel for the first load, builds the adapter on the current list value, and
 * hands seven LiveData streams to observer objects that drive the shimmer, empty panel, messages,
 * counts and list through the public members and static helpers here. Views come from a
 * per-activity id cache that only works after setContentView. A return with request code 500 hides
 * the empty panel and loads the list again.
 */
package tw.com.ixralor.view.account.subPage.matchSubscription;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import account.matchSubscription.ui.AdapterRefreshObserver;
import account.matchSubscription.ui.BackClickListener;
import account.matchSubscription.ui.MatchItemCallback;
import account.matchSubscription.ui.MatchLoadingListener;
import account.matchSubscription.ui.MatchNumberObserver;
import account.matchSubscription.ui.MatchSubscriptionAdapter;
import account.matchSubscription.ui.MessageObserver;
import account.matchSubscription.ui.NetworkErrorObserver;
import app.feature.jobs.JobMatchViewModel;
import app.ids.ViewIds;
import app.ui.permission.DialogHelper;
import app.viewmodel.factory.MainViewModelFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.account.subPage.matchJobs.MatchJobsActivity;
import unnamed.MatchSubscriptionStateObserver;

/**
 * The member's match subscriptions (account tab, and the MatchSubscribeListPage push target): the
 * list pages through XRecyclerView, each row opens its matched jobs. Written from its callers: the
 * observers and listeners of account.matchSubscription.ui and unnamed.MatchSubscriptionStateObserver
 * read the members below.
 */
public final class MatchSubscriptionActivity extends CheckAPIActivity implements MatchItemCallback {
   /**
    * Id-to-view cache for findCachedView, made on the first lookup.
    */
   public HashMap viewCache;
   public Dialog networkErrorDialog;
   public MatchSubscriptionAdapter matchSubscriptionAdapter;
   /**
    * The first getViewModel call creates the model through MainViewModelFactory, scoped to this
    * activity; mode NONE has no locking, so calls belong on the main thread.
    */
   public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
         () -> new ViewModelProvider(this, MainViewModelFactory.factory).get(JobMatchViewModel.class));

   public final JobMatchViewModel getViewModel() {
      return (JobMatchViewModel) this.viewModelLazy.getValue();
   }

   public static final JobMatchViewModel accessViewModel(MatchSubscriptionActivity activity) {
      return activity.getViewModel();
   }

   public static final void showShimmer(MatchSubscriptionActivity activity) {
      ((ShimmerFrameLayout) activity.findCachedView(ViewIds.shimmerMatchSubscription)).setVisibility(View.VISIBLE);
   }

   public static final void hideShimmer(MatchSubscriptionActivity activity) {
      ((ShimmerFrameLayout) activity.findCachedView(ViewIds.shimmerMatchSubscription)).setVisibility(View.GONE);
   }

   public static final void hideNoMatchSubscription(MatchSubscriptionActivity activity) {
      ((ConstraintLayout) activity.findCachedView(ViewIds.consLayoutNoMatchSubscription)).setVisibility(View.GONE);
   }

   @Override
   public void onMatchClick(String matchId) {
      Intent intent = new Intent(this, MatchJobsActivity.class);
      // This is the key MatchJobsActivity reads in onCreate; a null matchId arrives there as an
      // empty id.
      intent.putExtra("matchJobsListId", matchId);
      DialogHelper.intentToActivityRightIn(this, intent);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.account_match_subscription_activity);
      // Started before the observers are added; LiveData gives each one the latest value when the
      // activity starts, so nothing posted in between is missed.
      this.getViewModel().loadMatches();
      ArrayList<MatchData> matches = this.getViewModel().matchList.getValue();
      // A null list at this point leaves matchSubscriptionAdapter null, and setAdapter below
      // receives null.
      if (matches != null) {
         this.matchSubscriptionAdapter = new MatchSubscriptionAdapter(matches, this);
      }
      this.networkErrorDialog = DialogHelper.getNetworkErrorDialog(this);
      // The same observer class serves status and total count, told apart by its first argument, 0
      // or 1.
      this.getViewModel().statusLiveData.observe(this, new MatchSubscriptionStateObserver<>(0, this));
      this.getViewModel().totalCount.observe(this, new MatchSubscriptionStateObserver<>(1, this));
      // Fully qualified because this class shares its simple name with the imported
      // unnamed.MatchSubscriptionStateObserver.
      this.getViewModel().loadMoreState.observe(this, new account.matchSubscription.ui.MatchSubscriptionStateObserver<>(this));
      this.getViewModel().isEmpty.observe(this, new NetworkErrorObserver<>(this));
      this.getViewModel().messageEvent.observe(this, new MessageObserver<>(this));
      this.getViewModel().matchList.observe(this, new AdapterRefreshObserver<>(this));
      this.getViewModel().matchNumbers.observe(this, new MatchNumberObserver<>(this));
      XRecyclerView list = (XRecyclerView) this.findCachedView(ViewIds.recyclerViewMatchSubscription);
      list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      list.setAdapter(this.matchSubscriptionAdapter);
      list.setLoadingListener(new MatchLoadingListener(this));
      // MatchLoadingListener receives XRecyclerView's refresh and load-more callbacks; 20 is the
      // list's load-more threshold.
      list.setLimitNumberToCallLoadMore(20);
      ((ImageButton) this.findCachedView(ViewIds.backImage)).setOnClickListener(new BackClickListener(this));
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 500 comes back from the Wi-Fi settings the empty panel opens: the list is fetched again.
      if (requestCode == 500) {
         // resultCode is not looked at, so coming back from those settings in any way hides the
         // panel and starts a fresh load.
         hideNoMatchSubscription(this);
         this.getViewModel().loadMatches();
      }
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // Runs after super.onBackPressed finishes the activity, so this exit slides out to the
      // right.
      this.overridePendingTransition(R.anim.no_change, R.anim.right_out);
   }

   // Looks a view up once and caches it by id.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }
      View view = (View) this.viewCache.get(id);
      // A missing id yields null, which is stored but looked up again on the next call, since get
      // cannot tell it from an absent key.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }
      return view;
   }
}
