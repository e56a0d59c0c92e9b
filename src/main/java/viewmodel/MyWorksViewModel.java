/*
 * Deletes an uploaded work by splitting its row's delete API string into an action and an item,
 * then posting both with the resume id through the shared save endpoint. Both a body-less reply
 * and a thrown error become a failure BaseResponse in deleteResult, so the screen observes one
 * LiveData for every outcome.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/** A work of the resume (an uploaded file): deleting it through the delete action its row named. */
public final class MyWorksViewModel extends ViewModel {
    public final MutableLiveData<BaseResponse> deleteResult = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** deleteApi is "action:item" (the item the server keeps the work under). */
    public void deleteWork(String deleteApi, String resumeId) {
        // With a limit of 2, any further colons stay in the item. With no colon, as in "delWork",
        // parts[0] is the whole string and the item is sent empty.
        String[] parts = deleteApi.split(":", 2);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", resumeId);
        fields.put("item", parts.length > 1 ? parts[1] : "");
        compositeDisposable.add(ResumePageRequests.form(parts[0], fields)
                .flatMap(body -> ResumePageRequests.api().save(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> deleteResult.setValue(response.body() != null ? response.body()
                        : new BaseResponse(true, false, "刪除失敗")),
                        error -> deleteResult.setValue(new BaseResponse(true, false, "刪除失敗"))));
    }

    @Override
    protected void onCleared() {
        // Disposes any pending delete, so no result is posted after the ViewModel is gone.
        compositeDisposable.clear();
    }
}
