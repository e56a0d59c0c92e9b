/*
 * Handles a tap on a filter tag. It flips the Boolean kept in the view's tag and lets the supplied
 * action turn that requested state into the stored one. It then collapses the category panel and
 * restyles the tag to match.
 */
package app.inquiry.ui

import android.view.View
import timber.log.Timber
import tw.com.ixralor.R

typealias SelectACtion = (Boolean) -> Boolean

class TagClickListener(private val fragment: OnlineInquiryFragment, private val tagToggle: SelectACtion, private val defaultView: View?) : View.OnClickListener {

    override fun onClick(view: View) {
        val selected = !(view.tag as Boolean)
        Timber.d("tag value ${view.tag}")
        view.tag = tagToggle(selected)
        Timber.d("tag value ${view.tag}")

        fragment.hideCategory()

        view.setBackgroundResource(0)
        // The view passed as defaultView always keeps the selected border, even when its stored
        // state is false.
        if ((view.tag as Boolean) || view == defaultView) {
            fragment.setBorder(view, R.drawable.rectangle_line, R.color.colorPrimary)
            fragment.applyTagStyle(view, R.color.colorPrimary)

        } else {
            //set background
            fragment.setBorder(view, R.drawable.job_filter_tag_item_un_select_background, R.color.colorCancel)
        }

    }
}
