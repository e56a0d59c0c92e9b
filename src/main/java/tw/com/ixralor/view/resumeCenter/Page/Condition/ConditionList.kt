package tw.com.ixralor.view.resumeCenter.Page.Condition

import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/** The conditions picked on the condition item pages and not yet saved; leaving an item's edit page clears them. */
val ConditionList = ArrayList<MenuOptionData>()
