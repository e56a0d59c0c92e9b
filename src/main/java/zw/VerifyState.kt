package zw

/** The verification state CustomEditor's end block shows. */
sealed class VerifyState

object VerifyStateNotVerified : VerifyState()

object VerifyStateVerified : VerifyState()

object VerifyStatePending : VerifyState()
