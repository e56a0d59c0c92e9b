/*
 * Hosts a job-search filter screen whose selectable tag views, salary inputs and bottom bar are
 * driven by a JobFilterViewModel. onCreate registers observers on the view model's LiveData, gives
 * four views one listener class told apart by an index from 0 to 3, hides the bottom bar while the
 * soft keyboard is up, and loads the filter from an optional intent extra. Each tag view
 * registered through setTagOnSelectListener toggles its own selected state, stores it as the
 * view's tag and recounts every category into filterSelection and filterCount.
 * clearChildSelectExcept and clearTagSelect deselect tags by simulating clicks, so each
 * deselection also triggers a recount.
 */
package tw.com.ixralor.view.job

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import app.job.banner.JobFilterClearObserver
import app.job.banner.JobFilterMenuBinder
import app.job.banner.JobFilterTitleObserver
import app.job.search.JobFilterViewModel
import app.job.search.JobFilterViewModel.FilterCount
import app.ui.keyboard.KeyboardVisibilityDetector
import app.ui.permission.finishRightOut
import app.ui.toast.CustomToast
import app.util.Utils
import app.viewmodel.factory.JobViewModelFactory

import com.google.android.flexbox.FlexboxLayout

import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.job_job_filter_activity.*

import timber.log.Timber

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.Data
import tw.com.ixralor.view.CheckAPIActivity

import unnamed.JobFilterClickListener

class JobFilterActivity : CheckAPIActivity() {

    /**
     * Set in onKeyboardShown from the focused view and read by hideKeyboard; stays null until the
     * keyboard has appeared while a view held focus.
     */
    private var windowToken : IBinder? = null

