/*
 * Loads and saves one item form of the older resume centre. getOtherWorkEdit posts the given
 * action with the item as diff_param. show then flattens the reply's sections into rows, fills
 * each row's optList, publishes the management and company_people options and puts the save action
 * into menuData. save sends every named row back as a value and text pair. Load refusals and save
 * replies both arrive through saveResult.
 */
package vj

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.requestParameter.WorkExpEditOtherData
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import viewmodel.ResumePageRequests

/**
 * The older resume centre's item form (ProfileOtherEditActivity): its rows read through the action
 * the page is given (its item as diff_param), the options of its management and company size rows,
 * the form's save action ("action:item", as menuData), and the save's reply.
 */
class ProfileOtherEditViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    val otherDataList = MutableLiveData<ArrayList<ResumeData>>()
    val managementVisibility = MutableLiveData<Int>()
    val managementOptions = MutableLiveData<ArrayList<MenuOptionData>>()
    val companyPeopleOptions = MutableLiveData<ArrayList<MenuOptionData>>()
    val menuData = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<BaseResponse>()
    val jobContentSample = MutableLiveData<String>()
    var workPay = ""

    fun setWorkPayValue(value: String) {
        workPay = value
    }

    fun getOtherWorkEdit(data: WorkExpEditOtherData) {
        val fields = mapOf("diff_param" to data.apiName, "resume_id" to data.resumeID)
        // loadingState turns true on subscribe and false after success, error or disposal. A
        // failed call becomes a refused BaseResponse.
        compositeDisposable.add(ResumePageRequests.form(data.action, fields).flatMap { ResumePageRequests.api().getOtherEdit(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }.doFinally { loadingState.value = false }
            .subscribe({ response -> show(response.body()) }, { saveResult.value = BaseResponse(true, false, "讀取失敗") }))
    }

    /** The rows, each option row with its options (menu_option's key → title) as optList. */
    private fun show(body: WorkExpEditOtherDataResponse?) {
        // A null body, or a result other than "true" or "1", ends the load with the server's
        // message, or the fallback text when the message is empty.
        if (body == null || body.result != "true" && body.result != "1") {
            saveResult.value = BaseResponse(true, false, body?.msg?.ifEmpty { null } ?: "讀取失敗")
            return
        }
        val rows = ArrayList<ResumeData>()
        body.reData.resumeContent.forEach { rows.addAll(it.resumeData) }
        // Rows whose fieldName starts with "during_" get no options. For the other rows, only the
        // first menuOption element is read, and only when it is an object. For example,
        // {"1":{"title":"A"},"2":{"title":"B"}} with value "2" adds sorts 1 and 2, with the second
        // one selected.
        rows.filter { !it.fieldName.startsWith("during_") }.forEach { row ->
            row.menuOption.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, option) ->
                val title = option.asJsonObject.get("title")?.asString.orEmpty()
                row.optList.add(MenuOptionData(sort = row.optList.size + 1, title = title, isSelect = key == row.value, key = key, text = title))
            }
        }
        rows.find { it.fieldName == "management" }?.let { managementOptions.value = it.optList }
        rows.find { it.fieldName == "company_people" }?.let { companyPeopleOptions.value = it.optList }
        // The row is visible whenever managementOptions has ever been set, whether by this load or
        // by an earlier one.
        managementVisibility.value = if (managementOptions.value == null) View.GONE else View.VISIBLE
        // The page passes this "action:item" value back when it calls save.
        menuData.value = body.reData.saveApi
        otherDataList.value = rows
    }

    /** Sends each row's value (and its text as field_text) to the save action with its item as diff_param. */
    fun save(action: String, item: String, resumeId: String, rows: List<ResumeData>) {
        // Rows with an empty fieldName are skipped. A row named management with value "2" and text
        // "B" adds management=2 and management_text=B. When two rows share a fieldName, the later
        // row wins.
        val fields = linkedMapOf("resume_id" to resumeId, "diff_param" to item)
        rows.filter { it.fieldName.isNotEmpty() }.forEach {
            fields[it.fieldName] = it.value
            fields[it.fieldName + "_text"] = it.text
        }
        compositeDisposable.add(ResumePageRequests.form(action, fields).flatMap { ResumePageRequests.api().save(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saveResult.value = it.body() ?: BaseResponse(true, false, "儲存失敗") }, { saveResult.value = BaseResponse(true, false, "儲存失敗") }))
    }

    override fun onCleared() {
        // Disposes pending loads and saves.
        compositeDisposable.clear()
    }
}
