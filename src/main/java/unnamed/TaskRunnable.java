/*
 * Runs one deferred action chosen by kind. Kind 0 reports a font retrieval failure with index as
 * the reason. Any other kind removes the filter at position index from a FilterSet and clears
 * related entries. It then refreshes the set, unless one of the per-type checks returns first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int index;

    public TaskRunnable(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) payload).onFontRetrievalFailed(index);
                break;
            default:
                FilterSet filterSet = (FilterSet) payload;
                Logger.text(-273507793706357L);
                // Removal is by position in the filters list, so index must be in range or the
                // list throws IndexOutOfBoundsException.
                var last_filt = filterSet.filters.remove(index);
                Logger.text(-273615167888757L);
                AppFilter filter_type = last_filt.second;
                String filter_text = last_filt.first;
                if (filter_type == AppFilter.INCLUDE) {
                    // If the text was not in includes, nothing else changes and no refresh
                    // happens. The same holds for the exclude and regex branches.
                    if (filterSet.includes.remove(filter_text)) {
                        for (var filt : filterSet.filters) {
                            if (filt.second == AppFilter.INCLUDE) {
                                String i = filt.first;
                                // Other include filters whose text is contained in the removed
                                // text, ignoring case, are removed too.
                                if (RefNames.contains(filter_text, i, true)) {
                                    filterSet.removeInclude(i);
                                }
                            }
                        }
                        // There is no refresh when the package name contains the removed include
                        // text.
                        if (RefNames.contains(filterSet.packageName, filter_text, true)) {
                            return;
                        }
                    }
                    else return;
                } else if (filter_type == AppFilter.EXCLUDE) {
                    if (filterSet.excludes.remove(filter_text)) {
                        // A removed exclude equal to this fixed marker skips the cascade.
                        // Otherwise, exclude filters that contain the removed text are dropped.
                        if (!Intrinsics.areEqual(filter_text, Logger.text(-273971650174325L))) {
                            for (var filt : filterSet.filters) {
                                if (filt.second == AppFilter.EXCLUDE) {
                                    String i = filt.first;
                                    if (RefNames.contains(i, filter_text, true)) {
                                        filterSet.removeExclude(i);
                                    }
                                }
                            }
                        }
                        if (!Intrinsics.areEqual(filterSet.tagName, Logger.text(-273606577954165L))) {
                            if (RefNames.contains(filter_text, filterSet.tagName, true)) {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else if (filter_type == AppFilter.REGEX) {
                    // regexes is keyed by pattern text, and a removal counts only when a value
                    // comes back. Matching the current message pattern skips the refresh.
                    if (filterSet.regexes.remove(filter_text) != null) {
                        String fs_pattern = filterSet.messagePattern != null ? filterSet.messagePattern.pattern() : null;
                        if (Intrinsics.areEqual(fs_pattern, filter_text)) {
                            return;
                        }
                    }
                    else return;
                } else {
                    return;
                }
                filterSet.refresh(true);
        }
    }
}
