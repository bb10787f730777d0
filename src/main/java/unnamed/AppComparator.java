/*
 * Compares TagInfo titles without regard to case, putting null items and untitled items after
 * titled ones.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders apps by title, ignoring case; apps without a title come last.
 */
public class AppComparator implements Comparator<Object> {
    public static AppComparator INSTANCE;

    public AppComparator(Object marker) {
    }

    @Override
    public int compare(Object first, Object second) {
        String a = first == null ? null : ((TagInfo) first).getTitle();
        String b = second == null ? null : ((TagInfo) second).getTitle();
        if (a == null || b == null) {
            // For example, (null, "x") gives 1 and ("x", null) gives -1; two missing titles
            // compare equal.
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareToIgnoreCase(b);
    }
}
