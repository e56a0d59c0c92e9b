package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.member.remote.AppRepositoryImpl
import app.data.member.remote.OtherRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.model.data.responseData.ListDataType

/** The app's menu for the search picker: the one kept on the device, else fetched. */
class ConditionRepository(private val other: OtherRepository = AppRepositoryImpl(null, null, null, null, 15)) {
    fun fetchCheckAppMenu(): Single<Response<CheckAppMenu>> = other.checkAppMenu
}

/**
 * The search picker (SearchIndustryActivity): the menu, the list its title picks from the menu,
 * and how many of its entries are picked.
 */
class ConditionViewModel : ViewModel() {
    val repository = ConditionRepository()
    val compositeDisposable = CompositeDisposable()
    val checkAppMenu = MutableLiveData<CheckAppMenu>()
    val titleList = MutableLiveData<CheckAppMenu>()
    val contentList = MutableLiveData<ArrayList<ListDataType<Data>>>()
    val selectedCount = MutableLiveData<Int>()
    var currentTitle = ""

    /** The title's list (the menu's own, so marks made on it stay) is shown again with its count of picks. */
    fun loadData(title: String) {
        currentTitle = title
        val menu = checkAppMenu.value ?: return
        val list = menuList(menu, title)
        contentList.value = list
        selectedCount.value = list.sumOf { it.count }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    companion object {
        /** The menu list a picker title names. */
        @JvmStatic
        fun menuList(menu: CheckAppMenu, title: String): ArrayList<ListDataType<Data>> = when (title) {
            "選擇希望從事產業", "選擇產業類別" -> menu.industry
            "選擇希望職務類別", "選擇職務類別" -> menu.jobType
            "選擇科系類別" -> menu.subject
            else -> menu.locations
        }
    }
}

class CheckAppMenuSuccessHandler(private val viewModel: ConditionViewModel) : (Response<CheckAppMenu>) -> Unit {
    override fun invoke(response: Response<CheckAppMenu>) {
        val menu = response.body() ?: return
        viewModel.checkAppMenu.value = menu
        viewModel.titleList.value = menu
    }
}

class CheckAppMenuErrorHandler(private val viewModel: ConditionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
