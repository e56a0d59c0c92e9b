package app.data.member.remote;

import k2.b.m;
import k2.b.o;

import m2.b0;
import m2.f0;
import m2.z;

import p2.x;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

/**
 * Stands in for the menu request: every subscriber gets this same menu object, never a network
 * reply.
 */
public final class StubMenuSource<T> implements o<x<CheckAppMenu>> {

    public final CheckAppMenu menu;

    // Emits the given menu wrapped in a fake successful HTTP response
    @Override
    public final void a(m<x<CheckAppMenu>> it) {
        if (it == null) {
            l2.r.b.d.a("it");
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
        x response = x.a(body, responseBuilder.a());
        it.a(response);
    }

    public StubMenuSource(CheckAppMenu menu) {
        this.menu = menu;
    }

}
