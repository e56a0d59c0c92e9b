package chat

/**
 * The chat a skill message belongs to, set by the app after parsing (it has no response key).
 * Nothing reads its fields yet.
 */
class SkillChatData
