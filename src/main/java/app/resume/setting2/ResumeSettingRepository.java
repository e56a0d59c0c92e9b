package app.resume.setting2;

import io.reactivex.Single;

import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.ResumeSettingResponse;

/**
 * Resume Setting
 */
public interface ResumeSettingRepository {

    /**
     * Set the resume is opened/closed
     *
     * @param open open/close
     * @param type type
     *
     * @return update status
     */
    Single<Response<ResumeSettingResponse>> setResumeSetting(final String open, final String type);
}
