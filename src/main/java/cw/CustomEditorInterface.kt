package cw

import fr.CustomEditorListener

/** Case 3: the competition edit page's editors; their error messages carry no link to follow. */
class CustomEditorInterface(private val host: Any, private val case: Int) : CustomEditorListener {
    override fun onLinkClick(keyword: String) {
    }
}
