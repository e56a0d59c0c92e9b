package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.ContentInfoResponse;

/**
 * The resume's contact page: reads the contact fields (mobile, e-mail, home phone, contact time),
 * sends the mobile's code or the e-mail's letter, and saves the edited fields.
 */
public final class ContactViewModel extends ViewModel {
    /** The page's fields as the server sent them. */
    public final MutableLiveData<ContentInfoResponse> resumeData = new MutableLiveData<>();
    /** The step of a verification: 1 code or letter sent, 2 verified, 0 refused. */
    public final MutableLiveData<Integer> verifyState = new MutableLiveData<>();
    /** The server's words on the last verification or save. */
    public String message = "";
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void loadContactInfo(String editApi, String resumeId) {
        Map<String, String> fields = Collections.singletonMap("resume_id", resumeId);
        compositeDisposable.add(ResumePageRequests.form(editApi, fields)
                .flatMap(body -> ResumePageRequests.api().getContentInfo(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.body() != null) {
                        resumeData.setValue(response.body());
                    }
                }, error -> message = String.valueOf(error.getMessage())));
    }

    /** Sends a field's verification (verifyApi, e.g. the mobile's code) for the given value. */
    public void sendVerification(String verifyApi, String fieldName, String value, String resumeId) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(fieldName, value);
        fields.put("resume_id", resumeId);
        compositeDisposable.add(ResumePageRequests.form(verifyApi, fields)
                .flatMap(body -> ResumePageRequests.api().save(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    BaseResponse body = response.body();
                    message = body == null || body.getMessage() == null ? "" : body.getMessage();
                    verifyState.setValue(body != null && body.getSuccess() ? 1 : 0);
                }, error -> {
                    message = String.valueOf(error.getMessage());
                    verifyState.setValue(0);
                }));
    }

    /** Saves the edited fields through the page's save action; answers the server's reply. */
    public io.reactivex.Single<BaseResponse> saveContact(String saveApi, String resumeId, Map<String, String> values) {
        Map<String, String> fields = new LinkedHashMap<>(values);
        fields.put("resume_id", resumeId);
        return ResumePageRequests.form(saveApi, fields)
                .flatMap(body -> ResumePageRequests.api().save(body))
                .map(response -> response.body() != null ? response.body() : new BaseResponse(false, false, ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
