package model

/** The tone of the message line under a fast-apply resume cell: RED marks a field error. */
enum class MessageColor {
    RED
}
