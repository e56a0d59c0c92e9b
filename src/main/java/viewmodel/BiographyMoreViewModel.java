/*
 * Reads the list of a resume's biography parts through the edit action the caller passes, with
 * only resume_id in the form. A reply counts as accepted when its result is the string "true" or
 * "1"; then its parts go to itemsData, and otherwise stateData gets a fixed failure text. The
 * request runs on the io scheduler, reports on the main thread and is disposed in onCleared.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import tw.com.ixralor.model.data.responseData.ResumeBiographyResponse;

/** The resume's biography parts (Chinese, English …), each with its edit action. */
public final class BiographyMoreViewModel extends ViewModel {
    public final MutableLiveData<List<ResumeBiographyResponse.ResumeContent>> itemsData = new MutableLiveData<>();
    /** The words of a refused or failed read. */
    public final MutableLiveData<String> stateData = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void fetchBiography(String editApi, String resumeId) {
        compositeDisposable.add(ResumePageRequests.form(editApi, Collections.singletonMap("resume_id", resumeId))
                .flatMap(body -> ResumePageRequests.api().getBiography(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ResumeBiographyResponse body = response.body();
                    // Both spellings are accepted: a result of "1" passes, while "0" or "false"
                    // falls to the failure branch.
                    if (body != null && (body.getResult().equals("true") || body.getResult().equals("1"))) {
                        itemsData.setValue(body.getReData().getResume_content());
                    } else {
                        // A refusal and a network error post the same text, so the page cannot
                        // tell them apart.
                        stateData.setValue("讀取失敗");
                    }
                }, error -> stateData.setValue("讀取失敗")));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
