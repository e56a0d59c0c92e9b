package wq

/** The resume centre's screen state holder (the screen keeps one; nothing in it is read yet). */
class ResumeCenterState
