package mv

/** The pages of importing a resume from another site; NONE shows none. */
enum class ImportState { NONE, TYPE, UPLOAD, LOADING, RESULT }
