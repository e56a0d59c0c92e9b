package ur

/** Told when a past transport search is picked: its area code and text, address and coordinates (empty when unknown). */
interface OnLocationSelectedListener {
    fun onLocationSelected(area: String, areaText: String, address: String, latitude: String, longitude: String)
}
