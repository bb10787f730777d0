/*
 * Turns the chip array into a typed list and gives it to the FilterSet's listener in one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the chips a FilterSet changed by itself (a loaded filter, the tag menu) to its listener;
 * runs on the main thread (FilterSet.enqueue).
 */
public final class RefUpdateTask implements Runnable {
    public final FilterSet filterSet;
    public final Tuple[] chips;

    public RefUpdateTask(FilterSet filterSet, Tuple[] chips) {
        this.filterSet = filterSet;
        this.chips = chips;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        List<NamedTuple<String, AppFilter>> list = new ArrayList<>();
        for (Tuple chip : chips) {
            // The cast needs each chip to be a NamedTuple. Any other Tuple throws
            // ClassCastException here, before the listener is reached.
            list.add((NamedTuple<String, AppFilter>) chip);
        }
        // Each run builds a new list, and the chips keep their array order.
        filterSet.listener.onChipsChanged(list);
    }
}
