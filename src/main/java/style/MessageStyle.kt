package style

/**
 * How the server asks for a response's message to be shown ("message_style"). The responses
 * start it at NONE until the server sends one.
 */
enum class MessageStyle {
    NONE
}
