/*
 * Holds the home-phone page's state. Reads go through the api field, whose results
 * HomePhoneSuccess puts into phoneData, and saveHomePhone posts resume_id, area code and number to
 * the saveHomePhone action. The save runs on the io scheduler, publishes to saveResult on the main
 * thread and stays in compositeDisposable until onCleared.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.responseData.BaseResponse;

/** The resume's home phone: reads its area code and number, saves them. */
public final class EditPhoneViewModel extends ViewModel {
    public final HomePhoneApi api = new HomePhoneApi();
    /** The resume part's fields as read (home_phone_area, home_phone). */
    public final MutableLiveData<JsonObject> phoneData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> saveResult = new MutableLiveData<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void saveHomePhone(String resumeId, String area, String number) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", resumeId);
        fields.put("home_phone_area", area);
        fields.put("home_phone", number);
        // The action name is fixed here, unlike the read, whose action comes from the request
        // data. A missing body and a failure both publish the same fallback BaseResponse with a
        // fixed message, so observers get a value for each finished save.
        compositeDisposable.add(ResumePageRequests.form("saveHomePhone", fields)
                .flatMap(body -> ResumePageRequests.api().save(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> saveResult.setValue(response.body() != null ? response.body()
                        : new BaseResponse(true, false, "儲存失敗")),
                        error -> saveResult.setValue(new BaseResponse(true, false, "儲存失敗"))));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
