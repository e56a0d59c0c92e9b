/*
 * Stores the FindJobApi picked at construction: the shared ApiClient.api for an odd defaults, or
 * the given api for an even one. A null pick throws a NullPointerException.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;

public final class FindJobApiProvider {
    public FindJobApi api;

    public FindJobApiProvider(FindJobApi api, int defaults) {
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
