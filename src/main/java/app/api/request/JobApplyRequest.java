/*
 * Holds the FindJobApi that JobApplyRepository sends its requests through. The repository builds
 * it with defaults 1, so api is ApiClient.api, and a null api throws.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class JobApplyRequest {
    public FindJobApi api;

    public JobApplyRequest(FindJobApi api, int defaults) {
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
        }
    }
}
