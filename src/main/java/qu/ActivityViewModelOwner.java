package qu;

/** Owner side of the location picker's shared view model; Companion stands for the static ha.ActivityViewModels.obtain. */
public final class ActivityViewModelOwner {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
