/*
 * Checks a fetched menu response. It returns the response unchanged, or throws a checked Exception
 * without a throws clause, which the surrounding map turns into an error.
 */
package app.data.member.remote;

import io.reactivex.functions.Function;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.CheckAppMenu;

/** Fails a menu response whose body carries no menu version. */
public final class CheckMenuResponseMapper implements Function<Response<CheckAppMenu>, Response<CheckAppMenu>> {

    public static final CheckMenuResponseMapper instance = new CheckMenuResponseMapper();

    @Override
    public Response<CheckAppMenu> apply(Response<CheckAppMenu> response) {
        CheckAppMenu body = (CheckAppMenu) response.body();
        // A null body, as with a non-2xx response, passes through. Only a present body whose menu
        // version is null fails.
        if (body == null || body.getMenuVersion() != null) {
            return response;
        } else {
            throw rethrowUnchecked(new Exception("Can't get Menu From Backend"));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
