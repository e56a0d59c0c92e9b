/*
 * Retrofit declaration of one POST call that sends a SlackRequestModel as the request body to a
 * path chosen per call.
 */
package tw.com.ixralor.model.retrofitManager;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import network.SlackResponse;

import tw.com.ixralor.model.data.requestParameter.SlackRequestModel;

public interface SlackApi {
    /**
     * encoded = true puts urlPath into the URL as given, so slashes in it stay path separators
     * instead of being escaped.
     */
    @POST("{urlPath}")
    Observable<SlackResponse> postSlackChatRoom(@Path(value = "urlPath", encoded = true) String urlPath, @Body SlackRequestModel requestModel);
}
