package tipdialog

/** The look of a TipDialogBuilder dialog: a centred title over its buttons laid out as a grid. */
enum class DialogEnum {
    STANDARD_SYSTEM_CENTER_GRID_V
}
