/*
 * Edits the language section of a resume with two linked lists: levels on the left, and the values
 * of the selected level on the right. Both adapters get the same selectedLevels map, seeded from
 * the intent's valueList with empty strings. ValueAdapter writes choices back into that map
 * through onValueChanged. On save the map is split into a level map and a value map, merged with
 * the foreignLanguage entry from the serialized "data" extra, and sent with updateResume.
 * Observers on cdDeledResume and language dismiss the loading dialog and report the result.
 */
package tw.com.ixralor.view.resumeBear.resumeSkills

import adapter.LevelAdapter
import adapter.ValueAdapter
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import zp.AppConfigHolder
import databinding.LanguageBinding
import navigation.createLoadingDialog
import navigation.goBack
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.BigInputViewModel
import java.util.HashMap

class ResumeLanguageActivity : CheckAPIActivity() {
    private lateinit var binding: LanguageBinding
    private val viewModel by lazy { BigInputViewModel(this) }
    private var loadingDialog: Dialog? = null
    private val appMenu: CheckAppMenu? = AppConfigHolder.appMenu
    private val levelAdapter by lazy { LevelAdapter() }
    /**
     * valueAdapter is declared further down, but as a lazy it is built on first access, so the
     * order of declarations does not matter.
     */
    val getLevelAdapter get() = levelAdapter as LevelAdapter
    val getValueAdapter get() = valueAdapter as ValueAdapter
    private var valueList = ArrayList<String>()
    private var resumeId = ""
    private val selectedLevels = HashMap<String, String>() // 用來記錄當前選中的level項目
    private val valueAdapter by lazy { ValueAdapter() }
    /**
     * Calls super, then plays the no_change/bottom_out pair of transition animations.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = LanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.root, R.color.dark_blue_700_40)
        intent.extras?.also {
            resumeId = it.getString("resumeId") ?: ""
            it.getString("fieldName")
            it.getStringArrayList("valueList")?.also { it1 -> valueList = it1 }
            // Each incoming value starts with an empty entry, and empty entries are skipped when
            // saving.
            for(value in valueList){
                selectedLevels[value] = ""
            }

        }

        binding.header.tvTitle.text = "語言能力"
        loadingDialog = createLoadingDialog()
        binding.rvLevel.adapter = getLevelAdapter
        binding.rvValue.adapter = getValueAdapter

        getLevelAdapter.setValue(selectedLevels)
        // Clicking a level marks it selected and swaps the right list to that level's items, then
        // redraws both lists.
        getLevelAdapter.onItemClick = { level ->
            getLevelAdapter.selectedValue = level.value
            getValueAdapter.list = level.list
            getLevelAdapter.notifyDataSetChanged()
            getValueAdapter.notifyDataSetChanged()
        }
        // 要讓 ValueAdapter 能記錄並同步更新 level的值，ValueAdapter 需要知道目前選擇的 level
        getValueAdapter.valueMap = selectedLevels
        // 在 ValueAdapter 中添加一個回調，當 value 更改時，更新對應的 level

        getValueAdapter.onValueChanged = { level, value->
            selectedLevels[level] = value
        }
    // 更新Level資料
        appMenu?.apply {
        languageLevel?.apply {
            getLevelAdapter.list = this // 設置左側 Level 項目
            // Requires languageLevel to hold at least one level; the first one is shown by
            // default.
            val firstLevel = this[0] // 抓出level的其中一項
            getLevelAdapter.selectedValue = firstLevel.value // 抓預設值
            getLevelAdapter.valueMap = selectedLevels
            // This local valueList shadows the field of the same name: here it holds the first
            // level's items, not the intent's list.
            val valueList = firstLevel.list // 抓右側資料
            getValueAdapter.list = valueList // 設置右側的value值
            getValueAdapter.valueMap = selectedLevels
            getLevelAdapter.notifyDataSetChanged()
            getValueAdapter.notifyDataSetChanged()
        }
        }

        // 關閉頁面
        binding.btnClose.setOnClickListener { goBackToHunter(1212) }

        // 確認語言能力
        binding.header.btnClose.setOnClickListener {
            goBackToHunter(1212)
        }

        // 儲存語言能力
        binding.btnSave.setOnClickListener {
            loadingDialog?.show()
            val languageMap = mutableMapOf<String, String>()
            val referenceMap = mutableMapOf<String, String>()
        // 記錄選中的level
            selectedLevels.forEach { (key, value) ->
                if (value.isNotEmpty()) {
                    // 映射回原始鍵
                    val originalKey = when (key) {
                        "foreignLanguage" -> "foreign-language"
                        "language" -> "languages"
                        else -> key
                    }
                    languageMap[originalKey] = value
                }
            }
        //  紀錄當前有填值的valueList
            getValueAdapter.valueMap.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
                referenceMap[key] = value
            }
            // 記錄舊資料
            val originalData = intent.getSerializableExtra("data") as? ResumeBearDetail

            // 抓出舊資料的 referenceInformation 和languages
            val oldData = originalData?.referenceInformation ?: mapOf()
            // originalData is null when the "data" extra is missing or is not a ResumeBearDetail;
            // both maps then fall back to empty.
            val foreignLanguages = originalData?.languages ?: mapOf() // 抓出有填寫的語言資料
        // 刪除非預設資料的level
            val filteredMap = referenceMap.filterKeys { it in valueList }
        // 映射valueList對應的key值
            val languageLevels = valueList.associateWith { getLevelAdapter.list.find { level1-> it in level1.list.map { item-> item.type } }?.value ?: "" }

            // Always overwrites the "foreignLanguage" key, not the renamed "foreign-language" one.
            // When the old languages map is non-empty, it takes the old value stored under the
            // first languageLevels key in referenceInformation; otherwise it is "".
            languageMap["foreignLanguage"] = if (!foreignLanguages.isNullOrEmpty()) {
                val foreignFirstKey = languageLevels.keys.firstOrNull() // 獲取 languageLevels 的 firstKey
                if (foreignFirstKey != null) {
                    (oldData[foreignFirstKey]?.get("foreignLanguage") ?: "") // 使用 firstKey 從 oldData 中獲取值，若不存在則返回空
                } else {
                    "" // 若 languageLevels 為空，返回空
                }
            } else {
                ""
            }

            // 上傳後台
            viewModel.updateResume("languages", resumeId, ResumeBear(languageLevels = languageMap, languages = filteredMap , foreignLanguageLevels = languageLevels ))
        }

        // 語言能力
        viewModel.run {
            cdDeledResume.observe(this@ResumeLanguageActivity) {
                loadingDialog?.dismiss()
                if (it.status == Status.SUCCESS) {
                    openHunter(baseContext)
                } else showSnackBar(this@ResumeLanguageActivity)
            }
            language.observe(this@ResumeLanguageActivity) {
                loadingDialog?.dismiss()
                if (it.status == Status.SUCCESS) {
                    showSnackBar(this@ResumeLanguageActivity, "儲存成功")
                    // Only this success path sets result 1212; both close buttons pass 1212 to
                    // goBackToHunter instead.
                    setResult(1212)
                    goBack()
                } else ResultCode.showSnackBar(this@ResumeLanguageActivity, it.message)
            }
        }
    }
}
