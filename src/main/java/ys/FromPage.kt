package ys

/** Which screen opened the AI autobiography (the extra FROM_PAGE); NONE: the long-text input, which saves the text it gets back. */
enum class FromPage { NONE, RESUME_EDIT }
