package app.data.member.remote;

import k2.b.m;
import kotlin.jvm.internal.Intrinsics;
import k2.b.o;

import m2.b0;
import m2.f0;
import m2.z;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

/**
 * Stands in for the menu request: every subscriber gets this same menu object, never a network
 * reply.
 */
public final class StubMenuSource<T> implements o<Response<CheckAppMenu>> {

    public final CheckAppMenu menu;

    // Emits the given menu wrapped in a fake successful HTTP response
    @Override
    public final void a(m<Response<CheckAppMenu>> it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        CheckAppMenu body = menu;
        // Code 200 and a placeholder local request give the wrapped body a successful-looking
        // reply.
        f0.a responseBuilder = new f0.a();
        responseBuilder.c = 200;
        responseBuilder.d = "OK";
        responseBuilder.b = z.HTTP_1_1;
        b0.a requestBuilder = new b0.a();
        requestBuilder.a("http://localhost/");
        responseBuilder.a_4 = requestBuilder.a();
        Response response = x.a(body, responseBuilder.a());
        it.a(response);
    }

    public StubMenuSource(CheckAppMenu menu) {
        this.menu = menu;
    }

}
