/*
 * Holds an OS type, a device id and an account for a verification request, each non-null when set
 * through constructors or setters. The three-argument constructor does the checking, and the
 * no-argument and mask constructors delegate to it with empty strings. The public fields allow
 * writes that skip those checks.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationCharacterData {
    public String osType ;
    public String deviceId ;
    public String account ;

    public VerificationCharacterData(String osType
            , String deviceId
            , String account) {
        // The throw null runs only if checkNotNullParameter returns, and it then raises a
        // NullPointerException, so a null never reaches the assignments below.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (account == null) {
            Intrinsics.checkNotNullParameter(account, "account");
            throw null;
        }
        this.osType = osType ;
        this.deviceId = deviceId ;
        this.account = account ;
    }

    public VerificationCharacterData(){
        this("","","") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public VerificationCharacterData(String osType, String deviceId, String account, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 2 replaces only deviceId with "" and keeps osType and account. Mask 7
        // gives three empty strings, the same as the no-argument constructor.
        this((defaultMask & 1) != 0 ? "" : osType, (defaultMask & 2) != 0 ? "" : deviceId,
                (defaultMask & 4) != 0 ? "" : account) ;
    }

    public final String getAccount() {
        return account;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getOsType() {
        return osType;
    }

    public final void setAccount(String account) {
        if (account == null) {
            Intrinsics.checkNotNullParameter(account, "<set-?>");
            throw null;
        }
        this.account = account;
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
        this.deviceId = deviceId;
    }

    public final void setOsType(String osType) {
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
        this.osType = osType;
    }
}
