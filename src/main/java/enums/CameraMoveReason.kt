package enums

/** Why the job map's camera last moved: a drag of the user, a move to the device's place, or the screen's own. */
enum class CameraMoveReason {
    DEFAULT,
    REASON_GESTURE,
    REASON_MY_LOCATION
}
