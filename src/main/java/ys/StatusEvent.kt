package ys

/** A request's end: whether the screen should act on it (boolean) and how it ended (enum). */
class StatusEvent(val boolean: Boolean, val enum: RequestStatus)
