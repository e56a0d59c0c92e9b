package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The first and last element of a list; an empty list throws NoSuchElementException. */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
