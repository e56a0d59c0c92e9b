package app.interview.api;

import k2.b.t.d;

import p2.x;

import tw.com.ixralor.model.data.responseData.InterviewDetail;

/**
 * Adds a directions link built by appending the interview address to the maps query; a response
 * without a detail passes through unchanged.
 */
public final class GoogleMapUrlMapper implements d {
    public final InterviewRepositoryImpl owner;

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        InterviewDetail detail = (InterviewDetail) response.b;
        if (detail != null) {
            owner.urlManager.mapsUrl();
            detail.setGoogleMapDaddrUrl("https://maps.google.com/maps?daddr=" + detail.getInterviewAddress());
        }
        return response;
    }

    public GoogleMapUrlMapper(InterviewRepositoryImpl owner) {
        this.owner = owner;
    }
}
