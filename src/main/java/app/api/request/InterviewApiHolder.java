/*
 * Holds one FindJobApi plus the fixed category "interview". The api comes from ApiClient.api when
 * bit 0 of defaults is set and from the argument otherwise, and a null api throws a
 * NullPointerException.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class InterviewApiHolder {
    public FindJobApi api;
    public final String category;

    public InterviewApiHolder(FindJobApi api, int defaults) {
        // Bit 0 of defaults selects the shared client's api
        if ((defaults & 1) != 0) {
            ApiClient client = ApiClient.INSTANCE;
            api = ApiClient.api;
        }

        if (api == null) {
            Intrinsics.checkNotNullParameter(api, "findJobApi");
            throw null;
        } else {
            this.api = api;
            this.category = "interview";
        }
    }
}
