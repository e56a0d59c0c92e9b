package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import k2.b.l;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.LoginData;
import tw.com.ixralor.model.data.responseData.Login;

public final class LoginApi {
    public FindJobApi api;

    /**
     * A null loginData ends in throw null before any field is read. Every other field is copied
     * from loginData as given.
     */
    public final l<x<Login>> login(LoginData loginData) {
        if (loginData == null) {
            l2.r.b.d.a("loginData");
            throw null;
        } else {
            m2.x.a requestBody = new m2.x.a();
            requestBody.a(m2.x.f);
            requestBody.a("os_type", loginData.getOsType());
            requestBody.a("device_id", loginData.getDeviceId());
            requestBody.a("imei", loginData.getIMEI());
            requestBody.a("push_token", loginData.getBrocastId());
            requestBody.a("device_model", loginData.getDeviceModel());
            requestBody.a("device_version", loginData.getOsVersion());
            requestBody.a("app_version", loginData.getAppVersionName());
            requestBody.a("app_vercode", loginData.getAppVersionCode());
            requestBody.a("account", loginData.getAccount());
            requestBody.a("password", loginData.getPassword());
            requestBody.a("m_id", loginData.getMId());
            // The routing values are fixed: module members, action login, ver 1. The response
            // comes from FindJobApi.login.
            requestBody.a("module", "members");
            m2.x body = requestBody.a("action", "login").a("ver", "1").a();
            FindJobApi findJobApi = this.api;
            l2.r.b.d.a(body, "requestBody");
            // api is read only after the body is complete. The constructor left it non-null, but
            // the field is public and can be reassigned.
            return findJobApi.login(body);
        }
    }

    public LoginApi(FindJobApi api, int defaults) {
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
