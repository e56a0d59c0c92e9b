/*
 * Loads job-collection folders and job entries through FollowDataSource.getCollectJobs and exposes
 * them as LiveData. loadFolders sends pageItem on the io scheduler and handles the result on the
 * main thread. It replaces the contents of folders and jobList in place and reports progress
 * through resultCode. LoadMoreConsumer, ReloadConsumer and their error consumers work on the same
 * public fields: pageItem, jobList, loadMoreState, hasError and errorMessage. onCleared disposes
 * every subscription added to disposables.
 */
package app.feature.jobs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.Collection;

import app.follow.remote.FollowDataSource;
import app.ui.event.SingleLiveEvent;
import app.util.Utils;
import app.version2.CheckVersionManager;
import tw.com.ixralor.model.data.requestParameter.pageItem.FolderData;
import tw.com.ixralor.model.data.responseData.CollectingJobData;
import tw.com.ixralor.model.data.responseData.JobCollectionFolder;
import tw.com.ixralor.model.data.responseData.JobCollectionResponse;

public final class JobCollectionViewModel extends ViewModel {
    public final FollowDataSource folderRepository;

    /**
     * Both lists start as empty ArrayLists and are then mutated in place rather than replaced, so
     * any code holding the list instance sees the changes.
     */
    public MutableLiveData<ArrayList<JobCollectionFolder>> folders;
    public MutableLiveData<ArrayList<CollectingJobData>> jobList;

    public CheckVersionManager folderStore;

    // 201: loading, 202: jobs loaded, 203: no jobs, 204: failed
    public MutableLiveData<Integer> resultCode;
    public MutableLiveData<LoadState> loadMoreState;
    public MutableLiveData<Boolean> refreshing;
    public MutableLiveData<Boolean> empty;
    public MutableLiveData<Boolean> hasError;
    /**
     * Request parameters sent by loadFolders; the paging error paths call PageItemKt.pageMinusOne
     * on this object.
     */
    public final FolderData pageItem;
    public SingleLiveEvent<String> errorMessage;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public boolean loading;

    public JobCollectionViewModel(FollowDataSource folderRepository) {
        this.folderRepository = folderRepository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.pageItem = new FolderData("", "", "android", "", "", "", "1", "20");
        this.resultCode = new MutableLiveData<>();
        this.loadMoreState = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
        this.empty = new MutableLiveData<>();
        this.hasError = new MutableLiveData<>();
        this.folderStore = CheckVersionManager.Holder.instance;
        this.errorMessage = new SingleLiveEvent<>();
        MutableLiveData folders = new MutableLiveData();
        folders.setValue(new ArrayList());
        this.folders = folders;
        MutableLiveData jobList = new MutableLiveData();
        jobList.setValue(new ArrayList());
        this.jobList = jobList;
    }

    public final void loadFolders() {
        // doOnSubscribe sets 201 before the request starts. The later steps overwrite it, except
        // that a null response body leaves 201 in place.
        io.reactivex.disposables.Disposable disposable = folderRepository.getCollectJobs(pageItem).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                resultCode.setValue(Integer.valueOf(201));
            }
        }).doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                retrofit2.Response rsp = (retrofit2.Response) value;
                if (((JobCollectionResponse) rsp.body()) != null) {
                    Object[] args = new Object[1];
                    args[0] = ((JobCollectionResponse) rsp.body()).toString();
                    timber.log.Timber.d("JobCollectionResponse: %s", args);
                    if (((JobCollectionResponse) rsp.body()).getMessage() != null) {
                        errorMessage.setValue(((JobCollectionResponse) rsp.body()).getMessage());
                        resultCode.setValue(Integer.valueOf(204));
                    } else {
                        // The folder part and the job part are handled independently. For example,
                        // 3 folders with an empty data list give empty false, 3 folders with the
                        // first one selected, and resultCode 203.
                        empty.setValue(Boolean.valueOf(((JobCollectionResponse) rsp.body()).getFolders() == null || ((JobCollectionResponse) rsp.body()).getFolders().isEmpty()));
                        if (kotlin.jvm.internal.Intrinsics.areEqual(empty.getValue(), Boolean.valueOf(false))) {
                            ArrayList folderList = (ArrayList) folders.getValue();
                            // The constructor sets folders to an empty list, so this throw only
                            // happens if something has stored null in it.
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            // Clearing before addAll replaces the previous result instead of
                            // appending to it. Selecting index 0 afterwards relies on the
                            // non-empty check above.
                            folderList.clear();
                            folderList = (ArrayList) folders.getValue();
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            folderList.addAll(((JobCollectionResponse) rsp.body()).getFolders());
                            folderList = (ArrayList) folders.getValue();
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            ((JobCollectionFolder) folderList.get(0)).setSelected(true);
                            Utils.refreshObserver(folders);
                        }

                        Collection data = ((JobCollectionResponse) rsp.body()).getData();
                        // jobList is refilled only when data has entries; with no data the
                        // previous jobs stay in the list and only resultCode changes, to 203.
                        if (data == null || data.isEmpty()) {
                            resultCode.setValue(Integer.valueOf(203));
                        } else {
                            ArrayList jobs = (ArrayList) jobList.getValue();
                            if (jobs == null) {
                                throw new NullPointerException();
                            }
                            jobs.clear();
                            jobs = (ArrayList) jobList.getValue();
                            if (jobs == null) {
                                throw new NullPointerException();
                            }
                            jobs.addAll(((JobCollectionResponse) rsp.body()).getData());
                            Utils.refreshObserver(jobList);
                            resultCode.setValue(Integer.valueOf(202));
                        }
                    }
                }
            }
        }).doOnError(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                Throwable it = (Throwable) value;
                // Request and parsing errors end here and set 204; errorMessage is not set for
                // them.
                it.printStackTrace();
                resultCode.setValue(Integer.valueOf(204));
            }
        }).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.emptyConsumer());
        // Added to disposables, so onCleared() releases it along with the rest.
        Utils.addToDisposables(disposable, disposables);
    }

    @Override
    public void onCleared() {
        // Disposing the composite cancels a loadFolders request still in flight, and any later add
        // to it disposes that disposable at once.
        disposables.dispose();
    }
}
