package viewmodel;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.requestParameter.GetHomePhoneData;

/** The home-phone page's calls: read the resume's home phone (the action and part the centre named). */
public final class HomePhoneApi {
    public Single<JsonObject> getHomePhone(GetHomePhoneData data) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        fields.put("diff_param", data.getDiffParam());
        return ResumePageRequests.form(data.getAction(), fields)
                .flatMap(body -> ResumePageRequests.api().getFields(body))
                .map(response -> response.body() != null ? response.body() : new JsonObject());
    }
}
