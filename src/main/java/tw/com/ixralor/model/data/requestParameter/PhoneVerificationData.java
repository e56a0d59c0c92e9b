/*
 * Holds an OS type, a device id and a phone number as a mutable request value whose strings are
 * kept non-null by its constructors and setters. Every constructor ends in the three-argument
 * constructor, which checks each argument before storing it. The no-argument and mask constructors
 * therefore store empty strings rather than nulls. The setters repeat the same null check before
 * assigning, but the public fields can still be written directly without it.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerificationData {
    public String osType ;
    public String deviceId ;
    public String phoneNumber ;

    public PhoneVerificationData(String osType
            , String deviceId
            , String phoneNumber) {
        // Checks run in parameter order, so when several arguments are null the exception names
        // osType first. The throw null below runs only if the check returns, and then raises a
        // NullPointerException.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            throw null;
        }
        this.osType = osType ;
        this.deviceId = deviceId ;
        this.phoneNumber = phoneNumber ;
    }

    public PhoneVerificationData(){
        this("","","") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public PhoneVerificationData(String osType, String deviceId, String phoneNumber, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? "" : osType, (defaultMask & 2) != 0 ? "" : deviceId,
                (defaultMask & 4) != 0 ? "" : phoneNumber) ;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getOsType() {
        return osType;
    }

    public final void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            Intrinsics.checkNotNullParameter(phoneNumber, "<set-?>");
            throw null;
        }
        this.phoneNumber = phoneNumber;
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
