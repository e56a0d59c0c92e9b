package tw.com.ixralor.utils.customView

/** A multi-pick CustomSelection as the vehicle page uses it: preset by comma-joined values, read as a list. */
class MultiChooseSelection(private val selection: CustomSelection) {
    fun setValue(value: String) {
        selection.value = value
    }

    /** Shows the menu's options to pick from. */
    fun initMultiChooseRTV() = selection.setupRecycler()

    /** The picked values. */
    fun getList(): ArrayList<String> = ArrayList(selection.value.split(",").filter { it.isNotEmpty() })
}
