/*
 * Displays a match result through view binding. onCreate reads the match ids and date from the
 * extras, wires header listeners, buttons and two adapters, and observes ten view model LiveData
 * fields. Each field gets a MatchResultObserver that differs only by its int code. It then fetches
 * the result and registers for events, and any LoginSuccessEvent triggers a fresh fetch. Back
 * first hides an open popup, and otherwise leaves for the main screen. onDestroy disposes
 * subscriptions and unregisters from the event bus.
 */
package tw.com.ixralor.view.matchResult

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import databinding.MatchResultBinding
import event.LoginSuccessEvent
import i6.ActivityNavigator
import io.reactivex.disposables.CompositeDisposable
import matchresult.MatchResultViewModel
import matchui.DetailAdapter
import matchui.MatchAdapter
import matchui.MatchJobListener
import matchui.MatchResultClickListener
import matchui.MatchResultHeaderListener
import matchui.MatchResultObserver
import matchui.ReviewCountListener
import navigation.createLoadingDialog
import navigation.toFinish
import navigation.toMain
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tw.com.ixralor.view.CheckAPIActivity

/**
 * Suppresses the lint warning for the full-list notifyDataSetChanged call in onStart.
 */
@SuppressLint("NotifyDataSetChanged")
class MatchResultActivity: CheckAPIActivity() {
    /**
     * Set in onCreate by createLoadingDialog.
     */
    var loadingDialog: Dialog? = null
    var matchAdapter: MatchAdapter?= null
    var detailAdapter: DetailAdapter?= null
    lateinit var binding: MatchResultBinding
    val viewModel: MatchResultViewModel by viewModels()
    val disposables = CompositeDisposable()
    /**
     * toString on a missing extra yields the text "null", so this field is never empty after
     * onCreate.
     */
    var matchId: String = ""
    var matchResultId: String = ""

    /**
     * Registered as a field initializer, since result launchers must exist before the activity is
     * started. The result callback does nothing.
     */
    val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    /**
     * The int argument tells instances of the same listener class apart: the result header gets 1,
     * the detail header 0, and the buttons and detail list 0 to 3.
     */
    val resultHeaderListener = MatchResultHeaderListener(this, 1)
    val firstClickListener = MatchResultClickListener(this, 0)
    val secondClickListener = MatchResultClickListener(this, 1)
    val detailListener = MatchJobListener(this)
    val reviewListener = ReviewCountListener(this)
    val thirdClickListener = MatchResultClickListener(this, 2)
    val detailHeaderListener = MatchResultHeaderListener(this, 0)
    val fourthClickListener = MatchResultClickListener(this, 3)
    val reportListener = ReviewCountListener(this)

    override fun onBackPressed() {
        // A visible popup is only hidden, and the activity stays open.
        if(binding.popupLayout.visibility==View.VISIBLE){
            binding.popupLayout.visibility = View.GONE
        }else {
            super.onBackPressed()
            // Runs after the default back handling, sending the user to the main screen.
            toMain()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MatchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRootView(binding.root)

        matchId = intent.extras?.getString("matchId").toString()
        matchResultId = intent.extras?.getString("matchResultId").toString()
        val matchDate = intent.extras?.getString("matchDate")
        // The extras are checked again here because matchId was already turned into "null".
        // Without a match id, toFinish is called with a message and the view model fields are left
        // unset.
        if(intent.extras?.getString("matchId")==null){
            toFinish("could not find match id")
        } else {
            viewModel.matchId = matchId
            viewModel.matchDate = matchDate
        }

        loadingDialog = createLoadingDialog()
        binding.resultHeader.setHeaderInterface(resultHeaderListener)
        matchAdapter = MatchAdapter()
        binding.matchRecyclerView.adapter = matchAdapter
        binding.firstButton.setOnClickListener(firstClickListener)
        binding.secondButton.setOnClickListener(secondClickListener)
        detailAdapter = DetailAdapter(detailListener, reviewListener, thirdClickListener)
        binding.detailRecyclerView.adapter = detailAdapter
        binding.detailHeader.setHeaderInterface(detailHeaderListener)
        // Both match lists share one MatchAdapter instance, so they show the same data.
        binding.secondMatchRecyclerView.adapter = matchAdapter

        // Codes 0 to 9 are each used once, one per LiveData field.
        viewModel.headerData.observe(this, Observer(MatchResultObserver(this, 1)))
        viewModel.isLoading.observe(this, Observer(MatchResultObserver(this, 2)))
        viewModel.matchJobs.observe(this, Observer(MatchResultObserver(this, 3)))
        viewModel.detailJobs.observe(this, Observer(MatchResultObserver(this, 4)))
        viewModel.firstButtonState.observe(this, Observer(MatchResultObserver(this, 5)))
        viewModel.secondButtonState.observe(this, Observer(MatchResultObserver(this, 6)))
        viewModel.interviewData.observe(this, Observer(MatchResultObserver(this, 7)))
        viewModel.rankingData.observe(this, Observer(MatchResultObserver(this, 8)))
        viewModel.emptyResult.observe(this, Observer(MatchResultObserver(this, 9)))
        viewModel.reviewCount.observe(this, Observer(MatchResultObserver(this, 0)))

        // All observers are attached before the first fetch starts.
        viewModel.fetchMatchResult()
        // Paired with unregisterEventBus in onDestroy, which also disposes subscriptions first.
        ActivityNavigator.registerEventBus(this)
    }

    override fun onDestroy() {
        disposables.dispose()
        ActivityNavigator.unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread, and every LoginSuccessEvent reloads the match result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        // Reloads with the matchId and matchDate already set on the view model.
        viewModel.fetchMatchResult()
    }

    override fun onStart() {
        super.onStart()
        // Redraws the whole detail list every time the activity becomes visible again.
        detailAdapter?.notifyDataSetChanged()
    }

}
