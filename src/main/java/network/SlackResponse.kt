package network

/**
 * What the chat-room post of SlackApi answers. Nothing reads its fields yet.
 */
class SlackResponse
