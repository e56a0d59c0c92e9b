/*
 * Switches a job's collected state from the job detail screen: action 0 sends an uncollect request
 * and action 1 a collect request. Both go through the view model's folderRepository, with a
 * FollowData built from the activity's job vacancy id. A request is sent only while the view
 * model's isProgressVisible value equals false, so taps during a running request do nothing. Each
 * chain subscribes on the io scheduler, observes on the main thread and stores its Disposable in
 * the view model's disposables. Only collect logs an analytics event.
 */
package unnamed;

import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import app.job.search.JobDetailErrorConsumer;
import app.job.search.JobListErrorConsumer;
import app.job.search.JobListViewModel;
import app.job.search.MatchJobsAppliedConsumer;
import app.job.search.MatchJobsSuccessConsumer;
import app.job.search.ReportJobLoadingHandler;
import app.job.search.ShowProgressConsumer;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.view.jobDetail.JobDetailActivity;

public final class JobFollowClickListener implements View.OnClickListener {
  @Override public final void onClick(View v) {
    switch (action) {
      case 0: {
        final JobDetailActivity activity = (JobDetailActivity) jobDetailActivity;
        final String jobId = activity.getJobVacancyId();
        // Intrinsics.areEqual(null, false) is false, so a progress value that was never set blocks
        // the request just as true does.
        if (Intrinsics.areEqual((Boolean) activity.getViewModel().isProgressVisible.getValue(), Boolean.valueOf(false))) {
          final JobListViewModel vm = activity.getViewModel();
          if (vm==null) {
            throw null;
          }
          // A null job vacancy id makes checkNotNullParameter throw a NullPointerException that
          // names jobId, and no request is sent.
          if (jobId==null) {
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            throw null;
          }
          // The request carries "android" as its third argument and the job id last. Every other
          // field is an empty string.
          final FollowData data = new FollowData("", "", "android", "", "", "", jobId);
          // Uncollect uses ReportJobLoadingHandler and JobListErrorConsumer, while collect below
          // uses ShowProgressConsumer and JobDetailErrorConsumer. In both branches the success
          // consumer receives the jobId.
          final Disposable disposable = vm.folderRepository.uncollect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ReportJobLoadingHandler(vm)).doOnSuccess(new MatchJobsSuccessConsumer<>(vm, jobId)).doOnError(new JobListErrorConsumer(vm)).subscribe();
          Intrinsics.checkNotNullExpressionValue(disposable, "folderRepository.unColle\u2026            }.subscribe()");
          Utils.addToDisposables(disposable, vm.disposables);
        }
        break;
      }
      case 1: {
        final JobDetailActivity activity = (JobDetailActivity) jobDetailActivity;
        final String jobId = activity.getJobVacancyId();
        if (Intrinsics.areEqual((Boolean) activity.getViewModel().isProgressVisible.getValue(), Boolean.valueOf(false))) {
          final JobListViewModel vm = activity.getViewModel();
          if (vm==null) {
            throw null;
          }
          if (jobId==null) {
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            throw null;
          }
          final FollowData data = new FollowData("", "", "android", "", "", "", jobId);
          final Disposable disposable = vm.folderRepository.collect(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowProgressConsumer(vm)).doOnSuccess(new MatchJobsAppliedConsumer<>(vm, jobId)).doOnError(new JobDetailErrorConsumer(vm)).subscribe();
          Intrinsics.checkNotNullExpressionValue(disposable, "folderRepository.collect\u2026            }.subscribe()");
          Utils.addToDisposables(disposable, vm.disposables);
          // The "collect_job" event with screen "job_detail" is logged right after subscribing, so
          // it is recorded whether or not the request succeeds.
          Bundle bundle = new Bundle();
          bundle.putString("screen", "job_detail");
          activity.getAnalytics().logEvent("collect_job", bundle);
        }
        break;
      }
      default:throw null;
    }
  }

  public JobFollowClickListener(final int action, final Object jobDetailActivity) {
    this.action=action;
    this.jobDetailActivity=jobDetailActivity;
  }

  public final int action;

  public final Object jobDetailActivity;
}
