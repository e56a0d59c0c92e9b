package app.inquiry.remote;

import m2.x;

import tw.com.ixralor.model.data.account.AccountData;
import tw.com.ixralor.model.data.requestParameter.UpdateChatData;

/**
 * Maps each incoming Long to a request for new messages; the Long's value is only checked for
 * null, never read.
 */
public final class PollingMapper<T, R> implements k2.b.t.d {

    public final PollingTask task;
    public final AccountData accountData;

    @Override // k2.b.t.d
    public Object apply(Object obj) {
        Long l = (Long) obj;
        // A null value throws before task.data is touched.
        if (l == null) {
            l2.r.b.d.a("it");
            throw null;
        }
        // Copy account credentials into the shared task.data on every call, before the form reads
        // them, so each request carries the current values.
        task.data.setDeviceId(accountData.getDeviceId());
        task.data.setLoginKey(accountData.getLoginKey());
        task.data.setMId(accountData.getMId());
        task.data.setOsType(accountData.getOsType());
        q2.a.a.d.a("timer post " + task.data, new Object[0]);
        UpdateChatData data = task.data;
        // 以表單格式組出取得新訊息的請求
        x.a builder = new x.a();
        builder.a(x.f);
        builder.a("module", "message");
        builder.a("action", "getNewMessages");
        builder.a("ver", "3");
        builder.a("m_id", data.getMId());
        builder.a("os_type", data.getOsType());
        builder.a("login_key", data.getLoginKey());
        builder.a("device_id", data.getDeviceId());
        builder.a("id", data.getGrounId());
        builder.a("job_id", data.getJobId());
        builder.a("last_message_id", data.getLastMessageID());
        x requestBody = builder.a();
        k2.b.f flowable = task.repository.chatApi.findJobApi.getNewMessages(requestBody);
        PollingChatMapper mapper = new PollingChatMapper<>(this);
        k2.b.u.b.b.a(mapper, "mapper is null");
        return new k2.b.u.e.c.h<>(flowable, mapper);
    }

    public PollingMapper(PollingTask pollingTask, AccountData accountData) {
        this.task = pollingTask;
        this.accountData = accountData;
    }
}
