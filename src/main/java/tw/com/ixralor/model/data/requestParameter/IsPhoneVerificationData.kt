/*
 * Holds mutable string fields for phone-verification requests, each empty by default, with a clone
 * for separate copies and an in-place reset.
 */
package tw.com.ixralor.model.data.requestParameter

data class IsPhoneVerificationData(
        var account: String = "",
        var password:String = "",
        var osType: String = "",
        var deviceId:String = "",
        var phoneNumber: String = "",
        var verificationCode:String = "",
        var facebookId:String = "",
        var googleId:String = "",
        var email:String = "",
        var name:String = "",
        var age:String = "",
        var profileUrl:String = "",
        var apple_id:String = ""
) : Cloneable {
    /**
     * Builds a new instance from each field's current value, so later edits to either object leave
     * the other unchanged.
     */
    public override fun clone(): IsPhoneVerificationData {
        return IsPhoneVerificationData(account,password,osType,deviceId,phoneNumber,verificationCode,facebookId,googleId,email,name,age,profileUrl,apple_id)
    }

    /**
     * Sets the listed fields to empty strings on this same instance, so any reference to it sees
     * the reset.
     */
    fun clearWholeAttribute() {
        this.account = ""
        this.password = ""
        this.osType = ""
        this.deviceId = ""
        this.phoneNumber = ""
        this.verificationCode = ""
        this.facebookId = ""
        this.googleId = ""
        this.email = ""
        this.name = ""
        this.age = ""
        this.profileUrl = ""
    }

}
