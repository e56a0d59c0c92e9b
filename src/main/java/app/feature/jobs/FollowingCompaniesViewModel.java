/*
 * Backs the following-companies screen. fetchFollowingCompanies sends folderData on the IO
 * scheduler, handles the result on the main thread, and writes folders, companies, emptyState,
 * messageEvent and statusLiveData. The load-more, refresh and follow consumers in this package
 * read and write the same LiveData fields, folderData and the loading flag, so all of them share
 * this object's state.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.follow.remote.FollowDataSource;
import app.ui.event.SingleLiveEvent;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesFolder;
import tw.com.ixralor.model.data.responseData.FollowingCompaniesResponse;
import tw.com.ixralor.model.data.responseData.FollowingCompanyData;

/**
 * Holds the folders and the companies for folderData. fetchFollowingCompanies replaces both, and
 * subscriptions live in disposables until onCleared() clears them.
 */
public final class FollowingCompaniesViewModel extends ViewModel {

    /**
     * Disposed in onCleared; after that a CompositeDisposable disposes anything added to it at
     * once.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * One request object is reused for every getFollowingCompanies call. The load-more error paths
     * pass it to pageMinusOne, so their changes carry into later requests.
     */
    public final FolderData folderData;
    /* Request status: 201 started, 202 loaded, 203 empty, 204 failed. */
    public MutableLiveData<Integer> statusLiveData;
    /**
     * Load-more progress, starting at NONE. FollowingCompaniesLoadMoreConsumer and
     * FolderLoadMoreErrorConsumer post LOAD_MORE_COMPLETE or END.
     */
    public MutableLiveData<LoadState> loadMoreState;
    /**
     * True when the last successful fetch returned no folders; it is read back to decide whether
     * to select the first folder.
     */
    public MutableLiveData<Boolean> emptyState;
    /**
     * Set by FolderRefreshConsumer and cleared by FollowCompanyConsumer. It is a plain field
     * rather than LiveData, so nothing is notified when it changes.
     */
    public boolean loading;
    public final FollowDataSource folderRepository;
    public MutableLiveData<Boolean> loadError;
    /**
     * Set to true by FolderLoadMoreErrorConsumer after a failed load-more.
     */
    public MutableLiveData<Boolean> loadMoreError;
    /**
     * One-shot channel for server messages from the fetch, load-more and follow responses.
     */
    public SingleLiveEvent<String> messageEvent;
    /**
     * Both list LiveData fields hold one list each for the model's life, mutated in place and
     * never replaced in the code shown, so the getValue null checks below fail only if some caller
     * sets null.
     */
    public MutableLiveData<ArrayList<FollowingCompaniesFolder>> folders;
    public MutableLiveData<ArrayList<FollowingCompanyData>> companies;

    public FollowingCompaniesViewModel(FollowDataSource followDataSource) {
        this.folderRepository = followDataSource;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.folderData = new FolderData("", "", "android", "", "", "", "1", "20");
        this.statusLiveData = new MutableLiveData<>();
        this.loadMoreState = new MutableLiveData<>();
        this.emptyState = new MutableLiveData<>();
        this.loadError = new MutableLiveData<>();
        this.loadMoreError = new MutableLiveData<>();
        this.messageEvent = new SingleLiveEvent<>();
        MutableLiveData<ArrayList<FollowingCompaniesFolder>> folderLiveData = new MutableLiveData<>();
        // An empty list is seeded so consumers can mutate getValue() before any load has finished.
        folderLiveData.setValue(new ArrayList());
        this.folders = folderLiveData;
        MutableLiveData<ArrayList<FollowingCompanyData>> companyLiveData = new MutableLiveData<>();
        companyLiveData.setValue(new ArrayList());
        this.companies = companyLiveData;
        // loadMoreState starts at NONE, so observers see a defined state before any load.
        this.loadMoreState.setValue(LoadState.NONE);
    }

