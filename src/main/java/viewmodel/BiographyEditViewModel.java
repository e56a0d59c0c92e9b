/*
 * Loads and saves one biography part of a resume. Each call builds a form with
 * ResumePageRequests.form for the API action named in the caller's data, then sends it to the
 * matching biography endpoint. Work runs on the io scheduler and results arrive on the main
 * thread: load fills editData and save fills saveResult. Both subscriptions stay in
 * compositeDisposable until onCleared.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.requestParameter.BiographyEditData;
import tw.com.ixralor.model.data.requestParameter.SaveBiographyEditData;
import tw.com.ixralor.model.data.responseData.BiographyEditResponse;
import tw.com.ixralor.model.data.responseData.SaveBiographyResponse;

/** One biography part: its text as kept, and saving the edited text through the part's save action. */
public final class BiographyEditViewModel extends ViewModel {
    /**
     * Each load that finishes sets a value here. When the reply had no body or the request failed,
     * that value is an empty BiographyEditResponse, so observers get something on failure too.
     */
    public final MutableLiveData<BiographyEditResponse> editData = new MutableLiveData<>();
    public final MutableLiveData<SaveBiographyResponse> saveResult = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void load(BiographyEditData data) {
        // LinkedHashMap keeps the fields in the order they are put, resume_id before diff_param.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        fields.put("diff_param", data.getDiffParam());
        compositeDisposable.add(ResumePageRequests.form(data.getApiAction(), fields)
                .flatMap(body -> ResumePageRequests.api().getBiographyEdit(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> editData.setValue(response.body() != null ? response.body() : new BiographyEditResponse()),
                        error -> editData.setValue(new BiographyEditResponse())));
    }

    public void save(SaveBiographyEditData data) {
        // This is the same form as load with content added. A missing body or a failure publishes
        // an empty SaveBiographyResponse rather than nothing.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        fields.put("diff_param", data.getDiffParam());
        fields.put("content", data.getContent());
        compositeDisposable.add(ResumePageRequests.form(data.getApiaction(), fields)
                .flatMap(body -> ResumePageRequests.api().saveBiography(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> saveResult.setValue(response.body() != null ? response.body() : new SaveBiographyResponse()),
                        error -> saveResult.setValue(new SaveBiographyResponse())));
    }

    @Override
    protected void onCleared() {
        // Disposes a pending load or save so neither writes into LiveData once the ViewModel is
        // cleared.
        compositeDisposable.clear();
    }
}
