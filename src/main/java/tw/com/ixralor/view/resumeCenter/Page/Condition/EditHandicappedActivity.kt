package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import factory.ViewModelFactory
import ki.BaseResumeActivity
import ki.HandicappedDataObserver
import ki.OptionDialogs
import ki.menuOptions
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetHandicappedData
import tw.com.ixralor.model.data.responseData.EditHandicappedData
import tw.com.ixralor.model.data.responseData.GetHandicappedResponse
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import vj.ResumeConditionViewModel
import zi.CustomFieldAdapter

/**
 * The disability page the conditions page opens for its disability row (extras action, editApi, title and resumeID).
 * It reads the resume's disability items and edits one: a type with its level, each picked from the options read,
 * the first item's to start with; a type the resume holds brings its own level. 儲存 keeps the item through the save
 * action of the reply and answers 317 with editApi, so the conditions page reads its row again. 刪除, shown for a type
 * the resume holds, answers 318 with that item's place in the conditions page's item list (removePos), which takes it
 * out and saves the rest. Back answers 303.
 */
class EditHandicappedActivity : BaseResumeActivity() {
    var action = ""
    var editApi = ""
    var resumeId = ""
    var saveApi = ""
    var type = ""
    var level = ""
    val typeOptions = ArrayList<RadioGroupData>()
    val levelOptions = ArrayList<RadioGroupData>()
    var items = ArrayList<GetHandicappedResponse.ResumeContent>()

    val viewModel: ResumeConditionViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory.Holder.instance).get(ResumeConditionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_handicapped)
        action = intent.getStringExtra("action") ?: ""
        editApi = intent.getStringExtra("editApi") ?: ""
        resumeId = intent.getStringExtra("resumeID") ?: ""
        findViewById<TextView>(R.id.handicappedTitle).text = intent.getStringExtra("title") ?: ""

        viewModel.handicappedData.observe(this, HandicappedDataObserver(this))
        viewModel.handicappedData.observe(this) { showItem(it) }
        viewModel.setHandicappedResult.observe(this) {
            showMessage(it.msg)
            if (it.result == "Ok") {
                setResult(317, Intent().putExtra("editApi", editApi))
                finish()
            }
        }
        viewModel.loadHandicapped(GetHandicappedData(editApi, action = action, resumeID = resumeId))

        findViewById<View>(R.id.handicappedBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.handicappedTypeLayout).setOnClickListener { OptionDialogs.single(this, typeOptions, "type") }
        findViewById<View>(R.id.handicappedLevelLayout).setOnClickListener { OptionDialogs.single(this, levelOptions, "level") }
        findViewById<View>(R.id.saveHandicapped).setOnClickListener {
            viewModel.setHandicapped(EditHandicappedData(apiName = editApi, action = saveApi, resumeID = resumeId, type = type, level = level))
        }
        findViewById<View>(R.id.deleteHandicapped).setOnClickListener {
            setResult(318, Intent().putExtra("removePos", itemPosition()))
            finish()
        }
    }

    /** The first item's type and level (none for a resume without items), and the options of each. */
    private fun showItem(value: GetHandicappedResponse) {
        if (value.result != "Ok") return
        saveApi = value.reData.saveApi
        items = value.reData.resumeContent
        for (row in value.reData.resumeContent.firstOrNull()?.resumeData ?: arrayListOf()) {
            val options = if (row.fieldName == "type") typeOptions else levelOptions
            options.clear()
            options.add(RadioGroupData(row.title, menuOptions(row.menuOption, row.value)))
            onDialogResult(row.text, row.fieldName, row.value)
        }
    }

    /** The picked item's place in the conditions page's item list, -1 for a type the resume doesn't hold. */
    private fun itemPosition() = CustomFieldAdapter.getInstance().dataList.indexOfFirst { it.value == type }

    override fun onDialogResult(value: String, type: String, id: String) {
        if (type == "type") {
            this.type = id
            findViewById<TextView>(R.id.handicappedTypeText).text = value
            items.map { it.resumeData }.firstOrNull { rows -> rows.any { it.fieldName == "type" && it.value == id } }
                ?.firstOrNull { it.fieldName == "level" }?.let { onDialogResult(it.text, it.fieldName, it.value) }
        } else {
            level = id
            levelOptions.firstOrNull()?.group?.forEach { it.isSelect = it.key == id }
            findViewById<TextView>(R.id.handicappedLevelText).text = value
        }
        findViewById<View>(R.id.deleteHandicapped).visibility = if (itemPosition() >= 0) View.VISIBLE else View.GONE
    }

    override fun showMessage(message: String) {
        if (message.isNotEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        setResult(303)
        super.onBackPressed()
    }
}
