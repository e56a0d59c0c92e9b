/*
 * The group lists come from the app menu that is cached as JSON in SharedPreferences and parsed
 * with Gson into CheckAppMenu. menuType picks which list to show. Tapping a group marks it
 * selected and fills the second list with its entries. Tapping an entry puts fieldName, value and
 * text into the activity result and finishes the activity. The host must set menuType and listener
 * before the view is created, because onViewCreated reads both of them once.
 */
package tr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.fragment.BaseAnalyticsFragment
import com.google.gson.Gson
import menu.MenuType
import qe.MainAdapter
import qe.SubAdapter
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.CheckAppMenu
import ur.UtilsMenuTwoHost

/**
 * The location picker's area page: the groups of the menu type (from the stored app menu) and the
 * entries of the picked group. An entry tapped goes back to the caller (fieldName, value, text).
 */
class MenuFragment : BaseAnalyticsFragment() {
    /**
     * Any type not named in the when below, including the default LOCATION, shows menu.locations.
     */
    @JvmField var menuType = MenuType.LOCATION
    @JvmField var listener: UtilsMenuTwoHost? = null
    private val mainAdapter = MainAdapter()
    private val subAdapter = SubAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.utils_menu_two_lists, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvUtilsMenuTwoLayerMain).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mainAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvUtilsMenuTwoLayerSub).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subAdapter
        }
        // A missing key reads as "", which counts as "no menu", the same as a stored empty string.
        val json = requireContext().getSharedPreferences("JsonLocalDataSource", Context.MODE_PRIVATE).getString("JsonMenu", "")
        val menu = if (json.isNullOrEmpty()) null else Gson().fromJson(json, CheckAppMenu::class.java)
        val groups = when (menuType) {
            MenuType.JOB_TYPE -> menu?.jobType
            MenuType.INDUSTRY -> menu?.industry
            MenuType.SUBJECT -> menu?.subject
            MenuType.EXPERTISE -> menu?.expertise
            else -> menu?.locations
        }
        // With no usable groups the fragment shows a toast and returns before any click handlers
        // are set, so both lists stay empty.
        if (groups.isNullOrEmpty()) {
            listener?.showToast(getString(R.string.apiErrorConnectFailed))
            return
        }
        mainAdapter.setData(groups)
        mainAdapter.itemClick = { group ->
            mainAdapter.setSelectedValue(group.value)
            subAdapter.setData(group.list)
            mainAdapter.notifyDataSetChanged()
            subAdapter.notifyDataSetChanged()
        }
        // The fieldName argument falls back to "" when it is absent. setResult must run before
        // onBackPressed finishes the activity, or the caller gets no data.
        subAdapter.itemClick = { item ->
            val result = Intent().putExtra("fieldName", arguments?.getString("fieldName").orEmpty())
                .putExtra("value", item.value).putExtra("text", item.text)
            requireActivity().setResult(Activity.RESULT_OK, result)
            onBackPressed()
        }
        // Running the group click for the first group preselects it, so the entry list is filled
        // when the page opens. The empty check above guarantees groups[0] exists.
        mainAdapter.itemClick?.invoke(groups[0])
    }

    /** Back on the area page closes the picker, sliding it down. */
    fun onBackPressed() {
        requireActivity().finish()
        // Called after finish, this sets the exit animation: the caller stays still while the
        // picker slides out at the bottom.
        requireActivity().overridePendingTransition(R.anim.no_change, R.anim.bottom_out)
    }

    override fun onVisibleResume() {
    }
}
