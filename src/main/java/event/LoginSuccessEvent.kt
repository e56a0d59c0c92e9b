package event

/** Posted on the event bus when a member has signed in; open screens reload what depends on it. */
class LoginSuccessEvent
