/*
 * Holds nine strings, mid, osType, loginKey, deviceId, jobId, companyId, resumeId,
 * coverLetterTitle and coverLetterContent, in one mutable object with a getter and a
 * null-rejecting setter for each. Construction without arguments passes mask 511 to the mask
 * constructor, which swaps every argument for the empty string. It then calls the nine-argument
 * constructor, which checks all nine values before storing any of them. Built objects thus hold no
 * null field, and each setter keeps it that way, though the public fields accept direct assignment
 * without a check.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyForJobData {

    public String companyId;
    public String coverLetterContent;
    public String coverLetterTitle;
    public String deviceId;
    public String jobId;
    public String loginKey;
    public String mid;
    public String osType;
    public String resumeId;

    public ApplyForJobData() {
        // 511 is 0x1FF, nine set bits, one for each of the nine parameters, so every null argument
        // here is replaced by the empty string.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public ApplyForJobData(String mid, String osType, String loginKey, String deviceId, String jobId, String companyId, String resumeId, String coverLetterTitle, String coverLetterContent) {
        // Each null check throws before the assignments below, so the exception names the earliest
        // null parameter in the order mid, osType, loginKey, deviceId, jobId, companyId, resumeId,
        // coverLetterTitle, coverLetterContent.
        if (mid == null) {
            Intrinsics.checkNotNullParameter(mid, "mid");
            // checkNotNullParameter throws on its own; throw null just ends the branch so control
            // cannot reach the assignments.
            throw null;
        }
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (loginKey == null) {
            Intrinsics.checkNotNullParameter(loginKey, "loginKey");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (jobId == null) {
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            throw null;
        }
        if (companyId == null) {
            Intrinsics.checkNotNullParameter(companyId, "companyId");
            throw null;
        }
        if (resumeId == null) {
            Intrinsics.checkNotNullParameter(resumeId, "resumeId");
            throw null;
        }
        if (coverLetterTitle == null) {
            Intrinsics.checkNotNullParameter(coverLetterTitle, "coverLetterTitle");
            throw null;
        }
        if (coverLetterContent == null) {
            Intrinsics.checkNotNullParameter(coverLetterContent, "coverLetterContent");
            throw null;
        }
        this.mid = mid;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.jobId = jobId;
        this.companyId = companyId;
        this.resumeId = resumeId;
        this.coverLetterTitle = coverLetterTitle;
        this.coverLetterContent = coverLetterContent;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ApplyForJobData(String mid, String osType, String loginKey, String deviceId, String jobId, String companyId,
            String resumeId, String coverLetterTitle, String coverLetterContent, int mask, DefaultConstructorMarker marker) {
        // The bit at position n, counted from 0, tests the parameter at position n: 0x10 is jobId,
        // 0x40 resumeId, 0x100 coverLetterContent. For example, mask 0x180 empties only
        // coverLetterTitle and coverLetterContent and keeps the other seven arguments as passed.
        this((mask & 1) != 0 ? "" : mid, (mask & 2) != 0 ? "" : osType, (mask & 4) != 0 ? "" : loginKey,
                (mask & 8) != 0 ? "" : deviceId, (mask & 0x10) != 0 ? "" : jobId,
                (mask & 0x20) != 0 ? "" : companyId, (mask & 0x40) != 0 ? "" : resumeId,
                (mask & 0x80) != 0 ? "" : coverLetterTitle, (mask & 0x100) != 0 ? "" : coverLetterContent);
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getCoverLetterContent() {
        return this.coverLetterContent;
    }

    public final String getCoverLetterTitle() {
        return this.coverLetterTitle;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getLoginKey() {
        return this.loginKey;
    }

    public final String getMid() {
        return this.mid;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final String getResumeId() {
        return this.resumeId;
    }

    public final void setCompanyId(String companyId) {
        // On null the else branch throws and companyId keeps its previous value.
        if (companyId != null) {
            this.companyId = companyId;
        } else {
            Intrinsics.checkNotNullParameter(companyId, "<set-?>");
            throw null;
        }
    }

    public final void setCoverLetterContent(String coverLetterContent) {
        // An empty string is accepted; only null is rejected.
        if (coverLetterContent != null) {
            this.coverLetterContent = coverLetterContent;
        } else {
            Intrinsics.checkNotNullParameter(coverLetterContent, "<set-?>");
            throw null;
        }
    }

    public final void setCoverLetterTitle(String coverLetterTitle) {
        if (coverLetterTitle != null) {
            this.coverLetterTitle = coverLetterTitle;
        } else {
            Intrinsics.checkNotNullParameter(coverLetterTitle, "<set-?>");
            throw null;
        }
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId != null) {
            this.deviceId = deviceId;
        } else {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
    }

    public final void setJobId(String jobId) {
        if (jobId != null) {
            this.jobId = jobId;
        } else {
            Intrinsics.checkNotNullParameter(jobId, "<set-?>");
            throw null;
        }
    }

    public final void setLoginKey(String loginKey) {
        if (loginKey != null) {
            this.loginKey = loginKey;
        } else {
            Intrinsics.checkNotNullParameter(loginKey, "<set-?>");
            throw null;
        }
    }

    public final void setMid(String mid) {
        if (mid != null) {
            this.mid = mid;
        } else {
            Intrinsics.checkNotNullParameter(mid, "<set-?>");
            throw null;
        }
    }

    public final void setOsType(String osType) {
        if (osType != null) {
            this.osType = osType;
        } else {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
    }

    public final void setResumeId(String resumeId) {
        // Null throws with the parameter labelled "<set-?>", so the message does not carry the
        // field name resumeId.
        if (resumeId != null) {
            this.resumeId = resumeId;
        } else {
            Intrinsics.checkNotNullParameter(resumeId, "<set-?>");
            throw null;
        }
    }
}
