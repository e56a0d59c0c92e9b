package resumetype

/** What a resume list shows: the attachments, or the student leadership (chief) entries. */
enum class ItemType { ATTACHMENT, STUDENT_CHIEF }
