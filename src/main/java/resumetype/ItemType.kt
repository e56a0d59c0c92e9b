package resumetype

/** What a resume list shows: the attachments, the student leadership (chief), competition or club (community) entries. */
enum class ItemType { ATTACHMENT, STUDENT_CHIEF, STUDENT_COMPETITION, STUDENT_COMMUNITY }
