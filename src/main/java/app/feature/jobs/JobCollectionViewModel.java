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

/**
 * Holds the folder list and job list of the collection screen; load-more and reload results are
 * applied by the consumers in this package.
 */
public final class JobCollectionViewModel extends ViewModel {
    public final FollowDataSource folderRepository;

    public MutableLiveData<ArrayList<JobCollectionFolder>> folders;
    public MutableLiveData<ArrayList<CollectingJobData>> jobList;

    public CheckVersionManager folderStore;

    // 201: loading, 202: jobs loaded, 203: no jobs, 204: failed
    public MutableLiveData<Integer> resultCode;
    public MutableLiveData<LoadState> loadMoreState;
    public MutableLiveData<Boolean> refreshing;
    public MutableLiveData<Boolean> empty;
    public MutableLiveData<Boolean> hasError;
    public final FolderData pageItem;
    public SingleLiveEvent<String> errorMessage;
    public final k2.b.r.a disposables;
    public boolean loading;

    public JobCollectionViewModel(FollowDataSource folderRepository) {
        this.folderRepository = folderRepository;
        this.disposables = new k2.b.r.a();
        // pageItem is final and shared with LoadMoreConsumer and LoadMoreErrorConsumer4, which
        // roll its page back through PageItemKt.pageMinusOne.
        this.pageItem = new FolderData(null, null, null, null, null, null, "1", null, 191, null);
        this.resultCode = new MutableLiveData<>();
        this.loadMoreState = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
        this.empty = new MutableLiveData<>();
        this.hasError = new MutableLiveData<>();
        this.folderStore = CheckVersionManager.Companion.instance;
        this.errorMessage = new SingleLiveEvent<>();
        // Both lists start empty and are afterwards only changed in place and then passed to
        // Utils.refreshObserver, never replaced.
        MutableLiveData folders = new MutableLiveData();
        folders.setValue(new ArrayList());
        this.folders = folders;
        MutableLiveData jobList = new MutableLiveData();
        jobList.setValue(new ArrayList());
        this.jobList = jobList;
    }

    public final void loadFolders() {
        k2.b.r.b disposable = folderRepository.getCollectJobs(pageItem).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                // 201 is passed before the response arrives.
                resultCode.setValue(Integer.valueOf(201));
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                p2.x rsp = (p2.x) value;
                // A null body passes nothing more to resultCode, so 201 stays the last code.
                if (((JobCollectionResponse) rsp.b) != null) {
                    Object[] args = new Object[1];
                    args[0] = ((JobCollectionResponse) rsp.b).toString();
                    q2.a.a.d.a("JobCollectionResponse: %s", args);
                    // A server message wins over any folders or data in the same body and ends
                    // with 204.
                    if (((JobCollectionResponse) rsp.b).getMessage() != null) {
                        errorMessage.b(((JobCollectionResponse) rsp.b).getMessage());
                        resultCode.setValue(Integer.valueOf(204));
                    } else {
                        // empty is true for a null or empty folder list; jobs are still processed
                        // either way.
                        empty.setValue(Boolean.valueOf(((JobCollectionResponse) rsp.b).getFolders() == null || ((JobCollectionResponse) rsp.b).getFolders().isEmpty()));
                        // Runs only when folders are non-empty, which keeps get(0) below valid;
                        // the first folder starts selected.
                        if (l2.r.b.d.a(empty.a(), Boolean.valueOf(false))) {
                            ArrayList folderList = (ArrayList) folders.a();
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            folderList.clear();
                            folderList = (ArrayList) folders.a();
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            folderList.addAll(((JobCollectionResponse) rsp.b).getFolders());
                            folderList = (ArrayList) folders.a();
                            if (folderList == null) {
                                throw new NullPointerException();
                            }
                            ((JobCollectionFolder) folderList.get(0)).setSelected(true);
                            Utils.refreshObserver(folders);
                        }

                        Collection data = ((JobCollectionResponse) rsp.b).getData();
                        // Null and empty data both give 203 and leave the previous jobs in place.
                        if (data == null || data.isEmpty()) {
                            resultCode.setValue(Integer.valueOf(203));
                        } else {
                            // Replaces the jobs rather than appending, unlike LoadMoreConsumer.
                            ArrayList jobs = (ArrayList) jobList.a();
                            if (jobs == null) {
                                throw new NullPointerException();
                            }
                            jobs.clear();
                            jobs = (ArrayList) jobList.a();
                            if (jobs == null) {
                                throw new NullPointerException();
                            }
                            jobs.addAll(((JobCollectionResponse) rsp.b).getData());
                            Utils.refreshObserver(jobList);
                            resultCode.setValue(Integer.valueOf(202));
                        }
                    }
                }
            }
        }).a(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                Throwable it = (Throwable) value;
                it.printStackTrace();
                // A request failure ends with 204 but posts no errorMessage.
                resultCode.setValue(Integer.valueOf(204));
            }
        }).b();
        // Added to disposables, so a() releases it along with the rest.
        Utils.addToDisposables(disposable, disposables);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
