/*
 * Builds the staging counterparts of the resume center and single resume URLs, appending login key
 * and resume id as query parameters. It also returns the staging jobs base URL.
 */
package app.url;

import kotlin.jvm.internal.Intrinsics;

// Staging endpoints
public final class StagingResumeUrls extends ResumeUrls {

    @Override
    public String resumeCenterUrl(String loginKey) {
        // With a null loginKey, checkNotNullParameter throws a NullPointerException, so the final
        // throw is never reached.
        if (loginKey != null) {
            return "https://mstage.jobsite.example/resume-center.html?login_key=" +
                loginKey + "&showHeader=1";
        }
        Intrinsics.checkNotNullParameter(loginKey, "loginKey");
        throw null;
    }

    @Override
    public String resumeUrl(String loginKey, String resumeId) {
        // Both arguments must be non-null, and loginKey is checked before resumeId. For example,
        // loginKey k1 with resumeId 7 ends in login_key=k1&id=7&showHeader=1.
        if (loginKey != null) {
            if (resumeId != null) {
                return "https://mstage.jobsite.example/resume-1.html?login_key=" +
                    loginKey + "&id=" + resumeId + "&showHeader=1";
            }
            Intrinsics.checkNotNullParameter(resumeId, "resumeId");
            throw null;
        }
        Intrinsics.checkNotNullParameter(loginKey, "loginKey");
        throw null;
    }

    public String jobsBaseUrl() {
        return "https://jobstage.jobsite.example/app/";
    }
}
