/*
 * Holds the skill page's state and runs its load and save requests. A load goes through
 * SkillExpertiseApi, and its result ends in resumeContent or errorMessage through the two
 * callbacks. A save builds its own form and posts it through ResumePageRequests, then splits the
 * JSON reply into per-field messages and a saveResult. Every subscription is added to
 * compositeDisposable, which onCleared clears.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.com.ixralor.model.data.requestParameter.SkillExpertiseData;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;

/** ResumeSkillExpertise's data: the page's sections, the recommended skills, a save's reply and its per-field messages, errors. */
public final class SkillExpertiseViewModel extends ViewModel {
    public final SkillExpertiseApi apiService = new SkillExpertiseApi();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<SkillExpertiseResponse> resumeContent = new MutableLiveData<>();
    public final MutableLiveData<List<String>> recommendSkills = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Map<String, String>> resumeField = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public void loadSkillExpertise(String editApi, String resumeId) {
        // postSkillExpertise splits editApi into an action and a diff_param. Results are observed
        // on the main thread because the callbacks use setValue.
        compositeDisposable.add(apiService.postSkillExpertise(new SkillExpertiseData("", "", "", editApi, "", resumeId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SkillExpertiseSuccessCallback(this), SkillExpertiseErrorCallback.INSTANCE));
    }

    /** Saves the fields through the page's save action ("action:diff_param"). */
    public void save(String saveApi, String resumeId, Map<String, String> values) {
        String[] api = saveApi.split(":", 2);
        // values is copied first, so resume_id and diff_param overwrite any keys of the same name
        // that the caller passed.
        Map<String, String> fields = new LinkedHashMap<>(values);
        fields.put("resume_id", resumeId);
        // When saveApi has no colon, the whole string is the action and diff_param is sent empty.
        fields.put("diff_param", api.length > 1 ? api[1] : "");
        compositeDisposable.add(ResumePageRequests.form(api[0], fields)
                .flatMap(body -> ResumePageRequests.api().getFields(body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    com.google.gson.JsonObject body = response.body();
                    if (body == null) {
                        errorMessage.setValue("儲存失敗");
                        return;
                    }
                    // messages is read only when it is a JSON object. Each value goes through
                    // getAsString, so {"skill":"x"} becomes the map skill → x.
                    if (body.has("messages") && body.get("messages").isJsonObject()) {
                        Map<String, String> messages = new LinkedHashMap<>();
                        body.getAsJsonObject("messages").entrySet().forEach(e -> messages.put(e.getKey(), e.getValue().getAsString()));
                        resumeField.setValue(messages);
                    }
                    // resumeField is set before saveResult, so an observer of saveResult already
                    // sees the field messages. success is false when the key is absent, and
                    // message defaults to empty.
                    saveResult.setValue(new BaseResponse(true, body.has("success") && body.get("success").getAsBoolean(),
                            body.has("message") ? body.get("message").getAsString() : ""));
                }, error -> errorMessage.setValue("儲存失敗")));
    }

    @Override
    protected void onCleared() {
        // Clearing disposes any request still running, so its subscriber no longer writes to this
        // view model's LiveData.
        compositeDisposable.clear();
    }
}
