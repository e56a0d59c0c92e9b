/*
 * Posts the device's os type, device id and app version as a multipart form to the server's
 * checkMenu action and returns the Single from FindJobApi.getAppMenu. The constructor chooses the
 * FindJobApi once.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.CheckMenuData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class CheckMenuApi {
    public FindJobApi api;

    /**
     * A null checkMenuData throws a NullPointerException. Otherwise the three device parts come
     * from it, while module, action and ver are fixed; the last two are chained onto the builder
     * just before build.
     */
    public final Single<Response<CheckAppMenu>> checkMenu(CheckMenuData checkMenuData) {
        if (checkMenuData == null) {
            Intrinsics.checkNotNullParameter(checkMenuData, "checkMenuData");
            throw null;
        } else {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            requestBody.addFormDataPart("os_type", checkMenuData.getOs_type());
            requestBody.addFormDataPart("device_id", checkMenuData.getDevice_id());
            requestBody.addFormDataPart("app_version", checkMenuData.getApp_version());
            requestBody.addFormDataPart("module", "other");
            MultipartBody body = requestBody.addFormDataPart("action", "checkMenu").addFormDataPart("ver", "2").build();
            FindJobApi findJobApi = this.api;
            Intrinsics.checkNotNullExpressionValue(body, "requestBody");
            return findJobApi.getAppMenu(body);
        }
    }

    /**
     * defaults 1 swaps in ApiClient.api for the argument, and a null api after that choice throws.
     */
    public CheckMenuApi(FindJobApi api, int defaults) {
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
