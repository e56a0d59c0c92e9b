/*
 * Lists one company's job vacancies and lets a logged-in user save or unsave each one. The company
 * id comes from the companyId intent extra and is passed to JobListViewModel.loadJobs in onCreate
 * and again whenever an activity result returns. The view model is created lazily and scoped to
 * this activity. It publishes status, loading, error, message, favorite and list LiveData, which
 * observer classes apply to the screen. Save and unsave requests run on an io thread, report back
 * on the main thread, and their Disposables are kept in the view model's disposables. Users who
 * are not logged in are sent to LoginActivity with request code 101 instead.
 */
package tw.com.ixralor.view.garreTro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.version2.CheckVersionManager;
import app.garretro.BackClickListener;
import app.garretro.JobFavoriteChangeConsumer;
import app.garretro.JobListActionListener;
import app.garretro.JobListLoadListener;
import app.garretro.JobListMessageConsumer;
import app.garretro.JobListRefreshDoneConsumer;
import app.garretro.JobListStateConsumer;
import app.garretro.JobListUpdateConsumer;
import app.garretro.JobVacancyAdapter;
import app.garretro.NetworkStatusConsumer;
import app.ui.permission.DialogHelper;
import app.company.follow.FolderIgnoreConsumer;
import app.company.follow.JobListSaveError;
import app.company.follow.JobListSaveResult;
import app.company.follow.JobListSaveStart;
import app.company.follow.JobListUnsaveError;
import app.company.follow.JobListUnsaveResult;
import app.company.follow.JobListUnsaveStart;
import app.company.follow.JobListViewModel;
import app.company.follow.PlaceholderResponseConsumer;
import app.viewmodel.factory.JobViewModelFactory;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.Utils;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.view.CheckAPIActivity;
import tw.com.ixralor.view.account.subPage.LoginActivity;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class GarreTroActivity extends CheckAPIActivity implements JobListActionListener {

    public HashMap _$_findViewCache;

    public String companyId;
    public JobVacancyAdapter garreTroAdapter;
    public Dialog loadingDialog;

    /**
     * Holds the view model behind a kotlin Lazy. NONE mode skips locking, so the first read must
     * come from a single thread, which here is the main thread.
     */
    public final Lazy viewModel$delegate;

    public GarreTroActivity() {
        // 延遲建立 view model
        final class ViewModelInitializer extends Lambda<JobListViewModel> implements Function0<JobListViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public JobListViewModel invoke() {
                GarreTroActivity activity = GarreTroActivity.this;
                // ViewModelProvider keyed on this activity returns the same JobListViewModel
                // across configuration changes. JobViewModelFactory builds it only the first time.
                return (JobListViewModel) new ViewModelProvider(activity, JobViewModelFactory.instance).get(JobListViewModel.class);
            }
        }
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    public final JobListViewModel viewModelOf() {
        return (JobListViewModel) viewModel$delegate.getValue();
    }

    public static final void hideShimmer(GarreTroActivity activity) {
        FrameLayout shimmerJobVacancies = (ShimmerFrameLayout) activity.findCachedView(ViewIds.shimmerJobVacancies);
        shimmerJobVacancies.setVisibility(View.GONE);
    }

    /**
     * Throws UninitializedPropertyAccessException when the intent carried no companyId, because
     * getStringExtra then returned null.
     */
    public static final String getCompanyId(GarreTroActivity activity) {
        String str = activity.companyId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyId");
            throw null;
        }
        return str;
    }

    public static final JobListViewModel getViewModel(GarreTroActivity activity) {
        return activity.viewModelOf();
    }

    @Override
    public void onJobFavorited(JobVacancy jobVacancyData) {
        // Only a value of exactly true counts as logged in. Both false and an unset LiveData lead
        // to the login screen.
        if (Intrinsics.areEqual(viewModelOf().isLogin.getValue(), true)) {
            // Both null and true skip the call, so a tap made while another save or unsave is in
            // flight is dropped without feedback.
            if (Intrinsics.areEqual(viewModelOf().isRequesting.getValue(), false)) {
                // 收藏職缺
                JobListViewModel viewModel = viewModelOf();
                String jobId = String.valueOf(jobVacancyData.getId());

                FollowData data = new FollowData();
                data.setId(jobId);

                // doOnSubscribe runs JobListSaveStart before the request, doOnSuccess runs
                // JobListSaveResult with the job id, and errors go to JobListSaveError. The
                // subscribe call starts the request immediately.
                Disposable addFolderDisposable = viewModel.folderRepository.collect(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new JobListSaveStart(viewModel))
                        .doOnSuccess(new JobListSaveResult<>(viewModel, jobId))
                        .subscribe(PlaceholderResponseConsumer.instance, new JobListSaveError(viewModel));

                // Keeps the subscription among the view model's disposables so that it is disposed
                // together with them.
                Utils.addToDisposables(addFolderDisposable, viewModel.disposables);

                // The collect_job event is logged as soon as the request starts, whether or not
                // the request later succeeds.
                Bundle bundle = new Bundle();
                bundle.putString("screen", "job_list");
                getAnalytics().logEvent("collect_job", bundle);
            }
        }
        else {
            // 尚未登入
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onJobUnfavorited(JobVacancy jobVacancyData) {
        if (Intrinsics.areEqual(viewModelOf().isLogin.getValue(), true)) {
            if (Intrinsics.areEqual(viewModelOf().isRequesting.getValue(), false)) {

                // 直接取消收藏
                JobListViewModel viewModel = viewModelOf();
                String jobId = String.valueOf(jobVacancyData.getId());

                FollowData data = new FollowData();
                data.setId(jobId);

                // Follows the save flow but uses uncollect and the Unsave handlers, and logs no
                // analytics event.
                Disposable removeFolderDisposable = viewModel.folderRepository.uncollect(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new JobListUnsaveStart(viewModel))
                        .doOnSuccess(new JobListUnsaveResult<>(viewModel, jobId))
                        .subscribe(FolderIgnoreConsumer.instance, new JobListUnsaveError(viewModel));

                Utils.addToDisposables(removeFolderDisposable, viewModel.disposables);
            }
        }
        else {
            // 尚未登入
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation so the screen slides out to the right.
        overridePendingTransition(R.anim.no_change, R.anim.right_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the login request started in this class. After either code the remind layout is
        // hidden. The requestCode variable is reused here to hold the view id.
        if (requestCode == 101 || requestCode == 500) {
            requestCode = ViewIds.consLayoutRemind;
            ConstraintLayout consLayoutRemind = (ConstraintLayout) findCachedView(requestCode);
            consLayoutRemind.setVisibility(View.GONE);
        }

        // 取得公司職缺資料
        JobListViewModel viewModel = viewModelOf();
        // Jobs reload for every returned request, whatever the request or result code.
        String str = companyId;

        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyId");
            throw null;
        }

        viewModel.loadJobs(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_job_list_activity);

        companyId = getIntent().getStringExtra("companyId");

        // Reuses a list the view model already holds, for example after rotation. garreTroAdapter
        // is assigned only here, so the later adapter checks throw when jobList held no value at
        // this point.
        ArrayList<JobVacancy> saveValue = viewModelOf().jobList.getValue();

        if (saveValue != null) {
            // 沿用 view model 中已有的職缺列表
            garreTroAdapter = new JobVacancyAdapter(saveValue, this);
        }

        // 取得公司職缺資料
        JobListViewModel viewModel = viewModelOf();
        String str = companyId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("companyId");
            throw null;
        }
        // This runs before the observers are attached. LiveData hands its latest value to an
        // observer when the observer becomes active, so the outcome of this load still reaches the
        // screen.
        viewModel.loadJobs(str);

        // 監聽
        viewModelOf().statusCode.observe(this, new JobListStateConsumer(this));

        // 監聽網路是否正在更新資料
        viewModelOf().isLoadingPage.observe(this, new JobListRefreshDoneConsumer(this));

        // 監聽是否有網路相關錯誤
        viewModelOf().hasError.observe(this, new NetworkStatusConsumer(this));

        // 監聽是否有需要顯示文字訊息
        viewModelOf().messageText.observe(this, new JobListMessageConsumer(this));

        // 監聽收藏
        viewModelOf().followResult.observe(this, new JobFavoriteChangeConsumer(this));

        // view model 中 JobList 資料有更新，同步更新UI
        viewModelOf().jobList.observe(this, new JobListUpdateConsumer(this));

        // 使用加載畫面
        loadingDialog = DialogHelper.getNetworkErrorDialog(this);

        XRecyclerView garreTroRecyclerView = (XRecyclerView) findCachedView(ViewIds.garreTroRecyclerView);
        // Rows are stacked vertically in normal top-to-bottom order.
        garreTroRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        XRecyclerView recyclerView = (XRecyclerView) findCachedView(ViewIds.garreTroRecyclerView);
        JobVacancyAdapter adapter = garreTroAdapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("garreTroAdapter");
            throw null;
        }

        recyclerView.setAdapter(adapter);
        ((XRecyclerView) findCachedView(ViewIds.garreTroRecyclerView)).setLoadingListener(new JobListLoadListener(this));
        // 距離底部幾筆時觸發載入更多
        ((XRecyclerView) findCachedView(ViewIds.garreTroRecyclerView)).setLimitNumberToCallLoadMore(10);

        // 返回上一頁
        ImageButton imageButton = (ImageButton) findCachedView(ViewIds.backImage);
        imageButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void showMessage(String jobVacancyId) {

        CheckVersionManager manager = CheckVersionManager.Holder.instance;
        // Integer.parseInt throws NumberFormatException when the id is not a decimal integer. The
        // id is recorded as viewed and saved before the analytics event is sent and
        // JobDetailActivity is opened.
        int jobId = Integer.parseInt(jobVacancyId);
        manager.viewJobs.viewJobIds.add(jobId);
        // 存取最後更新
        manager.saveViewJobs();

        Utils.trackUserEvent(getAnalytics(), "view_job", "screen", "job_list");

        Intent intent = new Intent(this, JobDetailActivity.class);
        intent.putExtra("jobVacancyId", jobVacancyId);
        DialogHelper.intentToActivityRightIn(this, intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // 通知資料已更新
        RecyclerView.Adapter adapter = garreTroAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("garreTroAdapter");
            throw null;
        }
    }

    /**
     * Caches views by id, using boxed Integer keys. A lookup that returns null is stored, but the
     * next call finds null and searches again.
     */
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
