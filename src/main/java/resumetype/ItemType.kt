package resumetype

/** What a resume list shows: the attachments, the student leadership (chief) or the competition entries. */
enum class ItemType { ATTACHMENT, STUDENT_CHIEF, STUDENT_COMPETITION }
