package modes;

/**
 * The colour types a CustomBottomSheetTopCornerBar's tcbColorType attribute names; any other
 * value (the default "0") keeps the layout's own look.
 */
public enum ApiMapOperator {
    WHITE("1"),
    PINK_RED_600("2");

    private final String mode;

    ApiMapOperator(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
