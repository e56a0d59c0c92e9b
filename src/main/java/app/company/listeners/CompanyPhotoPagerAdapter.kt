/*
 * Supplies a fixed list of image views to a ViewPager and wraps positions with modulo, so two or
 * more photos loop endlessly; each page's key object is the view itself, which isViewFromObject
 * compares by equality.
 */
package app.company.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

class CompanyPhotoPagerAdapter(val photos: ArrayList<ImageView>) :
    PagerAdapter() {
    // page count: effectively endless when there is more than one photo, so the pager can loop
    override fun getCount(): Int {
        return if (photos.size > 1) Int.MAX_VALUE else photos.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return o == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Positions wrap around the list: with 3 photos, position 7 shows photos[1].
        val imageView = photos[position % photos.size]
        // A view can have only one parent, so it is detached from its previous container before
        // being added again.
        if (imageView.parent != null) {
            (imageView.parent as ViewGroup).removeView(imageView)
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

}
