/*
 * Carries the seven string fields of a send-message request as mutable properties. The first
 * constructor stores the arguments as given. The second lets a caller pass only some of them,
 * blanking the rest through a bitmask before delegating to the first. Getters and setters let any
 * field be read or replaced after construction.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A chat message to send: the member's account fields, filled in by the repository, and the job,
 * resume and text of the message. Every field defaults to "".
 */
public final class SendMessageData {

    /**
     * No field is checked, so a null passed to the full constructor stays null.
     */
    private String mId;
    private String osType;
    private String loginKey;
    private String deviceId;
    private String jobId;
    private String resumeId;
    private String content;

    public SendMessageData(String mId, String osType, String loginKey, String deviceId, String jobId,
            String resumeId, String content) {
        this.mId = mId;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.jobId = jobId;
        this.resumeId = resumeId;
        this.content = content;
    }

    // Each set bit of mask replaces the matching argument with "" (1 mId ... 64 content).
    public SendMessageData(String mId, String osType, String loginKey, String deviceId, String jobId,
            String resumeId, String content, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored. For example, mask 79 (1 + 2 + 4 + 8 + 64) blanks mId,
        // osType, loginKey, deviceId and content, and keeps the given jobId and resumeId.
        this((mask & 1) != 0 ? "" : mId, (mask & 2) != 0 ? "" : osType, (mask & 4) != 0 ? "" : loginKey,
                (mask & 8) != 0 ? "" : deviceId, (mask & 16) != 0 ? "" : jobId,
                (mask & 32) != 0 ? "" : resumeId, (mask & 64) != 0 ? "" : content);
    }

    /**
     * Plain accessors, so the account fields can be filled in on an instance built with them
     * blanked.
     */
    public String getMId() { return mId; }
    public void setMId(String mId) { this.mId = mId; }
    public String getOsType() { return osType; }
    public void setOsType(String osType) { this.osType = osType; }
    public String getLoginKey() { return loginKey; }
    public void setLoginKey(String loginKey) { this.loginKey = loginKey; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getJobId() { return jobId; }
    public void setJobId(String jobId) { this.jobId = jobId; }
    public String getResumeId() { return resumeId; }
    public void setResumeId(String resumeId) { this.resumeId = resumeId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
