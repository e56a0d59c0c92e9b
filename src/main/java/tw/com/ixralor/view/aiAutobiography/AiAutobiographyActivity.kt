/*
 * Runs the AI autobiography flow. It reads FROM_PAGE and RESUME_ID from the intent into the view
 * model and shows one fragment per page. Header icons switch between a back chevron and a close
 * button depending on the page. When the view model reports that membership is required, a dialog
 * offers to open LoginActivity, and membership is checked again when that activity returns. While
 * resumed, the activity is the listener in SocketManager's single listener slot. A
 * GPTBiographyFinish message for the resume being built moves the page from BUILDING to SUCCESS.
 * The listener is cleared in onDestroy only if the slot still points here.
 */
package tw.com.ixralor.view.aiAutobiography

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import at.AiAutobiographyViewModel
import ba.DialogHelper
import fs.SocketListener
import fs.SocketManager
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lp.AiAutobiographyBinding
import org.json.JSONObject
import sn.SocketConnection
import tw.com.ixralor.R
import tw.com.ixralor.view.account.subPage.LoginActivity
import tw.com.ixralor.view.accountRecovery.HeaderCallback
import tw.com.ixralor.view.accountRecovery.initViewByMessage
import tw.com.ixralor.view.accountRecovery.requestStatusVisibility
import tw.com.ixralor.view.accountRecovery.retry
import tw.com.ixralor.view.accountRecovery.view
import tw.com.ixralor.view.CheckAPIActivity
import xs.AiAutobiographyHomeFragment
import xs.BuildingFragment
import xs.ConditionSelectFragment
import xs.SuccessFragment
import ys.AiAutobiographyPage
import ys.FromPage
import ys.RequestStatus

