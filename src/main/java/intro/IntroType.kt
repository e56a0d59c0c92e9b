package intro

/** Which self-introduction the long-text input edits (passed as the "introType" extra). */
enum class IntroType { CHINESE, ENGLISH, NONE }
