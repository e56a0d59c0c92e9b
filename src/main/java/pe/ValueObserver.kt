package pe

import androidx.lifecycle.Observer
import menu.MenuType
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.utils.menus.UtilsMenuTwoActivity

/** A menu handed to the two-list menu's view model: its groups of the screen's type replace the lists. */
class ValueObserver<T>(private val activity: UtilsMenuTwoActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val checkAppMenu = value as? CheckAppMenu ?: return
        val groups = when (activity.menuType) {
            MenuType.LOCATION -> checkAppMenu.locations
            MenuType.JOB_TYPE -> checkAppMenu.jobType
            MenuType.INDUSTRY -> checkAppMenu.industry
            MenuType.SUBJECT -> checkAppMenu.subject
            MenuType.EXPERTISE -> checkAppMenu.expertise
            else -> return
        }
        if (groups.isEmpty()) return
        activity.mainAdapter.setData(groups)
        MainItemListener(activity).invoke(groups[0])
    }
}
