package edithome

/** One row of the resume edit home: the part it edits (type), its title, what the resume holds for it (and its first entry's id). */
data class EditHomeSection(val type: String, val title: String, val summary: String, val firstId: String? = null)
