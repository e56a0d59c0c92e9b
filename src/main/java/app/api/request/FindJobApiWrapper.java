/*
 * Wraps one FindJobApi, which comes from ApiClient.api if bit 0 of defaults is set and from the
 * argument otherwise. The constructor throws a NullPointerException when the result is null.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class FindJobApiWrapper {
    public FindJobApi api;

    public FindJobApiWrapper(FindJobApi api, int defaults) {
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
