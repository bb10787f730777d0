/*
 * Gives the main screen its own names for the three merge choices, aliased to the ErrorPolicy
 * constants.
 */
package com.pridatia.logcat.reader;

import unnamed.ErrorPolicy;

/**
 * How one part of a loaded saved filter joins the current filter, under the name the main screen
 * uses. Its values are the ErrorPolicy constants, which implement this type.
 */
public interface MergeMode {
    MergeMode REPLACE = ErrorPolicy.REPLACE;
    MergeMode MERGE = ErrorPolicy.MERGE;
    MergeMode IGNORE = ErrorPolicy.IGNORE;
}
