package listener

/** Told whether a row's editor changed anything (the work-experience list reloads on a change). */
interface PasswordCheckedListener {
    fun onDataIsEdited(isEdited: Boolean)
}
