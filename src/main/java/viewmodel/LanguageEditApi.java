/*
 * Builds the language page's read form from the request's action, resume id and diff parameter,
 * and posts it through ResumePageRequests. A reply with no body is mapped to an empty
 * LanguageEditResponse, so subscribers get an object rather than a null.
 */
package viewmodel;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import tw.com.ixralor.model.data.requestParameter.LanguageEditData;
import tw.com.ixralor.model.data.responseData.LanguageEditResponse;

/** The language page's read: the item's form (options and values) by action and item. */
public final class LanguageEditApi {
    public Single<LanguageEditResponse> fetchLanguageEdit(LanguageEditData data) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("resume_id", data.getResumeID());
        fields.put("diff_param", data.getDiffParam());
        return ResumePageRequests.form(data.getApiAction(), fields)
                .flatMap(body -> ResumePageRequests.api().getLanguageEdit(body))
                .map(response -> response.body() != null ? response.body() : new LanguageEditResponse());
    }
}
