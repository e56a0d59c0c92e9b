package panel

/** The licence page's header: a back arrow (in the search step) or the close icon. */
enum class PanelState { BACK, CLOSE }
