package tw.com.ixralor.model.data.requestParameter;

import l2.r.b.c_2;
import l2.r.b.d;

/**
 * Nine request strings, all kept non-null by the constructor and the setters.
 */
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
        // Mask 511 is 0x1FF, the nine lowest bits, so all nine fields start empty; a mask of 512
        // or more adds nothing because no tenth bit is checked.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public ApplyForJobData(String mid, String osType, String loginKey, String deviceId, String jobId, String companyId, String resumeId, String coverLetterTitle, String coverLetterContent) {
        // Every null check precedes every assignment, so a rejected call leaves no partly filled
        // object behind; the first null in parameter order stops it.
        if (mid == null) {
            d.a("mid");
            throw null;
        }
        if (osType == null) {
            d.a("osType");
            throw null;
        }
        if (loginKey == null) {
            d.a("loginKey");
            throw null;
        }
        if (deviceId == null) {
            d.a("deviceId");
            throw null;
        }
        if (jobId == null) {
            d.a("jobId");
            throw null;
        }
        if (companyId == null) {
            d.a("companyId");
            throw null;
        }
        if (resumeId == null) {
            d.a("resumeId");
            throw null;
        }
        if (coverLetterTitle == null) {
            d.a("coverLetterTitle");
            throw null;
        }
        if (coverLetterContent == null) {
            d.a("coverLetterContent");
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
            String resumeId, String coverLetterTitle, String coverLetterContent, int mask, c_2 marker) {
        // Bits map to parameters in order, from 1 for mid up to 0x100 for coverLetterContent.
        // Example: mask 0x180 blanks coverLetterTitle and coverLetterContent and keeps the other
        // seven arguments.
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
        // Setters share the constructor's rule: a null is refused with a throw and the field keeps
        // its previous value.
        if (companyId != null) {
            this.companyId = companyId;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setCoverLetterContent(String coverLetterContent) {
        if (coverLetterContent != null) {
            this.coverLetterContent = coverLetterContent;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setCoverLetterTitle(String coverLetterTitle) {
        if (coverLetterTitle != null) {
            this.coverLetterTitle = coverLetterTitle;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId != null) {
            this.deviceId = deviceId;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setJobId(String jobId) {
        if (jobId != null) {
            this.jobId = jobId;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setLoginKey(String loginKey) {
        if (loginKey != null) {
            this.loginKey = loginKey;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setMid(String mid) {
        if (mid != null) {
            this.mid = mid;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setOsType(String osType) {
        if (osType != null) {
            this.osType = osType;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }

    public final void setResumeId(String resumeId) {
        if (resumeId != null) {
            this.resumeId = resumeId;
        } else {
            d.a("<set-?>");
            throw null;
        }
    }
}
