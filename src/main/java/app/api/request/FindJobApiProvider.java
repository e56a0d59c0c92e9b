package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

public final class FindJobApiProvider {
    public FindJobApi api;

    /**
     * Passing 0 for defaults keeps the given api; any odd value replaces it with ApiClient.api.
     */
    public FindJobApiProvider(FindJobApi api, int defaults) {
        // Bit 0 of defaults selects the shared client's api
        if ((defaults & 1) != 0) {
            ApiClient client = ApiClient.INSTANCE;
            api = ApiClient.api;
        }

        if (api == null) {
            l2.r.b.d.a("findJobApi");
            throw null;
        } else {
            this.api = api;
        }
    }
}
