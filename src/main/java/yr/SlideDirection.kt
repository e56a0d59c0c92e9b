package yr

/** How the location picker's next page comes in: no animation, from the left, from the right. */
enum class SlideDirection { NONE, LEFT_IN, RIGHT_IN }
