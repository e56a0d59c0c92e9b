package dm

/** The lower and upper bound (epoch milliseconds) of a date picker: first and second. */
typealias DateRange = Pair<Long, Long>
