/*
 * Builds production page URLs for the resume center and for one resume by appending the login key,
 * and for a resume its id, as query parameters to fixed bases. It also returns the jobs base URL.
 */
package app.url;

import kotlin.jvm.internal.Intrinsics;

public final class ProductionResumeUrls extends ResumeUrls {

    @Override
    public String resumeCenterUrl(String loginKey) {
        // A null loginKey throws a NullPointerException from checkNotNullParameter; the throw
        // after it is never reached.
        if (loginKey != null) {
            return "https://m.jobsite.example/resume-center.html?login_key=" +
                loginKey + "&showHeader=1";
        }
        Intrinsics.checkNotNullParameter(loginKey, "loginKey");
        throw null;
    }

    @Override
    public String resumeUrl(String loginKey, String resumeId) {
        // loginKey is checked first, so when both are null the error names loginKey. For example,
        // loginKey k1 and resumeId 42 end the URL with login_key=k1&id=42&showHeader=1.
        if (loginKey != null) {
            if (resumeId != null) {
                return "https://m.jobsite.example/resume-1.html?login_key=" +
                    loginKey + "&id=" + resumeId + "&showHeader=1";
            }
            Intrinsics.checkNotNullParameter(resumeId, "resumeId");
            throw null;
        }
        Intrinsics.checkNotNullParameter(loginKey, "loginKey");
        throw null;
    }

    public String jobsBaseUrl() {
        return "https://job.jobsite.example/app/";
    }
}
