/*
 * Passes each Retrofit response through unchanged, except that a non-null body whose contents are
 * null or empty gets a new empty ArrayList, so later steps can read contents without a null check.
 */
package app.chat.update;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.Collection;

import tw.com.ixralor.model.data.responseData.ChatUpdate;

/**
 * Make sure chatUpdate contents are not null.
 *
 * @see ChatUpdate#getContents()
 */
public final class EmptyContentsFixer implements io.reactivex.functions.Function<Response<ChatUpdate>, Response<ChatUpdate>> {
    public static final EmptyContentsFixer INSTANCE = new EmptyContentsFixer();

    @Override
    public Response<ChatUpdate> apply(Response<ChatUpdate> it) {
        Response<ChatUpdate> response = it;
        // A null argument throws a NullPointerException naming the parameter it, so the throw null
        // after it is not reached.
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ChatUpdate chatUpdate = (ChatUpdate) response.body();
        if (chatUpdate != null) {
            Collection c = chatUpdate.getContents();
            if (c == null || c.isEmpty()) {
                chatUpdate.setContents(new ArrayList<>());
            }
        }
        return response;
    }
}