    /**
     * Loads folders and companies. The first callback posts 201; statusLiveData then ends at 202
     * with companies, 203 for null or empty data, or 204 on a message or an error. Folders are
     * replaced even when 203 follows.
     */
    public final void fetchFollowingCompanies() {
        // The request runs on the IO scheduler, and success and error are observed on the main
        // thread, where LiveData setValue must be called. All handling lives in the do-callbacks,
        // and subscribe gets empty consumers, so an error is absorbed after doOnError instead of
        // being rethrown.
        io.reactivex.disposables.Disposable disposable = this.folderRepository.getFollowingCompanies(this.folderData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                FollowingCompaniesViewModel.this.statusLiveData.setValue(Integer.valueOf(201));
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                // A null body, which Retrofit gives for a non-2xx response, leaves statusLiveData
                // at 201 and changes nothing else.
                FollowingCompaniesResponse response = (FollowingCompaniesResponse) ((retrofit2.Response) value).body();
                if (response != null) {
                    timber.log.Timber.d("followingCompaniesResponse: %s", new Object[]{response.toString()});
                    MutableLiveData<Integer> state;
                    int code;
                    // A server message takes precedence: folders, companies and emptyState are
                    // untouched, and the status ends at 204.
                    if (response.getMessage() != null) {
                        FollowingCompaniesViewModel.this.messageEvent.setValue(response.getMessage());
                        state = FollowingCompaniesViewModel.this.statusLiveData;
                        code = 204;
                    } else {
                        // getFolders() must be non-null here. emptyState is set before the list
                        // is filled because the first-folder selection below reads it back.
                        FollowingCompaniesViewModel.this.emptyState.setValue(Boolean.valueOf(response.getFolders().isEmpty()));
                        ArrayList<FollowingCompaniesFolder> folderList = FollowingCompaniesViewModel.this.folders.getValue();
                        if (folderList == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        // clear followed by addAll keeps the same list instance inside the
                        // LiveData instead of setting a new one.
                        folderList.clear();
                        folderList = FollowingCompaniesViewModel.this.folders.getValue();
                        if (folderList == null) {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                        folderList.addAll(response.getFolders());
                        // Select the first folder when there is one.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(FollowingCompaniesViewModel.this.emptyState.getValue(), Boolean.valueOf(false))) {
                            folderList = FollowingCompaniesViewModel.this.folders.getValue();
                            if (folderList == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            // Index 0 exists because emptyState was false.
                            folderList.get(0).setSelected(true);
                        }
                        // Runs for zero folders too, after the list has been cleared.
                        app.util.Utils.refreshObserver(FollowingCompaniesViewModel.this.folders);
                        Collection data = response.getData();
                        // With null or empty data, companies keep the previous load's contents and
                        // only statusLiveData changes, to 203.
                        if (data == null || data.isEmpty()) {
                            state = FollowingCompaniesViewModel.this.statusLiveData;
                            code = 203;
                        } else {
                            ArrayList<FollowingCompanyData> companyList = FollowingCompaniesViewModel.this.companies.getValue();
                            if (companyList == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            // Replaces the whole list, whereas FollowingCompaniesLoadMoreConsumer
                            // appends to it.
                            companyList.clear();
                            companyList = FollowingCompaniesViewModel.this.companies.getValue();
                            if (companyList == null) {
                                kotlin.jvm.internal.Intrinsics.throwNpe();
                                throw null;
                            }
                            companyList.addAll(response.getData());
                            app.util.Utils.refreshObserver(FollowingCompaniesViewModel.this.companies);
                            state = FollowingCompaniesViewModel.this.statusLiveData;
                            code = 202;
                        }
                    }
                    // One shared write for the 204, 203 and 202 outcomes. It comes after the lists
                    // are updated, so observers reacting to the status see the new contents.
                    state.setValue(Integer.valueOf(code));
                }
            }
        }).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                ((Throwable) value).printStackTrace();
                // Any error from the request changes only the status to 204; the lists and
                // emptyState keep their earlier values.
                FollowingCompaniesViewModel.this.statusLiveData.setValue(Integer.valueOf(204));
            }
        }).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
        // Throws NullPointerException if subscribe returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disposable, "folderRepository.getFoll\u2026\n            .subscribe()");
        // Without this, a response arriving after onCleared() would still write to this model's
        // LiveData.
        app.util.Utils.addToDisposables(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        // Disposing cancels a pending fetch, so its doOnSuccess and doOnError callbacks no longer
        // run.
        this.disposables.dispose();
    }
}
