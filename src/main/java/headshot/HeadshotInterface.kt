package headshot

/** The screen that hosts a headshot frame (the frames call its photo picker). */
interface HeadshotInterface
