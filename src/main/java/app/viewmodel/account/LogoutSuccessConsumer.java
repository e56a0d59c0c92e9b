package app.viewmodel.account;

import p2.x;

import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class LogoutSuccessConsumer<T> implements k2.b.t.c_2 {
    @Override
    public void a(Object response) {
        // A non-null body is posted to baseResponseLiveData and logged. A null body does nothing.
        BaseResponse baseResponse = (BaseResponse) ((x) response).b;
        if (baseResponse != null) {
            owner.baseResponseLiveData.b(baseResponse);
            q2.a.a.d.a("logout " + baseResponse, new Object[0]);
        }

    }

    public LogoutSuccessConsumer(AccountViewModel owner) {
        this.owner = owner;
    }

    public final AccountViewModel owner;
}
