/*
 * Turns the device, app and credential fields of a LoginData into a multipart form for the members
 * login action and returns the Single from FindJobApi.login. The constructor picks the FindJobApi
 * once. login reads that field on every call and adds only the fixed routing parts of its own.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.Login;

public final class LoginApi {
    public FindJobApi api;

    /**
     * A null loginData throws a NullPointerException before anything is built. The form carries
     * eleven parts from loginData plus module, action and ver.
     */
    public final Single<Response<Login>> login(LoginData loginData) {
        if (loginData == null) {
            Intrinsics.checkNotNullParameter(loginData, "loginData");
            throw null;
        } else {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            requestBody.addFormDataPart("os_type", loginData.getOsType());
            requestBody.addFormDataPart("device_id", loginData.getDeviceId());
            requestBody.addFormDataPart("imei", loginData.getIMEI());
            // The value from getBrocastId is sent under the key push_token.
            requestBody.addFormDataPart("push_token", loginData.getBrocastId());
            requestBody.addFormDataPart("device_model", loginData.getDeviceModel());
            requestBody.addFormDataPart("device_version", loginData.getOsVersion());
            requestBody.addFormDataPart("app_version", loginData.getAppVersionName());
            requestBody.addFormDataPart("app_vercode", loginData.getAppVersionCode());
            requestBody.addFormDataPart("account", loginData.getAccount());
            requestBody.addFormDataPart("password", loginData.getPassword());
            requestBody.addFormDataPart("m_id", loginData.getMId());
            requestBody.addFormDataPart("module", "members");
            MultipartBody body = requestBody.addFormDataPart("action", "login").addFormDataPart("ver", "1").build();
            FindJobApi findJobApi = this.api;
            Intrinsics.checkNotNullExpressionValue(body, "requestBody");
            return findJobApi.login(body);
        }
    }

    /**
     * defaults 1 replaces the argument with ApiClient.api. A null api after that throws, so a new
     * LoginApi always holds a non-null api.
     */
    public LoginApi(FindJobApi api, int defaults) {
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
