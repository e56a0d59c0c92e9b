/*
 * Builds the skill page's two form posts to the resume module and unwraps their replies. Each
 * method puts the resume id into an ordered field map, passes it to ResumePageRequests.form with
 * an action, and chains the form body into one ResumePageRequests.api() call.
 */
package viewmodel;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;
import tw.com.ixralor.model.data.requestParameter.RecommendSkillsData;
import tw.com.ixralor.model.data.requestParameter.SkillExpertiseData;
import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;

/** The skill page's calls to the resume module: a section's fields ("action:diff_param") and the skills recommended for the resume. */
public final class SkillExpertiseApi {

    public Single<SkillExpertiseResponse> postSkillExpertise(SkillExpertiseData data) {
        // The split happens at most once, so "act:a:b" gives the action "act" and the diff_param
        // "a:b". With no colon, api[0] is the whole string and diff_param comes from getDiffParam.
        String[] api = data.getApiAction().split(":", 2);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        fields.put("diff_param", api.length > 1 ? api[1] : data.getDiffParam());
        return ResumePageRequests.form(api[0], fields)
                .flatMap(body -> ResumePageRequests.api().getSkillExpertise(body))
                .map(response -> response.body() != null ? response.body() : new SkillExpertiseResponse());
    }

    public Single<Response<JsonObject>> postRecommendSkills(RecommendSkillsData data) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        return ResumePageRequests.form(data.getAction(), fields).flatMap(body -> ResumePageRequests.api().getFields(body));
    }
}
