package hidecompanylistener

/** A hidden-company screen a presenter shows its companies on (the list screen or its search). */
interface HideCompanyView
