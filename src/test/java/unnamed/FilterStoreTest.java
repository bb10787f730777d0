/*
 * Tests the saved-filter store, starting each test with the store emptied: name checks, refusal of
 * a second save under a taken name, and an entry whose stored text is not a filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pridatia.logcat.reader.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the saved-filter store: which names are usable, no overwrite, and how damaged
 * entries are passed over.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterStoreTest {
    @Before
    public void emptyStore() {
        // With no saved filters at the start, counts such as loadAll().size() see only what the
        // test itself saved.
        Screen.noSavedFilters();
    }

    @Test
    public void onlyNonEmptyFileNamesOtherThanTheReservedOneAreUsable() {
        // 300 characters is more than isValidName accepts, as the assertion below shows.
        char[] longName = new char[300];
        Arrays.fill(longName, 'x');
        assertFalse(FilterStore.isValidName(""));
        assertFalse(FilterStore.isValidName("a/b"));
        assertFalse(FilterStore.isValidName(new String(longName)));
        // The first reserved key is refused even though it is an ordinary string.
        assertFalse(FilterStore.isValidName(FilterStore.excludedKeys[0]));
        assertTrue(FilterStore.isValidName("Errors (1)"));
    }

    @Test
    public void savingUnderAUsedNameKeepsTheFirstFilter() {
        LogFilter errors = LoadFilterDialogTest.levels(BufferEntry.ERROR);
        assertTrue(FilterStore.saveFilter(errors, "Mine"));
        // saveFilter returns false instead of overwriting, so the stored value is still the ERROR
        // filter.
        assertFalse(FilterStore.saveFilter(LoadFilterDialogTest.levels(BufferEntry.WARN), "Mine"));
        assertEquals(errors, FilterStore.loadAll().get("Mine"));
    }

    @Test
    public void aDamagedEntryIsPassedOverAndADefaultOnItDropped() {
        FilterStore.saveFilter(LoadFilterDialogTest.levels(BufferEntry.ERROR), "Good");
        // A lone brace is not valid JSON, so this entry cannot be read back as a filter.
        FilterStore.prefs.edit().putString("Broken", "{").commit();
        String key = RuntimeEnvironment.getApplication().getString(R.string.default_filter_k);
        // The default-filter preference is pointed at the damaged entry's name.
        FilterPreferences.preferences.edit().putString(key, "Broken").commit();

        // Only "Good" loads; asking for the default then yields no filter and removes the key that
        // named the damaged entry.
        assertEquals(1, FilterStore.loadAll().size());
        assertTrue(FilterPreferences.defaultFilter() instanceof FilterSelection.NoFilter);
        assertFalse(FilterPreferences.preferences.contains(key));
    }
}
