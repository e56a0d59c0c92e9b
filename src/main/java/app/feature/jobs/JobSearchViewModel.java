/*
 * Holds the state of the matched-jobs screen and issues its network calls. loadMatchJobs fetches
 * matched jobs on the io scheduler and, on the main thread, feeds the title, tags, job list and a
 * numeric status into live data. collectJob toggles a job's collected state, one request at a
 * time, guarded by the loading flag. jobParams is a single mutable request object shared with the
 * reload and load-more consumers. Every subscription goes into disposables, which onCleared
 * disposes.
 */
package app.feature.jobs;

import app.job.search.ListState;
import java.util.ArrayList;
import java.util.Collection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.follow.remote.FollowDataSource;
import app.jobs.api.JobRepository;
import app.version2.CheckVersionManager;
import app.ui.event.SingleLiveEvent;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.requestParameter.FollowData;
import tw.com.ixralor.model.data.requestParameter.pageItem.MatchJobsData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;
import tw.com.ixralor.model.data.responseData.MatchJobs;

public final class JobSearchViewModel extends ViewModel {
    /**
     * Guard for collectJob, true while a collect or uncollect request is in flight.
     * MatchJobsFolderConsumer and the error lambda in collectJob set it back to false.
     */
    public boolean loading;
    public final JobRepository jobSearchRepository;
    public final FollowDataSource folderRepository;
    public final CompositeDisposable disposables;
    /**
     * Request parameters reused across calls. loadMatchJobs overwrites only the id, and
     * LoadMoreErrorConsumer and LoadMoreJobsConsumer apply PageItemKt.pageMinusOne to it when a
     * load fails.
     */
    public final MatchJobsData jobParams;
    /**
     * Values posted by loadMatchJobs: 201 on subscribe, 202 with jobs, 203 with none, and 204 for
     * a server message or error. ReloadJobsConsumer also posts 203.
     */
    public MutableLiveData<Integer> statusLiveData;
    public MutableLiveData<ListState> stateLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<Boolean> loadError;
    public SingleLiveEvent<String> errorMessage;
    public CheckVersionManager folderSelection;
    public MutableLiveData<String> titleLiveData;
    public MutableLiveData<ArrayList<String>> tagsLiveData;
    public MutableLiveData<ArrayList<JobVacancy>> jobsLiveData;

    public JobSearchViewModel(JobRepository jobSearchRepository, FollowDataSource folderRepository) {
        this.jobSearchRepository = jobSearchRepository;
        this.folderRepository = folderRepository;
        disposables = new CompositeDisposable();
        jobParams = new MatchJobsData("", "", "android", "", "", "", "1", "20");
        statusLiveData = new MutableLiveData<>();
        stateLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        loadError = new MutableLiveData<>();
        errorMessage = new SingleLiveEvent<>();
        folderSelection = CheckVersionManager.Holder.instance;
        titleLiveData = new MutableLiveData<>();
        tagsLiveData = new MutableLiveData<>();
        jobsLiveData = new MutableLiveData<>();
        // Both lists start as empty ArrayLists, so later getValue() calls can addAll without a
        // null check.
        stateLiveData.setValue(ListState.NONE);
        tagsLiveData.setValue(new ArrayList());
        jobsLiveData.setValue(new ArrayList());
    }

    public final void loadMatchJobs(String id) {
        // The id is written into the shared jobParams before the request is built, so it stays
        // there for later requests that use the same object.
        jobParams.setId(id);
        // The request runs on the io scheduler, and every callback below runs on the main thread,
        // where LiveData.setValue may be called.
        Disposable disposable = jobSearchRepository.getMatchJobs(jobParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable subscription) {
                statusLiveData.setValue(Integer.valueOf(201));
            }
        }).doOnSuccess(new Consumer<Response<MatchJobs>>() {
            @Override
            public void accept(Response<MatchJobs> response) {
                MatchJobs matchJobs = response.body();
                if (matchJobs != null) {
                    Timber.d("MatchJobs: %s", new Object[]{matchJobs.toString()});
                    if (matchJobs.getMessage() != null) {
                        errorMessage.setValue(matchJobs.getMessage());
                        statusLiveData.setValue(Integer.valueOf(204));
                    } else {
                        titleLiveData.setValue(matchJobs.getTitle());
                        // Tags and jobs are appended to the current lists, not replaced. Two calls
                        // that each return 3 jobs leave 6 in jobsLiveData.
                        tagsLiveData.getValue().addAll(matchJobs.getTags());
                        Utils.refreshObserver(tagsLiveData);
                        Collection data = matchJobs.getData();
                        // A missing or empty data list posts 203 after the title and tags have
                        // already been set.
                        if (data == null || data.isEmpty()) {
                            statusLiveData.setValue(Integer.valueOf(203));
                        } else {
                            ArrayList list = jobsLiveData.getValue();
                            list.addAll(matchJobs.getData());
                            Utils.refreshObserver(jobsLiveData);
                            statusLiveData.setValue(Integer.valueOf(202));
                        }
                    }
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.printStackTrace();
                // The error path only prints and posts 204. Nothing reaches errorMessage.
                statusLiveData.setValue(Integer.valueOf(204));
            }
        }).subscribe(response -> { }, th -> { });
        // Tracked so that onCleared can dispose an in-flight request.
        Utils.addToDisposables(disposable, this.disposables);
    }

    /** Collects the job, or uncollects it when collect is false; one request at a time (loading). */
    public final void collectJob(JobVacancy jobVacancy, boolean collect) {
        // A second call while a request is pending is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        // Only the job id, as a String, and "android" are filled in; every other field is empty.
        FollowData data = new FollowData("", "", "android", "", "", "", String.valueOf(jobVacancy.getId()));
        Single<Response<BaseResponse>> request = collect ? folderRepository.collect(data) : folderRepository.uncollect(data);
        Consumer<Response<BaseResponse>> answer = collect ? new MatchJobsFolderConsumer<>(this, jobVacancy) : new MatchJobsConsumer<>(this, jobVacancy);
        // The error lambda clears loading, so a failed request does not block later calls.
        Utils.addToDisposables(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer, error -> loading = false), this.disposables);
    }

    @Override
    protected void onCleared() {
        // dispose cancels pending requests, so no callback writes to live data after the ViewModel
        // is gone. A disposed CompositeDisposable also disposes anything added to it afterwards.
        disposables.dispose();
        super.onCleared();
    }
}
