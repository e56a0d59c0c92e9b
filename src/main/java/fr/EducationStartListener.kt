package fr

import hr.EducationStartInterface
import tw.com.ixralor.utils.customView.CustomDuration

/** The education start field's helper: the duration it belongs to and the duration's field item. */
class EducationStartListener(val duration: CustomDuration, val fieldItem: String) : EducationStartInterface
