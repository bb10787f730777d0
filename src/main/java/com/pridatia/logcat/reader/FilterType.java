/*
 * Gives the main screen its own names for the two filter-part modes, as aliases of the Defaults
 * constants.
 */
package com.pridatia.logcat.reader;

import java.io.Serializable;

import unnamed.Defaults;

/**
 * Mode of a filter part under the name the main screen uses. Its values are the Defaults
 * constants, which implement this type: DEFAULT is the part switched off, CUSTOM keeps the chosen
 * values.
 */
public interface FilterType extends Serializable {
    FilterType DEFAULT = Defaults.DISABLED;
    FilterType CUSTOM = Defaults.ENABLED;
}
