/*
 * Declares the URL builders each environment variant supplies: resume center, one resume, jobs
 * base.
 */
package app.url;

public abstract class ResumeUrls {

    public abstract String resumeCenterUrl(String loginKey);

    public abstract String resumeUrl(String loginKey, String resumeId);

    public abstract String jobsBaseUrl();
}
