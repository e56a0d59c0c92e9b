package qr

/** Which page the location picker shows: the area menu, the transport form, or the transport search history. */
enum class CurrentMenu { MENU, TRANSPORTATION, HISTORY }
