/*
 * Value holder for the set of viewed job ids, with equality, hash code and text form all taken
 * from that set.
 */
package app.version2;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class ViewJobs {

    /**
     * Public and mutable; CheckVersionManager.isViewed reads it directly.
     */
    public HashSet<Integer> viewJobIds;

    // Bit 0 of i selects an empty set as the default
    public ViewJobs(HashSet viewedJobIds, int i) {
        // With bit 0 clear, a null set throws a NullPointerException: ViewJobs(null, 0) fails,
        // while ViewJobs(null, 1) gets a fresh empty set.
        if ((i & 1) != 0)
            viewedJobIds = new HashSet();
        if (viewedJobIds != null) {
            viewJobIds = viewedJobIds;
        } else {
            Intrinsics.checkNotNullParameter(viewedJobIds, "viewJobIds");
            throw null;
        }
    }

    /**
     * Same as ViewJobs(null, 1), so each call gets its own new empty set.
     */
    public ViewJobs() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewJobs) {
                ViewJobs viewJobs = (ViewJobs) other;
                // Equal when both sets hold the same ids, whatever their insertion order.
                if (Intrinsics.areEqual(viewJobIds, viewJobs.viewJobIds))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashSet<Integer> HashSet = viewJobIds;
        // The zero branch arises only if the public field is later set to null.
        return HashSet != null ? HashSet.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ViewJobs(viewJobIds=");
        sb.append(viewJobIds);
        sb.append(")");
        return sb.toString();
    }
}
