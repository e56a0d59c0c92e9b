/*
 * The history is a JSON list of Place records kept in the "UtilsMenuTwoHistory" preferences under
 * "places". TransportationFragment adds to it through save, and this page reads it through load.
 * The view must itself be a RecyclerView. Each row forwards the stored area, text, address and
 * coordinates unchanged to the listener.
 */
package tr

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.fragment.BaseAnalyticsFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gr.OptionHolder
import tw.com.ixralor.R
import ur.OnLocationSelectedListener

/** The location picker's history page: the past transport searches, newest first; one tapped goes to the listener. */
class SecondaryFragment : BaseAnalyticsFragment() {
    /**
     * While the listener is null, taps on rows do nothing.
     */
    @JvmField var listener: OnLocationSelectedListener? = null

    /** One past transport search: area code and text, address, coordinates. */
    data class Place(val area: String, val areaText: String, val address: String, val lat: String, val lng: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.utils_menu_two_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(context)
        /**
         * The list is read once, when the view is created, so a search saved later does not appear
         * until the view is rebuilt.
         */
        val places = load(requireContext())
        view.adapter = object : RecyclerView.Adapter<OptionHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder.create(parent)
            override fun getItemCount() = places.size
            override fun onBindViewHolder(holder: OptionHolder, position: Int) {
                val place = places[position]
                // The row label joins the area text and address with no separator, for example
                // "AreaX" + "Main St 1" gives "AreaXMain St 1".
                holder.bind(place.areaText + place.address, false) {
                    listener?.onLocationSelected(place.area, place.areaText, place.address, place.lat, place.lng)
                }
            }
        }
    }

    override fun onVisibleResume() {
    }

    companion object {
        private const val KEEP = 10

        fun load(context: Context): List<Place> {
            // A missing key gives an empty list, so the first save starts from nothing.
            val json = context.getSharedPreferences("UtilsMenuTwoHistory", Context.MODE_PRIVATE).getString("places", null) ?: return emptyList()
            return Gson().fromJson(json, object : TypeToken<List<Place>>() {}.type)
        }

        /** Puts a search first in the history (an equal one moves up), keeping the newest ten. */
        fun save(context: Context, place: Place) {
            // Places are equal when all five fields match, so the same address with other
            // coordinates counts as a new entry. For example, with [A..J] saving C gives
            // [C,A,B,D..J], and saving a new K gives [K,A..I], dropping J.
            val places = (listOf(place) + load(context).filter { it != place }).take(KEEP)
            context.getSharedPreferences("UtilsMenuTwoHistory", Context.MODE_PRIVATE).edit().putString("places", Gson().toJson(places)).apply()
        }
    }
}
