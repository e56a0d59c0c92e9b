package resumetype

/** What a resume list shows: the attachments, the education entries, the student leadership (chief), competition or club (community) entries. */
enum class ItemType { ATTACHMENT, EDUCATION, STUDENT_CHIEF, STUDENT_COMPETITION, STUDENT_COMMUNITY }
