/*
 * Copies the string currently held in a shared Ref.ObjectRef into a job detail body as its default
 * resume id and returns the same response. The ref is read when apply runs, so a value written
 * before the reply arrives is used.
 */
package app.jobs.api;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.JobDetail;

public final class DefaultResumeIdMapper implements Function {
    public final Ref.ObjectRef<String> defaultResumeId;

    @Override
    public Object apply(Object o) {
        Response response = (Response) o;
        JobDetail jobDetail = (JobDetail) response.body();
        if (jobDetail != null) {
            jobDetail.setDefaultResumeId(defaultResumeId.element);
        }
        return response;
    }

    public DefaultResumeIdMapper(Ref.ObjectRef<String> defaultResumeId) {
        this.defaultResumeId = defaultResumeId;
    }
}
