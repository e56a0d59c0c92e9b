package inquiryviewmodel

import androidx.lifecycle.LifecycleOwner

/** Built per inquiry edit screen, tied to its owner; holds no state of its own. */
class InquiryLoader(val owner: LifecycleOwner)
