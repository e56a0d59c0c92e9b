/*
 * Hosts three child pages in a ViewPager with matching tabs and forwards hide, show and reload
 * events to them. A page asked for through setTabState is kept in tabState, so a request made
 * before the view exists is applied when onViewCreated builds the pager.
 */
package tw.com.ixralor.view.notification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import app.main.fragment.BaseAnalyticsFragment
import app.notification.allmail.AllNotificationFragment
import app.notification.host.ChildVisibilityListener
import app.notification.list.MailListFragment
import app.notification.tab.NotificationVisiteFragment
import notification.list.Reloadable

import tw.com.ixralor.R

/**
 * The notifications tab of the main screen: all notifications, the mail list and the company
 * visits, one page each. MainActivity opens it on a page through setTabState.
 */
class NotificationFragment : BaseAnalyticsFragment() {

    /**
     * A single shared instance, created the first time Holder is touched.
     */
    object Holder {
        val instance = NotificationFragment()
    }

    enum class TabState(val position: Int) {
        ALL(0),
        EMAIL(1),
        VISITE(2)
    }

    private var tabState = TabState.ALL

    private val pages: List<Fragment> by lazy {
        listOf(AllNotificationFragment(), MailListFragment(), NotificationVisiteFragment())
    }

    fun setTabState(state: TabState) {
        tabState = state
        // With no view yet, only tabState changes; onViewCreated moves the pager later.
        view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = state.position
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titles = arrayOf(
            getString(R.string.notificationTabAll),
            getString(R.string.notificationTabMail),
            getString(R.string.notificationTabVisite)
        )
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // A limit of two off-screen pages keeps all three pages alive once created.
        viewPager.offscreenPageLimit = pages.size - 1
        // Only the shown page reaches resumed; the others stop at started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            // The same lazily made fragment objects are returned each time the adapter asks.
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // The tabs take their labels from getPageTitle.
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager.currentItem = tabState.position
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only child pages that implement ChildVisibilityListener hear about hide and show.
        for (page in childFragmentManager.fragments) {
            (page as? ChildVisibilityListener)?.onVisibilityChanged(hidden)
        }
    }

    override fun onVisibleResume() {
        // Each child page that implements Reloadable reloads.
        for (page in childFragmentManager.fragments) {
            (page as? Reloadable)?.reload()
        }
    }
}
