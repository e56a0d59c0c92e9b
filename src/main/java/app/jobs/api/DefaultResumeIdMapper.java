package app.jobs.api;

import k2.b.t.d;

import p2.x;

import tw.com.ixralor.model.data.responseData.JobDetail;

/**
 * Reads the loader's default resume id when each response arrives, not at construction; a response
 * without a detail passes through unchanged.
 */
public final class DefaultResumeIdMapper implements d {
    public final JobRepositoryImpl.JobDetailLoader owner;

    @Override
    public Object apply(Object o) {
        x response = (x) o;
        JobDetail jobDetail = (JobDetail) response.b;
        if (jobDetail != null) {
            jobDetail.setDefaultResumeId((String) owner.defaultResumeId.b);
        }
        return response;
    }

    public DefaultResumeIdMapper(JobRepositoryImpl.JobDetailLoader owner) {
        this.owner = owner;
    }
}
