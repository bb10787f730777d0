/*
 * Reads the main screen's state as plain strings for assertions. rows and chips both collect texts
 * from a container view through Device.texts, chip returns one chip view so a test can click its
 * close icon, and setSearch replaces the search text in one step and then settles.
 */
package com.pridatia.logcat.reader.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.chip.Chip;
import com.pridatia.logcat.reader.Device;
import com.pridatia.logcat.reader.R;

import java.util.List;

/**
 * Steps the main screen's tests share: what the list and the chip bar show, and the search text
 * set at once.
 */
final class MainScreen {
    private MainScreen() {
    }

    /** The message column of the rows the list shows, top to bottom. */
    static List<String> rows(MainFragment fragment) {
        return Device.texts(fragment.requireView().findViewById(R.id.recyclerView), R.id.tvMessage);
    }

    /** The texts of the pinned chips. */
    static List<String> chips(MainFragment fragment) {
        // The child id is View.NO_ID because each Chip is itself a TextView, so the chip's own
        // text is read.
        return Device.texts(fragment.requireView().findViewById(R.id.chipGroup), View.NO_ID);
    }

    /**
     * index counts the chip group's children in order, and the cast fails if that child is not a
     * Chip.
     */
    static Chip chip(MainFragment fragment, int index) {
        return (Chip) ((ViewGroup) fragment.requireView().findViewById(R.id.chipGroup)).getChildAt(index);
    }

    static void setSearch(MainFragment fragment, String text) {
        ((EditText) fragment.requireView().findViewById(R.id.etSearch)).setText(text);
        Device.settle(fragment);
    }
}
