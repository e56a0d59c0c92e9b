package app.resume.setting2;

import k2.b.l;

import p2.x;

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
    l<x<ResumeSettingResponse>> setResumeSetting(final String open, final String type);
}
