/*
 * Gives a filter tag pressed feedback: a press always draws the selected border, and release or
 * cancel restores the unselected look unless the Boolean tag says the tag is selected. Returning
 * false leaves the event unconsumed, so the click listener still runs after this and sees the old
 * state.
 */
package app.inquiry.ui

import android.view.MotionEvent
import android.view.View
import timber.log.Timber
import tw.com.ixralor.R

class TagTouchListener(private val fragment: OnlineInquiryFragment, private val view: View) : View.OnTouchListener {

    /**
     * The view parameter shadows the constructor field; only the logging line reads the field.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    Timber.d("view width ${this.view.width}")
                    fragment.setBorder(view, R.drawable.rectangle_line, R.color.colorPrimary)
                    fragment.applyTagStyle(view, R.color.colorPrimary)
                }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Timber.d("up event tag: ${view.tag} ")
                //keep the color on selected
                if (!(view.tag as Boolean)) {
                    view.setBackgroundResource(0)
                    fragment.setBorder(view, R.drawable.job_filter_tag_item_un_select_background, R.color.colorCancel)
                }

            }

        }

        return false
    }
}
