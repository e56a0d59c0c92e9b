package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import kotlin.jvm.internal.Intrinsics;
import app.url.UrlConfig;

public final class DefaultApiHolder {
    public static final DefaultApiHolder shared = null;
    public FindJobApi api;

    static {
        UrlConfig config = UrlConfig.Holder.INSTANCE;
    }

    public DefaultApiHolder(FindJobApi api, int defaults) {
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

    public static final class Companion {
        public static final Companion instance = null;
        /**
         * Built with bit 0 set, so it holds ApiClient.api. If that is null when Companion is
         * initialized, the initialization fails.
         */
        public static final DefaultApiHolder defaultInstance = new DefaultApiHolder(null, 1);
    }
}
