package fr

/** Which picker a CustomTextPicker opens: the cvPickerType attribute is the ordinal. */
enum class PickerType {
    NONE, PICKER_TAIWAN_YEAR, PICKER_YYMMDD, PICKER_YYMM
}
