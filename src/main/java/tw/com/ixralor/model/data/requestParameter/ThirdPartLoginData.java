package tw.com.ixralor.model.data.requestParameter;

import l2.r.b.c_2;
import l2.r.b.d;

public final class ThirdPartLoginData {
    public String osType ;
    public String deviceId ;
    public String id ;

    /**
     * Each argument is null-checked in parameter order before any field is assigned.
     */
    public ThirdPartLoginData(String osType
            , String deviceId
            , String id) {
        if (osType == null) {
            d.a("osType");
            throw null;
        }
        if (deviceId == null) {
            d.a("deviceId");
            throw null;
        }
        if (id == null) {
            d.a("id");
            throw null;
        }
        this.osType = osType ;
        this.deviceId = deviceId ;
        this.id = id ;
    }

    /**
     * All three fields default to empty strings rather than null.
     */
    public ThirdPartLoginData(){
        this("","","") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public ThirdPartLoginData(String osType, String deviceId, String id, int defaultMask, c_2 marker) {
        // For example, defaultMask 2 replaces only deviceId with "" and keeps osType and id as
        // passed.
        this((defaultMask & 1) != 0 ? "" : osType, (defaultMask & 2) != 0 ? "" : deviceId,
                (defaultMask & 4) != 0 ? "" : id) ;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getId() {
        return id;
    }

    public final String getOsType() {
        return osType;
    }

    /**
     * The setters repeat the constructor's null check, but writes to the public fields do not.
     */
    public final void setDeviceId(String deviceId) {
        if (deviceId == null) {
            d.a("<set-?>");
            throw null;
        }
        this.deviceId = deviceId;
    }

    public final void setId(String id) {
        if (id == null) {
            d.a("<set-?>");
            throw null;
        }
        this.id = id;
    }

    public final void setOsType(String osType) {
        if (osType == null) {
            d.a("<set-?>");
            throw null;
        }
        this.osType = osType;
    }
}
