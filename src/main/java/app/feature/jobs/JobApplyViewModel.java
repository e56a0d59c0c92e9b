/*
 * Backs the job-application record list. loadRecords fetches page 1 through JobApplyApi, reports
 * progress in status as codes 199 to 202, and on success refills records and total. Requests run
 * on the io scheduler and deliver on the main thread, so LiveData is written with setValue. Each
 * subscription goes into disposables, which onCleared disposes. countAdImpression only logs its
 * result, and ad is written by AdLoadConsumer and AdFallbackConsumer.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;

import app.apply.repository.JobApplyApi;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.ListData;
import tw.com.ixralor.model.data.responseData.AD;
import tw.com.ixralor.model.data.responseData.AdImpressionCount;
import tw.com.ixralor.model.data.responseData.CollectionTemplate;
import tw.com.ixralor.model.data.responseData.JobApplyRecord;

public final class JobApplyViewModel extends ViewModel {
    public final JobApplyApi jobApplyRepository;
    /**
     * Collects every subscription started here so onCleared can dispose them together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Written only by loadRecords, using the codes listed above that method.
     */
    public final MutableLiveData<Integer> status;
    /**
     * Set to NONE in the constructor; nothing in this class changes it afterwards.
     */
    public final MutableLiveData<LoadState> loadState;
    /**
     * One request parameter object is reused for every load, and loadRecords resets its page
     * before each call.
     */
    public final ListData listData;
    /**
     * The ArrayList is created once in the constructor and then refilled in place by
     * updateRecords, so observers keep seeing the same list instance.
     */
    public MutableLiveData<ArrayList<JobApplyRecord>> records;
    public final MutableLiveData<Integer> total;
    /**
     * Rests at false; flashErrorFlag briefly sets it to true as an error pulse.
     */
    public MutableLiveData<Boolean> errorFlag;
    public MutableLiveData<AD> ad;

    /**
     * Success handler for countAdImpression. It logs the body's success value under a
     * myViewDataJobApply tag and skips a null body.
     */
    public static final class AdImpressionLogConsumer<T> implements io.reactivex.functions.Consumer {
        public static final AdImpressionLogConsumer INSTANCE = new AdImpressionLogConsumer<>();

        @Override
        public void accept(Object o) {
            AdImpressionCount adImpressionCount = (AdImpressionCount) ((retrofit2.Response) o).body();
            if (adImpressionCount != null) {
                String s = new StringBuilder("myViewDataJobApply ").append(adImpressionCount.getSuccess()).toString();
                Object[] os = new Object[0];
                timber.log.Timber.d(s, os);
            }
        }
    }

    /**
     * Error handler for countAdImpression. It logs only the Throwable's message, under the same
     * tag as the success log.
     */
    public static final class AdImpressionErrorConsumer<T> implements io.reactivex.functions.Consumer {
        public static final AdImpressionErrorConsumer INSTANCE = new AdImpressionErrorConsumer<>();

        @Override
        public void accept(Object o) {
            String s = new StringBuilder("myViewDataJobApply ").append(((Throwable) o).getMessage()).toString();
            Object[] os = new Object[0];
            timber.log.Timber.d(s, os);
        }
    }

    /**
     * Used as the final success handler in loadRecords, where all handling has already happened in
     * doOnSuccess.
     */
    public static final class ResponseIgnoreConsumer<T> implements io.reactivex.functions.Consumer {
        public static final ResponseIgnoreConsumer INSTANCE = new ResponseIgnoreConsumer<>();

        // The response is ignored.
        @Override
        public void accept(Object o) {
            retrofit2.Response response = (retrofit2.Response) o;
        }
    }

    public JobApplyViewModel(JobApplyApi jobApplyApi) {
        // A null repository fails fast, because Kotlin's checkNotNullParameter throws before any
        // field is set.
        if (jobApplyApi == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobApplyApi, "jobApplyRepository");
            throw null;
        }
        this.jobApplyRepository = jobApplyApi;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.status = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.listData = new ListData();
        this.records = new MutableLiveData<>();
        this.total = new MutableLiveData<>();
        this.errorFlag = new MutableLiveData<>();
        this.ad = new MutableLiveData<>();
        // Seeded so observers get a list, a total of 0, a lowered error flag and a NONE load state
        // from the start.
        this.records.setValue(new ArrayList<>());
        this.total.setValue(0);
        this.errorFlag.setValue(Boolean.FALSE);
        this.loadState.setValue(LoadState.NONE);
    }

    /**
     * Replaces the records in place: it clears the current list, adds the template's data, and
     * then calls Utils.refreshObserver, because changing a list's contents does not by itself
     * notify LiveData observers. For example, if records held 3 items and the template carries 5
     * with a total of 12, records ends up with those 5 and total becomes 12. A null list skips
     * both list steps.
     */
    public static final void updateRecords(JobApplyViewModel jobApplyViewModel, CollectionTemplate collectionTemplate) {
        ArrayList<JobApplyRecord> current = jobApplyViewModel.records.getValue();
        if (current != null) {
            current.clear();
        }
        ArrayList<JobApplyRecord> refreshed = jobApplyViewModel.records.getValue();
        if (refreshed != null) {
            refreshed.addAll((java.util.Collection<JobApplyRecord>) collectionTemplate.getData());
        }
        Utils.refreshObserver(jobApplyViewModel.records);
        jobApplyViewModel.total.setValue(Integer.valueOf(collectionTemplate.getTotal()));
    }

    /**
     * Sets errorFlag to true and then straight back to false. An active observer receives both
     * values, so the true works as a one-shot signal while the stored value stays false.
     */
    public static final void flashErrorFlag(JobApplyViewModel jobApplyViewModel) {
        jobApplyViewModel.errorFlag.setValue(Boolean.TRUE);
        jobApplyViewModel.errorFlag.setValue(Boolean.FALSE);
    }

    // status: 199 loading, 200 records found, 201 no records, 202 request failed
    public final void loadRecords() {
        // The first page is always requested, so each call reloads the list from the start instead
        // of appending to it.
        listData.setPage("1");
        // observeOn(mainThread) places doOnSuccess and the error handler on the main thread, where
        // setValue must be called.
        io.reactivex.disposables.Disposable disposable = jobApplyRepository.getApplyRecords(listData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) o1;
                // Runs at the start of the chain with the io.reactivex.disposables.Disposable handle, before any response.
                status.setValue(Integer.valueOf(199));
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o1) {
                CollectionTemplate collectionTemplate = (CollectionTemplate) ((retrofit2.Response) o1).body();
                if (collectionTemplate != null) {
                    // A total of 0 gives 201 and keeps the previous records; a null body is
                    // treated as a failed request.
                    if (collectionTemplate.getTotal() == 0) {
                        status.setValue(Integer.valueOf(201));
                    } else {
                        status.setValue(Integer.valueOf(200));
                        // Status 200 is posted before the list is refilled, so status observers
                        // run before records changes.
                        updateRecords(JobApplyViewModel.this, collectionTemplate);
                    }
                } else {
                    // The error pulse is sent before status becomes 202, in the same order as the
                    // onError path below.
                    flashErrorFlag(JobApplyViewModel.this);
                    status.setValue(Integer.valueOf(202));
                }
            }
        }).subscribe(ResponseIgnoreConsumer.INSTANCE, new io.reactivex.functions.Consumer() {
            // Network and parsing failures end here. They get the same pulse and 202 status as a
            // null body, plus a printed trace.
            @Override
            public void accept(Object o1) {
                Throwable th = (Throwable) o1;
                flashErrorFlag(JobApplyViewModel.this);
                status.setValue(Integer.valueOf(202));
                th.printStackTrace();
            }
        });
        // Registered so that onCleared can cancel a request that has not finished.
        Utils.addToDisposables(disposable, disposables);
    }

    /**
     * Sends one impression count for the given ad id. The two static consumers only log the
     * outcome, and no LiveData changes.
     */
    public final void countAdImpression(int id) {
        io.reactivex.disposables.Disposable disposable = this.jobApplyRepository.getAdImpressionCount(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AdImpressionLogConsumer.INSTANCE, AdImpressionErrorConsumer.INSTANCE);
        Utils.addToDisposables(disposable, disposables);
    }

    /**
     * Returns the status code that loadRecords posts while a request is in progress.
     */
    public static final int getLoadingStatus() {
        return 199;
    }

    @Override
    public void onCleared() {
        // Disposing the pending requests stops their callbacks from setting LiveData after the
        // view model is cleared.
        this.disposables.dispose();
    }
}
