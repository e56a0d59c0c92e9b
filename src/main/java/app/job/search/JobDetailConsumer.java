/*
 * Handles a job-detail response for the list view model. When the body carries a non-empty
 * message, the code flags an error. Otherwise it publishes the detail, copies its non-empty
 * targeting fields into the view model's map, and derives the apply state. It then starts a
 * similar-jobs request. That request runs on the io scheduler, where SimilarJobsMapper marks
 * applied jobs, and then switches to the main thread before DisposableConsumer,
 * SimilarJobsConsumer and ErrorApplyConsumer update isLoadingMore and similarJobs.
 */
package app.job.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import timber.log.Timber;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.JobDetail;
import tw.com.ixralor.model.data.responseData.JobDetailBlueKaiParameter;

public final class JobDetailConsumer<T> implements Consumer {
    public final JobListViewModel viewModel;

    public JobDetailConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object v) {
        Response it = (Response) v;
        // Progress is hidden first, so it also goes off when the response or its body is null and
        // nothing else runs.
        this.viewModel.isProgressVisible.setValue(Boolean.valueOf(false));
        if (it != null) {
            JobDetail jobDetail = (JobDetail) it.body();
            if (jobDetail != null) {
                CharSequence message = jobDetail.getMessage();
                // An empty message counts as no message. A non-empty one ends refreshing and shows
                // the error view, without publishing the detail.
                if (message != null && message.length() != 0) {
                    Timber.d("response " + jobDetail.getMessage(), new Object[0]);
                    this.viewModel.isRefreshing.setValue(Boolean.valueOf(false));
                    this.viewModel.isErrorVisible.setValue(Boolean.valueOf(true));
                } else {
                    // isRefreshing is set to true only on this success path. The message branch
                    // sets it to false.
                    this.viewModel.isRefreshing.setValue(Boolean.valueOf(true));
                    this.viewModel.jobDetail.setValue(jobDetail);
                    JobDetailBlueKaiParameter bluekai = jobDetail.getBluekai();

                    // Each of the four fields is put into the map only when it is non-null and
                    // non-empty. An empty value never removes an entry that an earlier detail put
                    // under the same key.
                    CharSequence jobCategory = bluekai.getJobCategory();
                    if (jobCategory != null && jobCategory.length() != 0) {
                        Timber.d("blueKai OracleMap.JOB_CATEGORY " + bluekai.getJobCategory(), new Object[0]);
                        this.viewModel.getBlueKai().put("job_category", bluekai.getJobCategory());
                    }

                    CharSequence jobClassification = bluekai.getJobClassification();
                    if (jobClassification != null && jobClassification.length() != 0) {
                        Timber.d("blueKai OracleMap.JOB_CLASSIFICATION " + bluekai.getJobClassification(), new Object[0]);
                        this.viewModel.getBlueKai().put("job classification", bluekai.getJobClassification());
                    }

                    CharSequence industryCategory = bluekai.getIndustryCategory();
                    if (industryCategory != null && industryCategory.length() != 0) {
                        Timber.d("blueKai OracleMap.INDUSTRY_CATEGORY " + bluekai.getIndustryCategory(), new Object[0]);
                        this.viewModel.getBlueKai().put("industry category", bluekai.getIndustryCategory());
                    }

                    CharSequence region = bluekai.getRegion();
                    if (region != null && region.length() != 0) {
                        Timber.d("blueKai OracleMap.REGION " + bluekai.getRegion(), new Object[0]);
                        this.viewModel.getBlueKai().put("region", bluekai.getRegion());
                    }

                    // isMatching mirrors isFolder() on the received detail.
                    this.viewModel.isMatching.setValue(Boolean.valueOf(jobDetail.isFolder()));
                    Timber.d("response " + jobDetail.getDefaultResumeId(), new Object[0]);
                    // A default resume id of "0" wins over isApply(). For example, id "0" with
                    // isApply() true still gives EMPTY_RESUME; any other id gives applied when
                    // isApply() is true and apply otherwise.
                    if (jobDetail.getDefaultResumeId().equals("0")) {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.EMPTY_RESUME);
                    } else if (jobDetail.isApply()) {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.applied);
                    } else {
                        this.viewModel.filterData.setValue(JobListViewModel.JobApplyState.apply);
                    }

                    JobListViewModel model = this.viewModel;
                    // The similar-jobs lookup uses model.jobData. subscribe() takes no callbacks
                    // because the doOnSubscribe, doOnSuccess and doOnError hooks carry all the
                    // side effects.
                    Disposable disposable = model.jobSearchRepository.getSimilarJobs(model.jobData).subscribeOn(Schedulers.io()).map(new SimilarJobsMapper(model)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new DisposableConsumer(model)).doOnSuccess(new SimilarJobsConsumer<>(model)).doOnError(new ErrorApplyConsumer(model)).subscribe();
                    // Kotlin check that subscribe() returned a non-null Disposable; the string is
                    // only the expression text used in the failure message.
                    Intrinsics.checkNotNullExpressionValue(disposable, "jobSearchRepository.getS\u2026            }.subscribe()");
                    // Adding the Disposable to model.disposables ties this request to the view
                    // model's shared container, so disposing that container also ends it.
                    Utils.addToDisposables(disposable, model.disposables);
                }
            }
        }

    }
}
