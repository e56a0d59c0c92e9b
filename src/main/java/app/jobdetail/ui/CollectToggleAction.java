/*
 * Toggles whether a recommended job is in the user's collection when its star button is tapped. It
 * first reads the view model's current job detail to check login. A false login flag sends the
 * user to login. Otherwise the job's collected flag flips, the star icon changes at once, and a
 * collect or uncollect request goes through the folder repository. Each request runs on the IO
 * scheduler, reports on the main thread, and shows loading when subscribed. The resulting
 * subscription is handed to Utils.addToDisposables with the view model's disposables.
 */
package app.jobdetail.ui;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import app.ids.ViewIds;
import app.job.search.ErrorHideConsumer;
import app.job.search.JobListViewModel;
import app.job.search.MatchJobsConsumer;
import app.job.search.MatchJobsSavedConsumer;
import app.job.search.ReportJobFailureHandler;
import app.job.search.ShowLoadingConsumer;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.RecommendJob;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class CollectToggleAction extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * The job whose collected flag is flipped and whose id is sent with the request.
     */
    public final RecommendJob job;
    /**
     * The row view searched for the star button. Its image changes before any request is made.
     */
    public final View itemView;
    public final JobDetailActivity activity;

    public CollectToggleAction(RecommendJob recommendJob, View view, JobDetailActivity jobDetailActivity, LayoutInflater layoutInflater) {
        // Arity 1 matches the single View argument of invoke.
        super(1);
        this.job = recommendJob;
        this.itemView = view;
        this.activity = jobDetailActivity;
    }

    @Override
    public Unit invoke(View view) {
        if (view != null) {
            // A null job detail throws here, so this action assumes the detail has already loaded.
            Object value = this.activity.getViewModel().jobDetail.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Boolean login = ((JobDetail) value).isLogin();
            // A null login flag also throws, so the detail must carry an explicit true or false.
            if (login != null) {
                if (!login) {
                    this.activity.goLogin();
                } else if (this.job.isCollected()) {
                    this.job.setCollected(false);
                    Intrinsics.checkNotNullExpressionValue(this.itemView, "view");
                    ((ImageButton) this.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_default);
                    JobDetailActivity jobDetailActivity = this.activity;
                    String id = this.job.getId();
                    // Only sent while the flag reads false.
                    if (Intrinsics.areEqual((Boolean) jobDetailActivity.getViewModel().isProgressVisible.getValue(), Boolean.valueOf(false))) {
                        JobListViewModel viewModel = jobDetailActivity.getViewModel();
                        if (viewModel == null) {
                            throw null;
                        }
                        if (id == null) {
                            Intrinsics.checkNotNullParameter(id, "jobId");
                            throw null;
                        }
                        // Only the platform string and the job id are filled in; the other five
                        // fields are empty strings.
                        FollowData data = new FollowData("", "", "android", "", "", "", id);
                        // Uncollect uses MatchJobsSavedConsumer on success and
                        // ReportJobFailureHandler on error. Collect below uses MatchJobsConsumer
                        // and ErrorHideConsumer. Both success consumers receive the job id.
                        Disposable disposable = viewModel.folderRepository.uncollect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ShowLoadingConsumer<>(viewModel)).doOnSuccess(new MatchJobsSavedConsumer<>(viewModel, id)).doOnError(new ReportJobFailureHandler<>(viewModel)).subscribe();
                        Intrinsics.checkNotNullExpressionValue(disposable, "folderRepository.unColle\u2026            }.subscribe()");
                        Utils.addToDisposables(disposable, viewModel.disposables);
                    }
                } else {
                    // The collect path mirrors uncollect: the flag becomes true and the active
                    // star shows before the request.
                    this.job.setCollected(true);
                    Intrinsics.checkNotNullExpressionValue(this.itemView, "view");
                    ((ImageButton) this.itemView.findViewById(ViewIds.imageBtnAddToCollection)).setImageResource(R.drawable.star_active);
                    JobDetailActivity jobDetailActivity = this.activity;
                    String id = this.job.getId();
                    // Only sent while the flag reads false.
                    if (Intrinsics.areEqual((Boolean) jobDetailActivity.getViewModel().isProgressVisible.getValue(), Boolean.valueOf(false))) {
                        JobListViewModel viewModel = jobDetailActivity.getViewModel();
                        if (viewModel == null) {
                            throw null;
                        }
                        if (id == null) {
                            Intrinsics.checkNotNullParameter(id, "jobId");
                            throw null;
                        }
                        FollowData data = new FollowData("", "", "android", "", "", "", id);
                        Disposable disposable = viewModel.folderRepository.collect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new ShowLoadingConsumer<>(viewModel)).doOnSuccess(new MatchJobsConsumer<>(viewModel, id)).doOnError(new ErrorHideConsumer<>(viewModel)).subscribe();
                        Intrinsics.checkNotNullExpressionValue(disposable, "folderRepository.collect\u2026            }.subscribe()");
                        Utils.addToDisposables(disposable, viewModel.disposables);
                    }
                }
                // The same Unit is returned whether the user was sent to login, a request was
                // sent, or only the local state changed.
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // A null view makes this Kotlin check throw; the throw null after it is never reached.
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }
}
