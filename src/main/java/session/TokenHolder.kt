package session

/** The signed-in member's auto-login token, which AutoLoginUrl verifies before it opens a link ("" when none is held). */
object TokenHolder {
    var autoLoginToken = ""
}
