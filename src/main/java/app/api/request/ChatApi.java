/*
 * Builds a multipart form that asks the server for a page of chat messages and passes it to
 * FindJobApi.watchChat, returning the Flowable that call gives back. The constructor fixes the
 * FindJobApi once, and getChatMessages reads that field on every call.
 */
package app.api.request;

import app.api.ApiClient;
import app.api.FindJobApi;

import io.reactivex.Flowable;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.ChatData;
import tw.com.ixralor.model.data.responseData.Chat;

public final class ChatApi {
    public FindJobApi api;

    /**
     * A null chatData throws a NullPointerException from checkNotNullParameter before any form is
     * built. Otherwise each part except the fixed module, action and ver comes from chatData.
     */
    public final Flowable<Response<Chat>> getChatMessages(ChatData chatData) {
        if (chatData == null) {
            Intrinsics.checkNotNullParameter(chatData, "chatData");
            throw null;
        } else {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            requestBody.addFormDataPart("module", "message");
            requestBody.addFormDataPart("action", "getMessages");
            requestBody.addFormDataPart("ver", "3");
            requestBody.addFormDataPart("m_id", chatData.getMId());
            requestBody.addFormDataPart("os_type", chatData.getOsType());
            requestBody.addFormDataPart("login_key", chatData.getLoginKey());
            requestBody.addFormDataPart("device_id", chatData.getDeviceId());
            requestBody.addFormDataPart("id", chatData.getGrounId());
            requestBody.addFormDataPart("job_id", chatData.getJobId());
            // Paging depends only on last_message_id and per_page in chatData, because this class
            // keeps no cursor of its own.
            requestBody.addFormDataPart("last_message_id", chatData.getLastMessageID());
            requestBody.addFormDataPart("per_page", chatData.getPerPage());
            MultipartBody body = requestBody.build();
            FindJobApi findJobApi = this.api;
            Intrinsics.checkNotNullExpressionValue(body, "requestBody");
            return findJobApi.watchChat(body);
        }
    }

    /**
     * With defaults 1 the argument is ignored and ApiClient.api is used; with defaults 0 the
     * argument is kept. A null result throws, so api is non-null once construction ends.
     */
    public ChatApi(FindJobApi api, int defaults) {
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
