/*
 * Keeps a single FindJobApi, taken from ApiClient.api when defaults has bit 0 set and from the
 * argument otherwise. Construction throws a NullPointerException when that choice is null.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class FindJobApiHolder {
    public FindJobApi api;

    public FindJobApiHolder(FindJobApi api, int defaults) {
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
