package gt

/** The host of a custom view on the apply screen: told when the view's value changed, so it checks its form again. */
interface CustomViewInterface {
    fun onTextChanged()
}
