package ys

/** The AI autobiography screen's pages, in order; NONE before the first is known. */
enum class AiAutobiographyPage { NONE, HOME, CONDITION_SELECT, BUILDING, SUCCESS }
