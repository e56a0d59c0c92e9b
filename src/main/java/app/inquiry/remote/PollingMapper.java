/*
 * For each emitted Long, refreshes the polling handler's UpdateChatData with the account
 * credentials, builds a multipart form asking for new chat messages, and returns the API Flowable
 * mapped through PollingChatMapper. Because updateChatData lives on the handler, every call
 * overwrites and reuses one shared object. The Long itself is only null-checked; its value never
 * reaches the request.
 */
package app.inquiry.remote;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import timber.log.Timber;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.UpdateChatData;

public final class PollingMapper<T, R> implements Function {

    public final OnlineInquiryRepositoryImpl.PollingHandler task;
    public final AccountData accountData;

    @Override
    public Object apply(Object obj) {
        Long l = (Long) obj;
        // A null value throws before task.updateChatData is touched.
        if (l == null) {
            Intrinsics.checkNotNullParameter(l, "it");
            throw null;
        }
        // Copy account credentials into the shared task.updateChatData on every call, before the form reads
        // them, so each request carries the current values.
        task.updateChatData.setDeviceId(accountData.getDeviceId());
        task.updateChatData.setLoginKey(accountData.getLoginKey());
        task.updateChatData.setMId(accountData.getMId());
        task.updateChatData.setOsType(accountData.getOsType());
        Timber.d("timer post " + task.updateChatData, new Object[0]);
        UpdateChatData data = task.updateChatData;
        // 以表單格式組出取得新訊息的請求
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("module", "message");
        builder.addFormDataPart("action", "getNewMessages");
        builder.addFormDataPart("ver", "3");
        builder.addFormDataPart("m_id", data.getMId());
        builder.addFormDataPart("os_type", data.getOsType());
        builder.addFormDataPart("login_key", data.getLoginKey());
        builder.addFormDataPart("device_id", data.getDeviceId());
        // The form field id carries the getGrounId value, while job_id and last_message_id come
        // from whatever the shared object holds at this moment.
        builder.addFormDataPart("id", data.getGrounId());
        builder.addFormDataPart("job_id", data.getJobId());
        builder.addFormDataPart("last_message_id", data.getLastMessageID());
        MultipartBody requestBody = builder.build();
        // Each emission of the API Flowable is converted by a PollingChatMapper built with this
        // mapper, which gives it the same task and accountData.
        Flowable flowable = task.repository.remoteDataSource.api.updateChatUpdates(requestBody);
        PollingChatMapper mapper = new PollingChatMapper<>(this);
        return flowable.map(mapper);
    }

    /**
     * accountData stays fixed for this mapper's lifetime, so every call copies credentials from
     * the same instance.
     */
    public PollingMapper(OnlineInquiryRepositoryImpl.PollingHandler pollingTask, AccountData accountData) {
        this.task = pollingTask;
        this.accountData = accountData;
    }
}
