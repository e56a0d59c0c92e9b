/*
 * Holds an OS type, a device id and an id for a third-party login request, each kept non-null by
 * constructors and setters. All construction runs through the three-argument constructor, so the
 * no-argument and mask forms store empty strings instead of nulls. The fields are public, so
 * direct writes skip the null checks that the setters make.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdPartLoginData {
    public String osType ;
    public String deviceId ;
    public String id ;

    public ThirdPartLoginData(String osType
            , String deviceId
            , String id) {
        // Checks run in parameter order, so osType is the one reported when several arguments are
        // null.
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "osType");
            throw null;
        }
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            throw null;
        }
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        this.osType = osType ;
        this.deviceId = deviceId ;
        this.id = id ;
    }

    public ThirdPartLoginData(){
        this("","","") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public ThirdPartLoginData(String osType, String deviceId, String id, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) sets osType and id to "" and keeps the given
        // deviceId.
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

    public final void setDeviceId(String deviceId) {
        if (deviceId == null) {
            Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
            throw null;
        }
        this.deviceId = deviceId;
    }

    public final void setId(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            throw null;
        }
        this.id = id;
    }

    public final void setOsType(String osType) {
        if (osType == null) {
            Intrinsics.checkNotNullParameter(osType, "<set-?>");
            throw null;
        }
        this.osType = osType;
    }
}