class AiAutobiographyActivity : CheckAPIActivity(), SocketListener {
    private lateinit var binding: AiAutobiographyBinding
    val viewModel: AiAutobiographyViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[AiAutobiographyViewModel::class.java] }
    /**
     * The launcher is registered in a property initializer because AndroidX requires registration
     * before the activity is started. Its callback ignores the result code and always calls
     * updateMembershipCheckStatus(true).
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.updateMembershipCheckStatus(true)
    }
    private val progressDialog by lazy { ProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AiAutobiographyBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        view(view = binding.root, backgroundColor = R.color.dark_blue_700_40)
        // On API 33 and above, the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast. A missing or wrongly typed extra falls back to FromPage.NONE.
        viewModel.fromPage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("FROM_PAGE", FromPage::class.java)
                ?: FromPage.NONE
        } else {
            intent.extras?.getSerializable("FROM_PAGE") as? FromPage ?: FromPage.NONE
        }
        // A missing resume id becomes an empty string, which the socket handler below then
        // compares against.
        viewModel.resumeId = intent.extras?.getString("RESUME_ID") ?: ""
        binding.viewHeader.setHeaderInterface(object : HeaderCallback {
            // The right button simply closes the activity. showPage only gives it an icon outside
            // the condition-select page.
            override fun onRightClick() {
                finish()
            }

            // From CONDITION_SELECT, the left button goes back to HOME. From HOME and SUCCESS it
            // closes the activity. From BUILDING or any other page it does nothing, so the left
            // button cannot leave while building.
            override fun onLeftClick() {
                when(viewModel.page.value ?: AiAutobiographyPage.NONE) {
                    AiAutobiographyPage.HOME -> { finish() }
                    AiAutobiographyPage.CONDITION_SELECT -> {
                        viewModel.updateAutobiographyPage(page = AiAutobiographyPage.HOME)
                    }
                    AiAutobiographyPage.BUILDING -> {}
                    AiAutobiographyPage.SUCCESS -> { finish() }
                    else -> {}
                }
            }
        })
        showPage(viewModel.page.value ?: AiAutobiographyPage.NONE)
        // Retrying resets the list visibility and repeats the same membership check that onCreate
        // ends with.
        binding.epAiAutobiography.retry({
            viewModel.resetBasicListVisibility()
            viewModel.requestMembershipCheck()
        }, this)
        // The error panel stays hidden until the error observer receives a non-empty message.
        binding.epAiAutobiography.visibility = View.GONE
        viewModel.loading.observe(this, Observer {
            binding.viewLoading.visibility = requestStatusVisibility(it.boolean, it.enum, binding.viewLoading.visibility)
        })
        viewModel.loadingProgressDialog.observe(this, Observer {
            if (it.boolean) progressDialog.show() else progressDialog.dismiss()
        })
        viewModel.error.observe(this, Observer {
            binding.epAiAutobiography.initViewByMessage(it)
            binding.epAiAutobiography.visibility = if (it.string.isEmpty()) { View.GONE } else { View.VISIBLE }
        })
        // Only a true value opens the dialog. Accepting it starts LoginActivity through the
        // launcher, whose callback rechecks membership.
        viewModel.needMembership.observe(this, Observer {
            if (it) {
                DialogHelper.showMembershipDialog(this, yesCallback = object : DialogHelper.YesCallback {
                    override fun yes() {
                        launcher.launch(Intent(this@AiAutobiographyActivity, LoginActivity::class.java))
                    }
                })
            }
        })
        viewModel.memberInitDataEvent.observe(this, Observer {
            // The dialog opens only when all three conditions hold: the event flag is true, the
            // user is not a member, and the status is FAILURE.
            if (it.boolean && !viewModel.isMember && it.enum == RequestStatus.FAILURE) {
                DialogHelper.showMembershipDialog(this, yesCallback = object : DialogHelper.YesCallback {
                    override fun yes() {
                        launcher.launch(Intent(this@AiAutobiographyActivity, LoginActivity::class.java))
                    }
                })
            }
        })
        viewModel.page.observe(this, Observer {
            showPage(it)
        })
        viewModel.title.observe(this, Observer {
            binding.viewHeader.setTitle(it)
        })
        viewModel.requestMembershipCheck()
    }

    override fun onDestroy() {
        // The slot is cleared only while it still holds this activity. This way, a listener that
        // another activity set in its own onResume is not wiped out.
        if (SocketManager.listener === this) SocketManager.listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This is set again on every resume. Because SocketManager holds a single listener,
        // whichever activity was resumed last receives the messages.
        SocketManager.listener = this@AiAutobiographyActivity
    }

    fun showPage(page: AiAutobiographyPage) {
        // CONDITION_SELECT shows only a back chevron. Every other page, including NONE, shows only
        // the close icon, and NONE then returns before any fragment change.
        if (page == AiAutobiographyPage.CONDITION_SELECT) {
            binding.viewHeader.setLeftImage(R.drawable.btn_chevron_left_black)
            binding.viewHeader.setRightImage(null)
        } else {
            binding.viewHeader.setLeftImage(null)
            binding.viewHeader.setRightImage(R.drawable.btn_close_active)
        }
        val fragment = when(page) {
            AiAutobiographyPage.HOME -> AiAutobiographyHomeFragment()
            AiAutobiographyPage.CONDITION_SELECT -> ConditionSelectFragment()
            AiAutobiographyPage.BUILDING -> BuildingFragment()
            AiAutobiographyPage.SUCCESS -> SuccessFragment()
            else -> null
        } ?: return
        supportFragmentManager.beginTransaction().run {
            replace(
                R.id.frameLayoutAiAutoBiography, fragment
            )
            commitAllowingStateLoss()
        }
    }

    override fun onSocketStatus(
        status: String,
        socket: SocketConnection?,
        json: JSONObject?
    ) {
        // Only GPTBiographyFinish is handled. Any other status, or a null payload, is ignored.
        when(status) {
            "GPTBiographyFinish" -> {
                if (json == null) return
                // A payload without resume_id yields an empty string. It therefore matches a view
                // model whose resumeId is also empty, as when RESUME_ID was absent.
                val resumeId = if(json.has("resume_id")) { json.getString("resume_id") } else { "" }
                // Only react when the finished biography belongs to the resume being built here
                if(viewModel.page.value == AiAutobiographyPage.BUILDING && viewModel.resumeId == resumeId) {
                    // The page change runs on the main dispatcher inside lifecycleScope, which
                    // cancels it if the activity is destroyed first. The page and id check above
                    // runs on whatever thread delivered the socket call.
                    lifecycleScope.launch(context = Dispatchers.Main) {
                        viewModel.updateAutobiographyPage(page = AiAutobiographyPage.SUCCESS)
                    }
                }
            }
        }
    }
}
