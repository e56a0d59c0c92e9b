package zw

/** How a contact detail is verified: `method` is the value SendVerificationActivity's verify_method extra carries. */
enum class VerifyMethod(val method: String) {
    PHONE("mobile"),
    EMAIL("email")
}
