package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.ChatData;
import tw.com.ixralor.model.data.responseData.Chat;

public final class ChatApi {
    public FindJobApi api;

    /**
     * A null chatData ends in throw null. The body carries fixed routing (module message, action
     * getMessages, ver 3), then the member, device and paging fields. The response comes from
     * watchChat.
     */
    public final k2.b.f<x<Chat>> getChatMessages(ChatData chatData) {
        if (chatData == null) {
            l2.r.b.d.a("chatData");
            throw null;
        } else {
            m2.x.a requestBody = new m2.x.a();
            requestBody.a(m2.x.f);
            // Here the routing fields are added before the member fields, whereas LoginApi adds
            // them last.
            requestBody.a("module", "message");
            requestBody.a("action", "getMessages");
            requestBody.a("ver", "3");
            requestBody.a("m_id", chatData.getMId());
            requestBody.a("os_type", chatData.getOsType());
            requestBody.a("login_key", chatData.getLoginKey());
            requestBody.a("device_id", chatData.getDeviceId());
            requestBody.a("id", chatData.getGrounId());
            requestBody.a("job_id", chatData.getJobId());
            requestBody.a("last_message_id", chatData.getLastMessageID());
            requestBody.a("per_page", chatData.getPerPage());
            m2.x body = requestBody.a();
            FindJobApi findJobApi = this.api;
            l2.r.b.d.a(body, "requestBody");
            return findJobApi.watchChat(body);
        }
    }

    public ChatApi(FindJobApi api, int defaults) {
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