    val viewModel : JobFilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, JobViewModelFactory.nullInstance).get(JobFilterViewModel::class.java)
    }

    @JvmField val toast = CustomToast()

    /**
     * Plain delegation to findViewById with no caching of its own.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    private val keyboardHelper: KeyboardVisibilityDetector by lazy(LazyThreadSafetyMode.NONE) {
        KeyboardVisibilityDetector(window)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.job_job_filter_activity)

        Utils.changeStatusBarToWhite(this)


        val mLayoutInflater = Ref.ObjectRef<LayoutInflater>()
        // The inflater is placed in the holder before the observer is created, so
        // JobFilterMenuBinder receives a filled holder.
        mLayoutInflater.element = LayoutInflater.from(this)

        // Registering with this activity as lifecycle owner means the observers get values only
        // while the activity is at least started.
        viewModel.checkAppMenu.observe(this, JobFilterMenuBinder(this, mLayoutInflater))


        viewModel.filterCount.observe(this, JobFilterTitleObserver(this))

        viewModel.filterSelection.observe(this, JobFilterClearObserver(this))


        // One listener class serves all four views, and its first argument tells them apart.
        scrollRootLayout.setOnClickListener(JobFilterClickListener(0 ,this))

        cancel.setOnClickListener(JobFilterClickListener(1, this))

        clearWholeItemBtn.setOnClickListener(JobFilterClickListener(2, this))

        confirmBtn.setOnClickListener(JobFilterClickListener(3, this))



        keyboardHelper.setListener(object : KeyboardVisibilityDetector.KeyboardListener {
            //鍵盤彈出(顯示)監聽事件
            override fun onKeyboardShown(): Boolean {
                // With no focused view the token keeps its earlier value.
                currentFocus?.let {
                    this@JobFilterActivity.windowToken = it.windowToken
                }

                bottomLayout.visibility = View.GONE

                return true
            }

            //鍵盤收起(隱藏)監聽事件
            override fun onKeyboardHidden() {
                Timber.d("clear focus")

                // Posting defers showing the bottom bar and clearing focus from the salary fields
                // to a later main-thread message instead of running them inside the detector
                // callback.
                Handler().post {
                    bottomLayout.visibility = View.VISIBLE
                    minSalaryText.clearFocus()
                    maxSalaryText.clearFocus()
                }
            }

        })



        val searchCondition = intent.getSerializableExtra(getSearchConditionKey())
        if (searchCondition != null) {
            // The cast throws ClassCastException if the extra is some other Serializable type; a
            // missing extra loads with null.
            viewModel.loadJobFilter(searchCondition as FindJobVacanciesData)
        }else{
            viewModel.loadJobFilter(null)
        }
    }



    fun updateEmptyViewVisibility(data: ArrayList<Data>, vararg views: View) {
        if (data.isEmpty()) {
            views.forEach { view -> view.visibility = View.GONE }
        } else {
            views.forEach { view -> view.visibility = View.VISIBLE }
        }
    }


    /**
     * The range is empty when root has no children; each selected child is cleared through its own
     * click listener, so every cleared child sends a fresh set of counts.
     */
    fun clearChildSelectExcept(root: FlexboxLayout, except: View? = null) {
        for (i in 0..(root.childCount - 1)) {
            val child = root.getChildAt(i)
            if (child == except) continue
            clearTagSelect(child)
        }
    }

    fun isCountAtLeastTwo(count: Int): Boolean {
        return count >= 2
    }

    fun setTagOnSelectListener(view: View, onSelect: (Boolean) -> Unit) {
        // Each view captures its own flag, which starts true so the first click selects; onSelect
        // gets the state before it is flipped.
        var selected = true

        view.setOnClickListener { v ->
            onSelect(selected)

            // The stored Boolean tag is what clearTagSelect checks to find selected views.
            v.tag = selected

            // clean select
            v.setBackgroundResource(0)

            if (selected) {
                v.setBackgroundResource(R.drawable.rectangle_line)
                v.findViewById<TextView>(R.id.tagText).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

                // applyStroke casts the background to GradientDrawable, so rectangle_line must
                // inflate to one or this throws.
                applyStroke(v, R.color.colorPrimary)
            } else {
                v.setBackgroundResource(R.drawable.job_filter_tag_item_un_select_background)
                v.findViewById<TextView>(R.id.tagText).setTextColor(ContextCompat.getColor(this, R.color.colorCancel))
            }

            selected = !selected

            viewModel.apply {
                // Throws if the menu has not been loaded yet, so tags are expected to be clickable
                // only after checkAppMenu has a value.
                val checkAppMenu = checkAppMenu.value!!

                val gradeCount = getSelectCount(checkAppMenu.grade)
                val workPeriodCount = getSelectCount(checkAppMenu.workPeriod)
                val vacationCount = getSelectCount(checkAppMenu.vacation)
                val salaryCount = getSelectCount(checkAppMenu.salary)
                val jobUpdateCount = getSelectCount(checkAppMenu.jobUpdate)
                val jobFeatureCount = getSelectCount(checkAppMenu.jobFeature)
                val identityCount = getSelectCount(checkAppMenu.identity)
                val educationCount = getSelectCount(checkAppMenu.education)
                // A null workExp category counts as zero.
                val workExpCount = when (val workExp = checkAppMenu.workExp) {
                    null -> 0
                    else -> getSelectCount(workExp)
                }

                // Each main-thread assignment is delivered at once to active observers, so the
                // clear observer sees six separate values in this order.
                filterSelection.value = FilterCount.WorkPeriodCount(workPeriodCount)
                filterSelection.value = FilterCount.VacationCount(vacationCount)
                filterSelection.value = FilterCount.JobFeatureCount(jobFeatureCount)
                filterSelection.value = FilterCount.IdentityCount(identityCount)
                filterSelection.value = FilterCount.EducationCount(educationCount)
                filterSelection.value = FilterCount.WorkExpCount(workExpCount)

                // For example, two grade tags and one salary tag give a total of 3.
                filterCount.value = (gradeCount + workPeriodCount + vacationCount + salaryCount + jobUpdateCount + jobFeatureCount + identityCount + educationCount + workExpCount)
            }
        }
    }

    fun clearTagSelect(view: View) {
        val tag = view.getTag()
        // Views never clicked have no tag and are skipped; a click on a selected view runs its
        // listener, which flips it back to unselected.
        if (tag is Boolean && tag) view.performClick()
    }

    fun applyStroke(view: View, @ColorRes colorId: Int, width: Float = 1f) {
        val background = view.background as GradientDrawable
        // The width is converted from dp to pixels and truncated, e.g. 1 dp at density 2.625 gives
        // 2 px.
        background.setStroke(TypedValue.applyDimension(COMPLEX_UNIT_DIP, width, resources.displayMetrics).toInt(), ContextCompat.getColor(this, colorId))
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passes the token captured when the keyboard was last shown, which is null if that never
        // happened.
        inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
    }

    override fun onBackPressed() {
        // The same result code is returned whenever the screen is closed with Back.
        setResult(getResultCode())
        finishRightOut()
    }

    companion object {
        fun getResultCode() = 400
        fun getSearchConditionKey() = "searchCondition"
    }

}
