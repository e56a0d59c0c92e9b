/*
 * Holds the job list screen state for one company and loads its jobs page by page through the
 * company repository. loadJobs builds a request from the company id and the next page number and
 * runs it on an IO thread. It reports progress through statusCode while the response fills jobList
 * on the main thread. The consumer classes in this package update the same LiveData fields for
 * page loads and for save or unsave requests.
 */
package app.company.follow;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import app.company.remote.CompanyDataSourceImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.ui.event.SingleLiveEvent;
import app.util.Utils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobListViewModel extends ViewModel {
    public final CompositeDisposable disposables;
    public final FollowDataSourceImpl folderRepository;
    public MutableLiveData<kotlin.Pair<String, Boolean>> followResult;
    public MutableLiveData<Boolean> hasError;
    public MutableLiveData<Boolean> isLoadingPage;
    public SingleLiveEvent<String> messageText;
    // 201 loading, 202 loaded, 203 no data, 204 failed
    public MutableLiveData<Integer> statusCode;
    public MutableLiveData<Boolean> isLogin;
    public MutableLiveData<Boolean> isRequesting;
    /**
     * Starts as an empty ArrayList set in the constructor; consumers cast getValue() to ArrayList
     * and change it in place, so it must stay non-null.
     */
    public final MutableLiveData<ArrayList<JobVacancy>> jobList;
    public final CompanyDataSourceImpl companyRepository;
    /**
     * Starts at 0 and is increased before each loadJobs request, so the first call asks for page
     * 1.
     */
    public int pageCounter;

    public JobListViewModel(CompanyDataSourceImpl companyDataSourceImpl, FollowDataSourceImpl followDataSourceImpl) {
        this.companyRepository = companyDataSourceImpl;
        this.folderRepository = followDataSourceImpl;
        this.disposables = new CompositeDisposable();
        this.statusCode = new MutableLiveData<>();
        // isLogin and isRequesting start at false; the other LiveData fields have no value until
        // first set.
        MutableLiveData<Boolean> loginState = new MutableLiveData<>();
        loginState.setValue(Boolean.valueOf(false));
        this.isLogin = loginState;
        this.isLoadingPage = new MutableLiveData<>();
        this.hasError = new MutableLiveData<>();
        this.messageText = new SingleLiveEvent<>();
        this.followResult = new MutableLiveData<>();
        MutableLiveData<Boolean> requestingState = new MutableLiveData<>();
        requestingState.setValue(Boolean.valueOf(false));
        this.isRequesting = requestingState;
        MutableLiveData oVar = new MutableLiveData<>();
        oVar.setValue(new ArrayList());
        this.jobList = oVar;
    }

    public final void loadJobs(String str) {
        // Pre-increment: with pageCounter at 2, this request asks for page 3 and pageCounter
        // becomes 3.
        int page = ++pageCounter;
        CompanyData companyData = new CompanyData();
        companyData.setCompanyId(str);
        companyData.setPage(String.valueOf(page));
        // subscribeOn moves the call to an IO thread and observeOn brings results to the main
        // thread, where LiveData.setValue must run. doOnSubscribe runs on the calling thread, so
        // loadJobs must be called from the main thread.
        Disposable disposable = companyRepository.fetchCompanyJobs(companyData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable subscription) {
                // 201 is passed on subscribe; a null body sets statusCode to 204.
                statusCode.setValue(Integer.valueOf(201));
            }
        }).doOnSuccess(new Consumer<retrofit2.Response<JobVacancies>>() {
            @Override
            public void accept(retrofit2.Response<JobVacancies> response) {
                JobVacancies jobVacancies = response.body();
                if (jobVacancies != null) {
                    int code;
                    // Mapping to statusCode: a server message gives 204 with the text in
                    // messageText, null or empty data gives 203, and a non-empty list gives 202.
                    if (jobVacancies.getMessage() != null) {
                        messageText.setValue(jobVacancies.getMessage());
                        code = 204;
                    } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                        code = 203;
                    } else {
                        // Each page replaces the list: clearing first means the second call shows
                        // only page 2's jobs, not pages 1 and 2.
                        isLogin.setValue(jobVacancies.isLogin());
                        ((ArrayList) jobList.getValue()).clear();
                        ((ArrayList) jobList.getValue()).addAll(jobVacancies.getData());
                        Utils.refreshObserver(jobList);
                        code = 202;
                    }
                    statusCode.setValue(Integer.valueOf(code));
                } else {
                    statusCode.setValue(Integer.valueOf(204));
                }
            }
        }).subscribe(IgnoreResponseConsumer.instance, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any error from the request ends in 204, the same as a null body.
                statusCode.setValue(Integer.valueOf(204));
            }
        });
        Utils.addTo(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        disposables.clear();
    }
}
