/*
 * Acts as the body of a Single that, on each subscription, emits a Retrofit Response wrapping the
 * menu passed to the constructor. The response is built locally with status 200, so no server is
 * contacted.
 */
package app.data.member.remote;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import okhttp3.Protocol;
import okhttp3.Request;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

public final class StubMenuSource<T> implements SingleOnSubscribe<Response<CheckAppMenu>> {

    public final CheckAppMenu menu;

    // Emits the given menu wrapped in a fake successful HTTP response
    @Override
    public final void subscribe(SingleEmitter<Response<CheckAppMenu>> it) {
        // A null emitter fails with a NullPointerException from checkNotNullParameter; the throw
        // after it is never reached.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        CheckAppMenu body = menu;
        okhttp3.Response.Builder responseBuilder = new okhttp3.Response.Builder();
        // Retrofit's Response.success throws IllegalArgumentException for a raw response outside
        // 200 to 299. OkHttp's build needs code, message, protocol and request, so all four are
        // set.
        responseBuilder.code(200);
        responseBuilder.message("OK");
        responseBuilder.protocol(Protocol.HTTP_1_1);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://localhost/");
        responseBuilder.request(requestBuilder.build());
        Response response = Response.success(body, responseBuilder.build());
        it.onSuccess(response);
    }

    public StubMenuSource(CheckAppMenu menu) {
        this.menu = menu;
    }

}
