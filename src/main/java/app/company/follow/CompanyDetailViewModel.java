/*
 * Holds the observable state of a company detail screen: loading and requesting flags, error and
 * message signals, follow state, job availability and the fetched company info. The consumer
 * classes in this package write these fields from RxJava callbacks. The follow and unfollow
 * consumers also change the follow id list kept by userIdsManager. Each field starts with no value
 * until a consumer sets it, and onCleared clears the disposables container.
 */
package app.company.follow;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;
import app.company.remote.CompanyDataSource;
import app.follow.remote.FollowDataSource;
import app.version2.CheckVersionManager;
import app.ui.event.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

public final class CompanyDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final FollowDataSource folderRepository;
    public MutableLiveData<CompanyInfoResponse> companyInfo;
    public MutableLiveData<Boolean> hasJob;
    public MutableLiveData<Boolean> isCompanyLoading;
    public MutableLiveData<Boolean> isFollowed;
    public MutableLiveData<Boolean> isFollowedState;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isRequesting;
    public SingleLiveEvent<String> messageText;
    public MutableLiveData<Boolean> showError;
    public final CompanyDataSource companyRepository;
    public final CheckVersionManager userIdsManager;

    /**
     * When mask has the 4 bit set, for example 5 (binary 101), the userIdsManager argument is
     * replaced by the shared instance; a mask of 3 keeps the argument. The swap must come before
     * the field is assigned below.
     */
    public CompanyDetailViewModel(CompanyDataSource companyDataSource, FollowDataSource followDataSource, CheckVersionManager userIdsManager, int mask) {
        // Bit 4 of the mask selects the shared user id manager
        if ((mask & 4) != 0) {
            userIdsManager = CheckVersionManager.Holder.instance;
        }
        this.companyRepository = companyDataSource;
        this.folderRepository = followDataSource;
        this.userIdsManager = userIdsManager;
        this.disposables = new CompositeDisposable();
        this.isLoading = new MutableLiveData<>();
        this.isFollowed = new MutableLiveData<>();
        this.isCompanyLoading = new MutableLiveData<>();
        this.isFollowedState = new MutableLiveData<>();
        this.hasJob = new MutableLiveData<>();
        this.isRequesting = new MutableLiveData<>();
        this.showError = new MutableLiveData<>();
        this.messageText = new SingleLiveEvent<>();
        this.companyInfo = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
