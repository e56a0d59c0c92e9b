/*
 * Backs the job-match list. loadMatches requests a page with searchData and replaces matchList. A
 * page with data then calls loadMatchNumbers, whose MatchCountConsumer replaces matchNumbers.
 * MatchLoadMoreConsumer appends later pages to matchList and calls loadMatchNumbers again, so
 * matchNumbers is requested anew after every page with data. Requests run on the IO scheduler and
 * results are handled on the main thread, where the LiveData writes happen.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.jobs.api.JobRepository;
import app.ui.event.SingleLiveEvent;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.MatchData;
import tw.com.ixralor.model.data.responseData.MatchDataNumber;
import tw.com.ixralor.model.data.responseData.MatchListResponse;

/**
 * Holds the match list and its numbers. A filled first page triggers loadMatchNumbers, and every
 * subscription lives in disposables until onCleared() clears them.
 */
public final class JobMatchViewModel extends ViewModel {

    /**
     * Disposed in onCleared; a CompositeDisposable disposes anything added after that at once.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final ListData searchData;
    /* Request status: 201 started, 202 loaded, 203 empty, 204 failed. */
    public MutableLiveData<Integer> statusLiveData;
    /**
     * Written only by MatchLoadMoreConsumer. Unlike the companies model, nothing here seeds it
     * with NONE, so it holds null until the first load-more response.
     */
    public final MutableLiveData<LoadState> loadMoreState;
    public MutableLiveData<Boolean> isEmpty;
    public final JobRepository jobSearchRepository;
    /**
     * Receives the server message from loadMatches or from a load-more response.
     */
    public SingleLiveEvent<String> messageEvent;
    /**
     * Holds one list for the model's life: loadMatches clears and refills it, and
     * MatchLoadMoreConsumer appends to it.
     */
    public MutableLiveData<ArrayList<MatchData>> matchList;
    /**
     * MatchCountConsumer replaces its contents after each numbers request.
     */
    public MutableLiveData<ArrayList<MatchDataNumber>> matchNumbers;
    /**
     * Set from getTotal() only when loadMatches gets a page with data; load-more pages leave it
     * unchanged.
     */
    public MutableLiveData<Integer> totalCount;

    public JobMatchViewModel(JobRepository jobRepository) {
        this.jobSearchRepository = jobRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // The same searchData goes to getMatchList and getMatchListNumber, so both requests share
        // one paging state.
        this.searchData = new ListData("", "", "android", "", "", "1", "20");
        this.statusLiveData = new MutableLiveData<>();
        this.loadMoreState = new MutableLiveData<>();
        this.isEmpty = new MutableLiveData<>();
        this.messageEvent = new SingleLiveEvent<>();
        MutableLiveData<ArrayList<MatchData>> matches = new MutableLiveData<>();
        matches.setValue(new ArrayList());
        this.matchList = matches;
        MutableLiveData<ArrayList<MatchDataNumber>> numbers = new MutableLiveData<>();
        numbers.setValue(new ArrayList());
        this.matchNumbers = numbers;
        this.totalCount = new MutableLiveData<>();
    }

    /**
     * Loads the numbers for the current searchData. Errors are only printed and statusLiveData is left
     * alone, so a failure here does not mark the list as failed.
     */
    public static final void loadMatchNumbers(JobMatchViewModel viewModel) {
        // MatchCountConsumer in doOnSuccess does the work. The success consumer passed to
        // subscribe ignores the value, and ErrorPrintConsumer only prints failures.
        io.reactivex.disposables.Disposable disposable = viewModel.jobSearchRepository.getMatchListNumber(viewModel.searchData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSuccess(new MatchCountConsumer<>(viewModel)).subscribe(MatchListIgnoreConsumer.INSTANCE, ErrorPrintConsumer.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "jobSearchRepository.getM\u2026ackTrace()\n            })");
        // Each call adds another subscription, once per page with data, so numbers requests can
        // overlap; the last one to finish decides matchNumbers.
        app.util.Utils.addToDisposables(disposable, viewModel.disposables);
    }

    /**
     * Loads the first page and replaces matchList. The first callback posts 201; statusLiveData then
     * ends at 202 with data, 203 for null or empty data, or 204 on a server message or an error.
     */
    public final void loadMatches() {
        // The request runs on the IO scheduler and is observed on the main thread, so the success
        // and error consumers can call setValue.
        io.reactivex.disposables.Disposable disposable = this.jobSearchRepository.getMatchList(this.searchData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                JobMatchViewModel.this.statusLiveData.setValue(Integer.valueOf(201));
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                // A null body leaves statusLiveData at 201, and no numbers request is made.
                MatchListResponse response = (MatchListResponse) ((retrofit2.Response) value).body();
                if (response != null) {
                    timber.log.Timber.d("MatchListResponse: %s", new Object[]{response.toString()});
                    MutableLiveData<Integer> state;
                    int code;
                    // A message takes precedence over data: matchList and totalCount keep their
                    // old values and the status becomes 204.
                    if (response.getMessage() != null) {
                        JobMatchViewModel.this.messageEvent.setValue(response.getMessage());
                        state = JobMatchViewModel.this.statusLiveData;
                        code = 204;
                    } else {
                        Collection data = response.getData();
                        // Example: three matches set totalCount from getTotal(), replace matchList
                        // with those three, post 202 and start loadMatchNumbers. Null or zero data
                        // falls through to 203.
                        if (data != null && !data.isEmpty()) {
                            JobMatchViewModel.this.totalCount.setValue(Integer.valueOf(response.getTotal()));
                            ArrayList<MatchData> matches = JobMatchViewModel.this.matchList.getValue();
                            if (matches == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            // clear followed by addAll keeps the same list instance in matchList
                            // rather than setting a new one.
                            matches.clear();
                            matches = JobMatchViewModel.this.matchList.getValue();
                            if (matches == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            matches.addAll(response.getData());
                            app.util.Utils.refreshObserver(JobMatchViewModel.this.matchList);
                            // 202 is posted before the numbers request starts, so the list counts
                            // as loaded whether or not the numbers request succeeds.
                            JobMatchViewModel.this.statusLiveData.setValue(Integer.valueOf(202));
                            JobMatchViewModel.loadMatchNumbers(JobMatchViewModel.this);
                            // Returns early, so the shared setValue at the end is skipped on this
                            // path.
                            return;
                        }
                        // Empty data leaves matchList and totalCount from any earlier load
                        // untouched.
                        state = JobMatchViewModel.this.statusLiveData;
                        code = 203;
                    }
                    state.setValue(Integer.valueOf(code));
                }
            }
        }).subscribe(MatchResponseIgnoreConsumer.INSTANCE, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                ((Throwable) value).printStackTrace();
                // Unlike loadMatchNumbers, a failure here marks the list as failed with 204.
                JobMatchViewModel.this.statusLiveData.setValue(Integer.valueOf(204));
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "jobSearchRepository.getM\u2026ORK_FAILED\n            })");
        // Keeps the subscription so onCleared() can cancel it before a late response writes to
        // this model.
        app.util.Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        // Cancels loadMatches and every loadMatchNumbers request still running.
        this.disposables.dispose();
    }
}
