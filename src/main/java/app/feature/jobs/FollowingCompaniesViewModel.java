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
 * subscriptions live in disposables until a() clears them.
 */
public final class FollowingCompaniesViewModel extends ViewModel {

    public final k2.b.r.a disposables;
    public final FolderData folderData;
    /* Request status: 201 started, 202 loaded, 203 empty, 204 failed. */
    public MutableLiveData<Integer> networkState;
    public MutableLiveData<LoadState> loadState;
    public MutableLiveData<Boolean> foldersEmpty;
    public boolean loading;
    public final FollowDataSource folderRepository;
    public MutableLiveData<Boolean> isRefreshing;
    public MutableLiveData<Boolean> loadMoreFailed;
    public SingleLiveEvent<String> messageEvent;
    public MutableLiveData<ArrayList<FollowingCompaniesFolder>> folders;
    public MutableLiveData<ArrayList<FollowingCompanyData>> companies;

    public FollowingCompaniesViewModel(FollowDataSource followDataSource) {
        this.folderRepository = followDataSource;
        this.disposables = new k2.b.r.a();
        this.folderData = new FolderData(null, null, null, null, null, null, "1", null, 191, null);
        this.networkState = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.foldersEmpty = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.loadMoreFailed = new MutableLiveData<>();
        this.messageEvent = new SingleLiveEvent<>();
        MutableLiveData<ArrayList<FollowingCompaniesFolder>> folderLiveData = new MutableLiveData<>();
        folderLiveData.setValue(new ArrayList());
        this.folders = folderLiveData;
        MutableLiveData<ArrayList<FollowingCompanyData>> companyLiveData = new MutableLiveData<>();
        companyLiveData.setValue(new ArrayList());
        this.companies = companyLiveData;
        // loadState starts at NONE, so observers see a defined state before any load.
        this.loadState.setValue(LoadState.NONE);
    }

    /**
     * Loads folders and companies. The first callback posts 201; networkState then ends at 202
     * with companies, 203 for null or empty data, or 204 on a message or an error. Folders are
     * replaced even when 203 follows.
     */
    public final void fetchFollowingCompanies() {
        k2.b.r.b disposable = this.folderRepository.getFollowingCompanies(this.folderData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                FollowingCompaniesViewModel.this.networkState.setValue(Integer.valueOf(201));
            }
        }).c(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                FollowingCompaniesResponse response = (FollowingCompaniesResponse) ((p2.x) value).b;
                if (response != null) {
                    q2.a.a.d.a("followingCompaniesResponse: %s", new Object[]{response.toString()});
                    MutableLiveData<Integer> state;
                    int code;
                    // A message response touches neither folders nor companies.
                    if (response.getMessage() != null) {
                        FollowingCompaniesViewModel.this.messageEvent.b(response.getMessage());
                        state = FollowingCompaniesViewModel.this.networkState;
                        code = 204;
                    } else {
                        // getFolders() must be non-null here. foldersEmpty is set before the list
                        // is filled because the first-folder selection below reads it back.
                        FollowingCompaniesViewModel.this.foldersEmpty.setValue(Boolean.valueOf(response.getFolders().isEmpty()));
                        ArrayList<FollowingCompaniesFolder> folderList = FollowingCompaniesViewModel.this.folders.getValue();
                        if (folderList == null) {
                            l2.r.b.d.a();
                            throw null;
                        }
                        folderList.clear();
                        folderList = FollowingCompaniesViewModel.this.folders.getValue();
                        if (folderList == null) {
                            l2.r.b.d.a();
                            throw null;
                        }
                        folderList.addAll(response.getFolders());
                        // Select the first folder when there is one.
                        if (l2.r.b.d.a(FollowingCompaniesViewModel.this.foldersEmpty.getValue(), Boolean.valueOf(false))) {
                            folderList = FollowingCompaniesViewModel.this.folders.getValue();
                            if (folderList == null) {
                                l2.r.b.d.a();
                                throw null;
                            }
                            // Index 0 exists because foldersEmpty was false.
                            folderList.get(0).setSelected(true);
                        }
                        i2.e.b.n.d.a(FollowingCompaniesViewModel.this.folders);
                        Collection data = response.getData();
                        // With null or empty data, companies keep the previous load's contents and
                        // only networkState changes, to 203.
                        if (data == null || data.isEmpty()) {
                            state = FollowingCompaniesViewModel.this.networkState;
                            code = 203;
                        } else {
                            ArrayList<FollowingCompanyData> companyList = FollowingCompaniesViewModel.this.companies.getValue();
                            if (companyList == null) {
                                l2.r.b.d.a();
                                throw null;
                            }
                            // Clear then addAll replaces the contents while keeping the same
                            // ArrayList.
                            companyList.clear();
                            companyList = FollowingCompaniesViewModel.this.companies.getValue();
                            if (companyList == null) {
                                l2.r.b.d.a();
                                throw null;
                            }
                            companyList.addAll(response.getData());
                            i2.e.b.n.d.a(FollowingCompaniesViewModel.this.companies);
                            state = FollowingCompaniesViewModel.this.networkState;
                            code = 202;
                        }
                    }
                    state.setValue(Integer.valueOf(code));
                }
            }
        }).a(new k2.b.t.c_2() {
            @Override
            public void a(Object value) {
                ((Throwable) value).printStackTrace();
                FollowingCompaniesViewModel.this.networkState.setValue(Integer.valueOf(204));
            }
        }).b();
        l2.r.b.d.a(disposable, "folderRepository.getFoll\u2026\n            .subscribe()");
        i2.e.b.n.d.a(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
