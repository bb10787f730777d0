/*
 * Runs one filter update against a FilterSet, chosen by kind. Kind 0 builds a filter from a
 * Pattern, 1 rebuilds the id selection from Integer values, and any other kind rebuilds the name
 * selection from String values. Each branch computes a new state through the FilterSet and then
 * calls its publish, so the update can be handed around as a Runnable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class LoadTask implements Runnable {
    public final int kind;
    public final Serializable payload;
    public final FilterSet loader;
    public final boolean exclude;

    /**
     * Used for kind 0; payload holds the Pattern, which may be null.
     */
    public LoadTask(Pattern pattern, FilterSet request, boolean isExclude) {
        kind = 0;
        this.payload = pattern;
        this.loader = request;
        this.exclude = isExclude;
    }

    /**
     * payload must be an Integer[] for kind 1 and a String[] for any kind other than 0 or 1, or
     * the cast in run throws ClassCastException.
     */
    public LoadTask(FilterSet request, boolean isExclude, Object[] ids, int kind) {
        this.kind = kind;
        this.loader = request;
        this.exclude = isExclude;
        this.payload = ids;
    }

    @Override
    public final void run() {
        Pattern pattern;

        switch (kind) {
            case 0: {
                pattern = (Pattern) payload;

                StringDecoder.decode(-273546448412021L);
                // A null pattern publishes only the new filter; otherwise the encoded tag and pid
                // values are published with it.
                if (pattern == null) {
                    this.loader.publish(this.loader.createFilter(pattern, this.exclude));
                    break;
                } else {
                    this.loader.publish(this.loader.createFilter(pattern, this.exclude), this.loader.encodeTag(StringDecoder.decode(-273567923248501L)), this.loader.encodePid(StringDecoder.decode(-273512088673653L)));
                    break;
                }
            }
            case 1: {
                Integer[] values = (Integer[]) this.payload;

                StringDecoder.decode(-276935177608565L);
                StringDecoder.decode(-276905112837493L);
                RefreshMode[] publishArgs = new RefreshMode[1];
                boolean exclude = this.exclude;
                RefreshMode state;
                FilterSet filterSet = this.loader;

                // Without exclude, the values become the whole selection in DEFAULT mode. With
                // exclude, the result depends on primaryLevelMode: in DEFAULT they are removed
                // from selectedIds, and in OTHER they are added to them. In any other mode they
                // alone form an OTHER selection.
                if (exclude) {
                    Defaults defaults = filterSet.primaryLevelMode;
                    Defaults sourceMode = Defaults.DEFAULT;
                    HashSet items = filterSet.selectedIds;
                    if (defaults == sourceMode) {
                        // For example, selectedIds {2, 3, 5} and values [3] leave [2, 5], in the
                        // set's iteration order.
                        ArrayList<Integer> source = new ArrayList<Integer>();
                        for (Object element : items) {
                            if (!ArraysKt.contains(values, (Integer) element)) {
                                source.add((Integer) element);
                            }
                        }
                        Integer[] update = source.toArray(new Integer[0]);
                        state = this.loader.loadIds(update, Defaults.DEFAULT, true);
                    } else {
                        Defaults input = Defaults.OTHER;
                        if (defaults == input) {
                            // SetsKt.plus returns a set, so ids already selected are not repeated:
                            // {2, 3} plus [3, 4] gives {2, 3, 4}.
                            Integer[] arr = (Integer[]) SetsKt.plus(items, values).toArray(new Integer[0]);
                            state = this.loader.loadIds(arr, input, true);
                        } else {
                            state = this.loader.loadIds(values, input, true);
                        }
                    }
                } else {
                    state = this.loader.loadIds(values, Defaults.DEFAULT, true);
                }
                publishArgs[0] = state;
                // publish takes an array, here holding the single new state.
                filterSet.publish(publishArgs);
                break;
            }
            default:
            {
                String[] values = (String[]) this.payload;

                StringDecoder.decode(-277046846758261L);
                StringDecoder.decode(-277016781987189L);
                RefreshMode[] publishArgs = new RefreshMode[1];
                RefreshMode state;
                FilterSet filterSet = this.loader;
                // Same rules as kind 1, applied to packageMode and selectedNames with String
                // values.
                if (this.exclude) {
                    Defaults states = filterSet.packageMode;
                    Defaults input = Defaults.DEFAULT;
                    HashSet items = filterSet.selectedNames;
                    if (states == input) {
                        ArrayList<String> source = new ArrayList<>();
                        for (Object element : items) {
                            if (!ArraysKt.contains(values, (String) element)) {
                                source.add((String) element);
                            }
                        }
                        String[] update = source.toArray(new String[0]);
                        state = this.loader.loadNames(update, Defaults.DEFAULT, true);
                    } else {
                        Defaults nameMode = Defaults.OTHER;
                        if (states == nameMode) {
                            String[] arr = (String[]) SetsKt.plus(items, values).toArray(new String[0]);
                            state = this.loader.loadNames(arr, nameMode, true);
                        } else {
                            state = this.loader.loadNames(values, nameMode, true);
                        }
                    }
                } else {
                    state = this.loader.loadNames(values, Defaults.DEFAULT, true);
                }
                publishArgs[0] = state;
                filterSet.publish(publishArgs);
                break;
            }
        }
    }
}
