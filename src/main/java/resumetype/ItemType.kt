package resumetype

/** What a resume list shows; the attachment list is the one kind written so far. */
enum class ItemType { ATTACHMENT }
