/*
 * Shows the resume-printing screen for one of two print channels. It fills the title, the two rule
 * texts and the print button label from the "type" extra. The channel buttons get
 * PrintClickListener instances, and the print button gets a single-click-guarded
 * ResumePrintAction, all built with this activity. The view model's apiState and expiredState are
 * observed through ResumePrintAction handlers. resumeId, printType and loadingDialog are set in
 * onCreate and kept as public fields beside the shared view model.
 */
package tw.com.ixralor.view.resumeBear.resumeCenter

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import callbacks.PrintClickListener
import callbacks.ResumePrintAction
import databinding.ActivityResumePrintBinding
import extensions.CommonUtils
import i6.ActivityNavigator
import ew.LiveDataObserver2
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.ResumeCenterViewModel

//印履歷
class ResumePrintActivity : CheckAPIActivity() {

    lateinit var binding : ActivityResumePrintBinding
    var loadingDialog : Dialog? = null
    var resumeId = ""
    var printType = ""
    private var isLoading = false
    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and kept
     * across configuration changes; initViewModel makes that first access.
     */
    val viewModel : ResumeCenterViewModel by lazy { ViewModelProvider(this)[ResumeCenterViewModel::class.java] }

    companion object {
        const val defaultMode = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the slide transition is applied to the finishing activity.
        ActivityNavigator.slideBack(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResumePrintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //系統列沉浸式
        setImmersiveStatusBar(binding.root)

        //ibon、FamiPort按鈕
        binding.btnIbon.setOnClickListener(PrintClickListener(this,0))
        binding.btnFamilypoint.setOnClickListener(PrintClickListener(this,1))

        //列印按鈕（防止連點）
        CommonUtils.setOnSingleClickListener(binding.buttonFollowRule, ResumePrintAction(this,2))

        //初始化ViewModel
        initViewModel()

        //初始Dialog
        loadingDialog = ActivityNavigator.createLoadingDialog(this)

        // A missing extra becomes an empty string rather than null, so resumeId and printType are
        // never null for the click and observer handlers.
        resumeId = intent.getStringExtra("resumeId") ?: ""
        printType = intent.getStringExtra("type") ?: ""

        //預設按鈕為disabled
        binding.buttonFollowRule.isEnabled = false

        printType.let{

            // The match is exact and case-sensitive; any other value, including an empty type,
            // uses the strings in the else branch.
            if(it == "ibon"){
                binding.ibonPrintText.text = getString(R.string.printIbonTitle)
                binding.rule1Msg.text = getString(R.string.printIbonContent)
                binding.rule2Msg.text = getString(R.string.printIbonRule)
                binding.buttonFollowRule.text = getString(R.string.btnIbonPrint)
            }else{
                binding.ibonPrintText.text = getString(R.string.printFamiportTitle)
                binding.rule1Msg.text = getString(R.string.printFamiportContent)
                binding.rule2Msg.text = getString(R.string.printFamiportRule)
                binding.buttonFollowRule.text = getString(R.string.btnFamiportPrint)
            }
        }
    }

    private fun initViewModel() {
        // LiveData delivers values only once the activity is started, which is after onCreate has
        // assigned loadingDialog, even though these observers are registered before it.
        viewModel.apiState.observe(this, LiveDataObserver2(25, ResumePrintAction(this,0)))
        viewModel.expiredState.observe(this, LiveDataObserver2(25, ResumePrintAction(this,1)))
    }
}
