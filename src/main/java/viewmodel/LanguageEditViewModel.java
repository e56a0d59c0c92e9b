package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;

/** One language (or dialect) of the resume: its form, saving it, deleting it. */
public final class LanguageEditViewModel extends ViewModel {
    public final LanguageEditApi apiService = new LanguageEditApi();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** The item's form: its rows with their options and values, and its save and delete actions. */
    public final MutableLiveData<LanguageEditResponse> languageOptions = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> editResult = new MutableLiveData<>();

    /** Sends the form's save or delete action ("action:item") with the picked values. */
    public void submit(String api, String resumeId, Map<String, String> values) {
        String[] parts = api.split(":", 2);
        Map<String, String> fields = new LinkedHashMap<>(values);
        fields.put("resume_id", resumeId);
        fields.put("diff_param", parts.length > 1 ? parts[1] : "");
        compositeDisposable.add(ResumePageRequests.form(parts[0], fields)
                .flatMap(body -> ResumePageRequests.api().save(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> editResult.setValue(response.body() != null ? response.body()
                        : new BaseResponse(true, false, "儲存失敗")),
                        error -> message.setValue("儲存失敗")));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
