/*
 * Carries eight string fields for an account registration request, all kept non-null by
 * constructors and setters. The eight-argument constructor is the one place where values are
 * checked and stored. The no-argument and mask constructors both delegate to it, filling os_type
 * with "android", account_must_fill with "yes" and the other six with empty strings. Each setter
 * rechecks for null, but the public fields can be written directly and skip that check.
 */
package tw.com.ixralor.model.data.requestParameter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterData {
    public String registration_id;
    public String os_type;
    public String device_id;
    public String account ;
    public String password;
    public String email ;
    public String knowFrom ;
    public String account_must_fill ;

    /**
     * The parameter list puts account_must_fill seventh and knowFrom eighth, the reverse of the
     * field declarations, so positional callers must follow this list rather than the field order.
     */
    public RegisterData(String registration_id
            , String os_type
            , String device_id
            , String account
            , String password
            , String email
            , String account_must_fill
            , String knowFrom) {
        // Every argument is checked in parameter order before any field is assigned. A null
        // therefore stops construction before anything is stored, and the exception names the
        // first null parameter, for example registration_id ahead of email.
        if (registration_id == null) {
            Intrinsics.checkNotNullParameter(registration_id, "registration_id");
            throw null;
        }
        if (os_type == null) {
            Intrinsics.checkNotNullParameter(os_type, "os_type");
            throw null;
        }
        if (device_id == null) {
            Intrinsics.checkNotNullParameter(device_id, "device_id");
            throw null;
        }
        if (account == null) {
            Intrinsics.checkNotNullParameter(account, "account");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        if (email == null) {
            Intrinsics.checkNotNullParameter(email, "email");
            throw null;
        }
        if (account_must_fill == null) {
            Intrinsics.checkNotNullParameter(account_must_fill, "account_must_fill");
            throw null;
        }
        if (knowFrom == null) {
            Intrinsics.checkNotNullParameter(knowFrom, "knowFrom");
            throw null;
        }
        this.registration_id = registration_id ;
        this.os_type = os_type ;
        this.device_id = device_id ;
        this.account = account ;
        this.password = password ;
        this.email = email ;
        this.account_must_fill = account_must_fill;
        this.knowFrom = knowFrom ;
    }

    public RegisterData(){
        this("","android","","","","","yes","") ;
    }

    // Default-argument constructor: each set bit in defaultMask replaces that argument with its default
    public RegisterData(String registration_id, String os_type, String device_id, String account, String password,
            String email, String account_must_fill, String knowFrom, int defaultMask, DefaultConstructorMarker marker) {
        // Bit positions follow parameter order, so 0x40 defaults account_must_fill to "yes" and
        // 0x80 defaults knowFrom to "". For example, mask 0x42 (0x40 | 0x02) gives os_type
        // "android" and account_must_fill "yes" and keeps the other six arguments as passed.
        this((defaultMask & 1) != 0 ? "" : registration_id, (defaultMask & 2) != 0 ? "android" : os_type,
                (defaultMask & 4) != 0 ? "" : device_id, (defaultMask & 8) != 0 ? "" : account,
                (defaultMask & 0x10) != 0 ? "" : password, (defaultMask & 0x20) != 0 ? "" : email,
                (defaultMask & 0x40) != 0 ? "yes" : account_must_fill, (defaultMask & 0x80) != 0 ? "" : knowFrom) ;
    }

    public final String getAccount() {
        return account;
    }

    public final String getAccount_must_fill() {
        return account_must_fill;
    }

    public final String getDevice_id() {
        return device_id;
    }

    public final String getEmail() {
        return email;
    }

    public final String getKnowFrom() {
        return knowFrom;
    }

    public final String getOs_type() {
        return os_type;
    }

    public final String getPassword() {
        return password;
    }

    public final String getRegistration_id() {
        return registration_id;
    }

    /**
     * The setters report a null using the placeholder name "<set-?>" rather than the property
     * name.
     */
    public final void setAccount(String account) {
        if (account == null) {
            Intrinsics.checkNotNullParameter(account, "<set-?>");
            throw null;
        }
        this.account = account;
    }

    public final void setAccount_must_fill(String account_must_fill) {
        if (account_must_fill == null) {
            Intrinsics.checkNotNullParameter(account_must_fill, "<set-?>");
            throw null;
        }
        this.account_must_fill = account_must_fill;
    }

    public final void setDevice_id(String device_id) {
        if (device_id == null) {
            Intrinsics.checkNotNullParameter(device_id, "<set-?>");
            throw null;
        }
        this.device_id = device_id;
    }

    public final void setEmail(String email) {
        if (email == null) {
            Intrinsics.checkNotNullParameter(email, "<set-?>");
            throw null;
        }
        this.email = email;
    }

    public final void setKnowFrom(String knowFrom) {
        if (knowFrom == null) {
            Intrinsics.checkNotNullParameter(knowFrom, "<set-?>");
            throw null;
        }
        this.knowFrom = knowFrom;
    }

    public final void setOs_type(String os_type) {
        if (os_type == null) {
            Intrinsics.checkNotNullParameter(os_type, "<set-?>");
            throw null;
        }
        this.os_type = os_type;
    }

    /**
     * Like every setter here, this one rejects only null. Empty strings are accepted, and they are
     * also what the default constructors store.
     */
    public final void setPassword(String password) {
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "<set-?>");
            throw null;
        }
        this.password = password;
    }

    public final void setRegistration_id(String registration_id) {
        if (registration_id == null) {
            Intrinsics.checkNotNullParameter(registration_id, "<set-?>");
            throw null;
        }
        this.registration_id = registration_id;
    }
}
