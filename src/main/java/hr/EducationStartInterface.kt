package hr

/**
 * Marks the helper a CustomTextPicker holds for the education start field (set through
 * setInterfaceForEducationStart); the picker only keeps it and hands it out again.
 */
interface EducationStartInterface
