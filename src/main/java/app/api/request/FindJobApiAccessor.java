/*
 * Holds one FindJobApi chosen at construction: ApiClient.api when bit 0 of defaults is set,
 * otherwise the passed api. A null choice throws a NullPointerException.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class FindJobApiAccessor {
    public FindJobApi api;

    public FindJobApiAccessor(FindJobApi api, int defaults) {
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
