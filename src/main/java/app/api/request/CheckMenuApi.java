package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import k2.b.l;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.CheckMenuData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class CheckMenuApi {
    public FindJobApi api;

    /**
     * Only os_type, device_id and app_version are taken from checkMenuData; no m_id or login_key
     * is sent. A null argument ends in throw null.
     */
    public final l<x<CheckAppMenu>> checkMenu(CheckMenuData checkMenuData) {
        if (checkMenuData == null) {
            l2.r.b.d.a("checkMenuData");
            throw null;
        } else {
            m2.x.a requestBody = new m2.x.a();
            requestBody.a(m2.x.f);
            requestBody.a("os_type", checkMenuData.getOs_type());
            requestBody.a("device_id", checkMenuData.getDevice_id());
            requestBody.a("app_version", checkMenuData.getApp_version());
            requestBody.a("module", "other");
            // Routing is module other, action checkMenu, ver 2. The CheckAppMenu response comes
            // from getAppMenu.
            m2.x body = requestBody.a("action", "checkMenu").a("ver", "2").a();
            FindJobApi findJobApi = this.api;
            l2.r.b.d.a(body, "requestBody");
            return findJobApi.getAppMenu(body);
        }
    }

    public CheckMenuApi(FindJobApi api, int defaults) {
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
