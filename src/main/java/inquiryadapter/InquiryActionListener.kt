package inquiryadapter

/** The inquiry edit screen's side of its list: a reset of the query, and the remove dialog's confirm. */
interface InquiryActionListener {
    fun onRefreshRequested()

    fun onDialogConfirm()
}
