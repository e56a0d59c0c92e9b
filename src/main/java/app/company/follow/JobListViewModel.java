package app.company.follow;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import app.company.remote.CompanyDataSourceImpl;
import app.follow.remote.FollowDataSourceImpl;
import app.ui.event.SingleLiveEvent;
import h2.o.o;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.model.data.responseData.JobVacancies;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class JobListViewModel extends ViewModel {
    public final k2.b.r.a disposables;
    public final FollowDataSourceImpl folderRepository;
    public o<l2.g<String, Boolean>> followResult;
    public o<Boolean> hasError;
    public o<Boolean> isLoadingPage;
    public SingleLiveEvent<String> messageText;
    // 201 loading, 202 loaded, 203 no data, 204 failed
    public o<Integer> statusCode;
    public o<Boolean> isLogin;
    public o<Boolean> isRequesting;
    public final o<ArrayList<JobVacancy>> jobList;
    public final CompanyDataSourceImpl companyRepository;
    /**
     * Pages requested so far; loadJobs increments it before each request, so the first request
     * asks for page 1.
     */
    public int pageCounter;

    public JobListViewModel(CompanyDataSourceImpl companyDataSourceImpl, FollowDataSourceImpl followDataSourceImpl) {
        this.companyRepository = companyDataSourceImpl;
        this.folderRepository = followDataSourceImpl;
        this.disposables = new k2.b.r.a();
        this.statusCode = new o<>();
        // isLogin and isRequesting start false, so they hold a value before any request completes.
        o<Boolean> loginState = new o<>();
        loginState.b(Boolean.valueOf(false));
        this.isLogin = loginState;
        this.isLoadingPage = new o<>();
        this.hasError = new o<>();
        this.messageText = new SingleLiveEvent<>();
        this.followResult = new o<>();
        o<Boolean> requestingState = new o<>();
        requestingState.b(Boolean.valueOf(false));
        this.isRequesting = requestingState;
        // Seeded with an empty ArrayList because the result handlers cast its value to ArrayList
        // and change it in place.
        o oVar = new o<>();
        oVar.b(new ArrayList());
        this.jobList = oVar;
    }

    public final void loadJobs(String str) {
        // Advances even if the request later fails, so a retry asks for the next page: calls one
        // and two send "1" and "2".
        int page = ++pageCounter;
        CompanyData companyData = new CompanyData(null, null, null, null, null, str, String.valueOf(page), null, 159, null);
        Disposable disposable = companyRepository.fetchCompanyJobs(companyData).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable subscription) {
                // 201 is passed on subscribe; a null body leaves statusCode at 201.
                statusCode.b(Integer.valueOf(201));
            }
        }).c(new Consumer<p2.x<JobVacancies>>() {
            @Override
            public void accept(p2.x<JobVacancies> response) {
                JobVacancies jobVacancies = response.b;
                if (jobVacancies != null) {
                    int code;
                    if (jobVacancies.getMessage() != null) {
                        messageText.b(jobVacancies.getMessage());
                        code = 204;
                    } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                        code = 203;
                    } else {
                        // The list is cleared before the new rows are added, so each page replaces
                        // the previous one rather than extending it.
                        isLogin.b(jobVacancies.isLogin());
                        ((ArrayList) jobList.a()).clear();
                        ((ArrayList) jobList.a()).addAll(jobVacancies.getData());
                        i2.e.b.n.d.a(jobList);
                        code = 202;
                    }
                    statusCode.b(Integer.valueOf(code));
                }
            }
        }).a(IgnoreResponseConsumer.instance, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any error maps to 204, the same code used when the body carries a message.
                statusCode.b(Integer.valueOf(204));
            }
        });
        i2.e.b.n.d.a(disposable, this.disposables);
    }

    @Override
    public void onCleared() {
        disposables.a();
    }
}
