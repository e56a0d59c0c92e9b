package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.requestParameter.GetResumeOtherAddData;
import tw.com.ixralor.model.data.responseData.GetResumeOtherAddResponse;

/** The condition items that can be added to a resume (each with the edit action that opens it). */
public final class ResumeOtherAddViewModel extends ViewModel {
    public final Api api = new Api();
    public final MutableLiveData<ArrayList<GetResumeOtherAddResponse.ResumeData>> listData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Reads the list through the action the page was opened with. */
    public static final class Api {
        public Single<GetResumeOtherAddResponse> getResumeOtherAdd(GetResumeOtherAddData data) {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("resume_id", data.getResumeID());
            fields.put("diff_param", data.getApiName());
            return ResumePageRequests.form(data.getAction(), fields)
                    .flatMap(body -> ResumePageRequests.api().getResumeOtherAdd(body))
                    .map(response -> response.body() != null ? response.body() : new GetResumeOtherAddResponse());
        }
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
