/*
 * Post-processes an interview detail response: when a body is present, it sets the directions URL
 * to owner.urlManager.mapsUrl() followed by the URI-encoded interview address, then returns the
 * same response.
 */
package app.interview.api;

import android.net.Uri;

import io.reactivex.functions.Function;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.InterviewDetail;

public final class GoogleMapUrlMapper implements Function {
    public final InterviewRepositoryImpl owner;

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        InterviewDetail detail = (InterviewDetail) response.body();
        // A null body, as on an error reply, passes through untouched.
        if (detail != null) {
            detail.setGoogleMapDaddrUrl(owner.urlManager.mapsUrl() + Uri.encode(detail.getInterviewAddress()));
        }
        return response;
    }

    public GoogleMapUrlMapper(InterviewRepositoryImpl owner) {
        this.owner = owner;
    }
}
