package app.company.follow;

import androidx.lifecycle.ViewModel;
import app.company.remote.CompanyDataSource;
import app.follow.remote.FollowDataSource;
import app.android.main.data.user.UserIdsManager;
import app.ui.event.SingleLiveEvent;
import h2.o.o;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

/**
 * State for a company detail screen; the follow, unfollow and company info consumers in this
 * package write into these fields.
 */
public final class CompanyDetailViewModel extends ViewModel {
    public final k2.b.r.a disposables;
    public final FollowDataSource folderRepository;
    public o<CompanyInfoResponse> companyInfo;
    public o<Boolean> hasJob;
    public o<Boolean> isCompanyLoading;
    public o<Boolean> isFollowed;
    public o<Boolean> isFollowedState;
    public o<Boolean> isLoading;
    public o<Boolean> isRequesting;
    public SingleLiveEvent<String> messageText;
    public o<Boolean> showError;
    public final CompanyDataSource companyRepository;
    public final UserIdsManager userIdsManager;

    public CompanyDetailViewModel(CompanyDataSource companyDataSource, FollowDataSource followDataSource, UserIdsManager userIdsManager, int mask) {
        // Bit 4 of the mask selects the shared user id manager
        if ((mask & 4) != 0) {
            userIdsManager = UserIdsManager.Holder.instance;
        }
        // When the bit is clear, the userIdsManager argument is kept exactly as passed.
        this.companyRepository = companyDataSource;
        this.folderRepository = followDataSource;
        this.userIdsManager = userIdsManager;
        this.disposables = new k2.b.r.a();
        this.isLoading = new o<>();
        this.isFollowed = new o<>();
        this.isCompanyLoading = new o<>();
        this.isFollowedState = new o<>();
        this.hasJob = new o<>();
        this.isRequesting = new o<>();
        this.showError = new o<>();
        this.messageText = new SingleLiveEvent<>();
        this.companyInfo = new o<>();
    }

    /**
     * Called by the framework once this ViewModel's owner is gone for good.
     */
    @Override
    public void onCleared() {
        this.disposables.a();
    }
}
