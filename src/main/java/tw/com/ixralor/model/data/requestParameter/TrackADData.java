/*
 * Holds five strings and one int describing an ad for a tracking request. The six-argument
 * constructor checks the five strings for null and stores all six values. The no-argument and mask
 * constructors pass through it with empty strings and an aId of 0. Because aId is a primitive int,
 * it has no null check anywhere, and its setter assigns without one, unlike the five string
 * setters.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackADData {
    public String mid ;
    public String osType ;
    public String loginKey ;
    public String deviceId ;
    public String adType ;
    public int aId;

    /**
     * The parameter order differs from the field declarations: aId comes fifth, before adType, so
     * positional callers must follow this list.
     */
    public TrackADData(String mid
            , String osType
            , String loginKey
            , String deviceId
            , int aId
            , String adType) {
        if (mid == null) {
            Intrinsics.checkNotNullParameter(mid, "mid");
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
        // adType is checked last because it is the sixth parameter, after the int aId, which needs
        // no check.
        if (adType == null) {
            Intrinsics.checkNotNullParameter(adType, "adType");
            throw null;
        }
        this.mid = mid ;
        this.osType = osType ;
        this.loginKey = loginKey ;
        this.deviceId = deviceId ;
        this.aId = aId ;
        this.adType = adType ;
    }

    public TrackADData(){
        this("","","","",0,"") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public TrackADData(String mid, String osType, String loginKey, String deviceId, int aId, String adType,
            int defaultMask, DefaultConstructorMarker marker) {
        // Bit 0x10 replaces aId with 0 and bit 0x20 replaces adType with "". For example, mask
        // 0x30 keeps mid, osType, loginKey and deviceId but yields aId 0 and adType "".
        this((defaultMask & 1) != 0 ? "" : mid, (defaultMask & 2) != 0 ? "" : osType,
                (defaultMask & 4) != 0 ? "" : loginKey, (defaultMask & 8) != 0 ? "" : deviceId,
                (defaultMask & 0x10) != 0 ? 0 : aId, (defaultMask & 0x20) != 0 ? "" : adType) ;
    }

    public final int getAId() {
        return aId;
    }

    public final String getAdType() {
        return adType;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getLoginKey() {
        return loginKey;
    }

    public final String getMid() {
        return mid;
    }

    public final String getOsType() {
        return osType;
    }

    /**
     * No null check is needed because aId is a primitive int. Any value, including a negative one,
     * is stored as given.
     */
    public final void setAId(int aId) {
        this.aId = aId;
    }

    public final void setAdType(String adType) {
        if (adType == null) {
            Intrinsics.checkNotNullParameter(adType, "<set-?>");
            throw null;
        }
        this.adType = adType;
    }

    public final void setDeviceId(String deviceId) {
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
        this.deviceId = deviceId;
    }

    public final void setLoginKey(String loginKey) {
        if (loginKey == null) {
            Intrinsics.checkNotNullParameter(loginKey, "<set-?>");
            throw null;
        }
        this.loginKey = loginKey;
    }

    public final void setMid(String mid) {
        if (mid == null) {
            Intrinsics.checkNotNullParameter(mid, "<set-?>");
            throw null;
        }
        this.mid = mid;
    }

    public final void setOsType(String osType) {
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
        this.osType = osType;
    }
}
