package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * List helpers: copy, last element, sorted copy, sum.
 */
public final class ua {
    /** A new list of the items. */
    public static <T> List<T> h(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** The last element, or null when the list is empty. */
    public static <T> T i(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** A new list of the items in the comparator's order. */
    public static <T> List<T> j(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = h(items);
        list.sort(comparator);
        return list;
    }

    /** The sum of the numbers. */
    public static int k(Iterable<Integer> numbers) {
        int sum = 0;
        for (Integer number : numbers) {
            sum += number;
        }
        return sum;
    }
}
