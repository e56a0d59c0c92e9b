package edithome

/** One row of the resume edit home: the part it edits (type), its title and what the resume holds for it. */
data class EditHomeSection(val type: String, val title: String, val summary: String)
