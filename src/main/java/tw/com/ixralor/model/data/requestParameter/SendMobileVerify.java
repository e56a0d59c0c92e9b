/*
 * Holds the five string fields of a mobile-verification request (OS type, device id, account, app
 * version and from) as a mutable object. None of them can be set to null through its constructors
 * or setters.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;


/**
 * Property osType: [String], 作業系統
 * Property deviceId: [String] device id
 * Property account: [String] 使用者帳號
 * Property appVersion : [String]  app版本號
 */
public final class SendMobileVerify {

    private String account;

    private String appVersion;

    private String deviceId;

    private String from;

    private String osType;

    public SendMobileVerify() {
        // Mask 31 is binary 11111, so all five bits are set and every field starts as the empty
        // string; the nulls passed here are replaced before the null checks run.
        this(null, null, null, null, null, 31, null);
    }

    public SendMobileVerify(String osType, String deviceId, String account, String appVersion, String from) {
        // Each check throws, naming the parameter, before any field is assigned, so a null
        // argument leaves no partly filled object.
        Intrinsics.checkNotNullParameter(osType, "osType"); Intrinsics.checkNotNullParameter(deviceId, "deviceId"); Intrinsics.checkNotNullParameter(account, "account"); Intrinsics.checkNotNullParameter(appVersion, "appVersion"); Intrinsics.checkNotNullParameter(from, "from");
        this.osType = osType;
        this.deviceId = deviceId;
        this.account = account;
        this.appVersion = appVersion;
        this.from = from;
    }

    // Each bit set in mask replaces the matching argument with "".
    public SendMobileVerify(String osType, String deviceId, String account, String appVersion, String from, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (binary 00110) blanks deviceId and account and keeps the other three
        // arguments, which must then be non-null to pass the checks in the five-argument
        // constructor.
        this((mask & 1) != 0 ? "" : osType, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : account, (mask & 8) != 0 ? "" : appVersion, (mask & 16) != 0 ? "" : from);
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getOsType() {
        return this.osType;
    }

    public final void setAccount(String account) {
        // Each setter applies the same non-null rule as the constructor, so fields stay non-null
        // after updates.
        Intrinsics.checkNotNullParameter(account, "<set-?>");
        this.account = account;
    }

    public final void setAppVersion(String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setFrom(String from) {
        Intrinsics.checkNotNullParameter(from, "<set-?>");
        this.from = from;
    }

    public final void setOsType(String osType) {
        Intrinsics.checkNotNullParameter(osType, "<set-?>");
        this.osType = osType;
    }
}
