package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Unblocks one company: the member's account fields, filled in by the repository, and the
 * company id. Every field defaults to "", as in BlockCompanyData.
 */
public final class UnblockCompanyData {

    private String mId;
    private String osType;
    private String loginKey;
    private String deviceId;
    private String companyId;

    public UnblockCompanyData(String mId, String osType, String loginKey, String deviceId, String companyId) {
        this.mId = mId;
        this.osType = osType;
        this.loginKey = loginKey;
        this.deviceId = deviceId;
        this.companyId = companyId;
    }

    // Each set bit of mask replaces the matching argument with "" (1 mId ... 16 companyId).
    public UnblockCompanyData(String mId, String osType, String loginKey, String deviceId, String companyId,
            int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : mId, (mask & 2) != 0 ? "" : osType, (mask & 4) != 0 ? "" : loginKey,
                (mask & 8) != 0 ? "" : deviceId, (mask & 16) != 0 ? "" : companyId);
    }

    public String getMId() { return mId; }
    public void setMId(String mId) { this.mId = mId; }
    public String getOsType() { return osType; }
    public void setOsType(String osType) { this.osType = osType; }
    public String getLoginKey() { return loginKey; }
    public void setLoginKey(String loginKey) { this.loginKey = loginKey; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCompanyId() { return companyId; }
}
