package uj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tw.com.ixralor.model.data.responseData.CheckAppMenu

/** The two-list menu screen's state: a menu handed in (menuData) and a failure to tell (errorData). */
class MenuViewModel : ViewModel() {
    @JvmField val menuData = MutableLiveData<CheckAppMenu>()
    @JvmField val errorData = MutableLiveData<Throwable>()
}
