package bp;

import tw.com.ixralor.R;

/** The attribute sets the custom input views read from XML (index order as in res/values/attrs_shared_views.xml and attrs_fast_apply.xml). */
public final class CustomEditorStyleable {

    /** checkboxContentText, checkboxExtraText, checkboxRequired, checkboxSubtitle, checkboxTitle. */
    public static final int[] CustomCheckbox = R.styleable.CustomCheckbox;

    /** gbvAngle, gbvEndColor, gbvRadius, gbvStartColor, gbvStrokeWidth. */
    public static final int[] GradientBorderView = R.styleable.GradientBorderView;

    /** rtBottomMargin, rtHorizontalMargin, rtTopMargin. */
    public static final int[] recommendTagCustomView = R.styleable.RecommendTagCustomView;

    /** tcbColorType, tcbEndIcon, tcbEndIconShown, tcbLottieAsset, tcbShadow, tcbStyle, tcbSubTitle, tcbSubTitleColor, tcbTitle, tcbTitleColor. */
    public static final int[] topCornerBarAttrs = R.styleable.CustomBottomSheetTopCornerBar;

    /** tlBetweenLines, tlLines, tlMoreTag, tlTagBackground, tlTagClickTextColor, tlTagGap, tlTagNormalTextColor, tlTagPaddingBottom/Left/Right/Top, tlTagTextSize. */
    public static final int[] TagListView = R.styleable.TagListView;

    /** ce00BlueTips … ce13Label: blue tips, end block, tips, fraction, only title, only read, hint, IME option, input type, max input, clear, single line, (unread), label. */
    public static final int[] customEditor = R.styleable.CustomEditor;

    /** chBackground, chBorder, chLeftImage, chLeftText, chRightImage, chRightText, chTextColor, chTitle. */
    public static final int[] CustomHeader = R.styleable.CustomHeader;

    /** epButtonText, epIcon, epMessage, epTitle. */
    public static final int[] emptyPage = R.styleable.EmptyPage;

    /** cpeEdgePadding, cpeHint, cpePasswordVisible, cpeText, cpeTextMaxLength. */
    public static final int[] CustomPasswordEditor = R.styleable.CustomPasswordEditor;

    /** cvFieldName, cvHasRequired, cvHasStillWork, cvHideLine, cvHideTitle, cvHint (the custom inputs' shared order). */
    public static final int[] CustomPhoneEditor = R.styleable.CustomPhoneEditor;

    /** cvFieldName, cvHasRequired, cvHideTitle, cvHint, cvMenuType, cvPickerType, cvTitle. */
    public static final int[] CustomTextCardView = R.styleable.CustomTextCardView;

    /** cvFieldName, cvHasRequired, cvHasStillWork, cvHideLine, cvHideTitle, cvHint, cvMenuType, cvPickerType, cvSubTitle, cvTitle. */
    public static final int[] CustomTextDateTime = R.styleable.CustomTextDateTime;

    /** The same order as CustomTextDateTime. */
    public static final int[] customTextPopup = R.styleable.CustomTextDateTime;

    /** The picker field reads the same order as CustomTextDateTime. */
    public static final int[] attrs = R.styleable.CustomTextDateTime;

    /** cvFieldName, cvHasRequired, cvHasStillWork, cvHintEnd, cvHintStart, cvMenuType, cvPickerType, cvTitle. */
    public static final int[] CustomDuration = R.styleable.CustomDuration;

    /** cvFieldName, cvForciblyShowTitle, cvHasAll, cvHasRequired, cvHideButNotTitle, cvHideLine, cvHint, cvMaxSel, cvMenuType, cvMenuTypeEnum, cvSubTitle, cvTitle. */
    public static final int[] CustomTextMenu = R.styleable.CustomTextMenu;

    /** cvFieldName, cvHasRequired, cvHideTitle, cvHint, cvMaxLength, cvSubTitle, cvTitle. */
    public static final int[] CustomTextPageAttrs = R.styleable.CustomTextPage;

    /** cs00Hint … cs12TextSize: hint, hide "7", can skip, must fill, (unread), min, max, menu type, span count, hint text, field name text, title, text size. */
    public static final int[] CustomSelection = R.styleable.CustomSelection;

    /** customTitleText, customTitleTextSub. */
    public static final int[] CustomTitleView = R.styleable.CustomTitleView;

    private CustomEditorStyleable() {
    }

    /** resumeCell0Name, resumeCell1Hint, resumeCell2Style, resumeCell3Alert, resumeCell4Title (fast-apply resume cells). */
    public static final int[] resumeCell = R.styleable.ResumeCell;

    /** The question cell reads the same order as resumeCell. */
    public static final int[] resumeQaCell = R.styleable.ResumeCell;
}
