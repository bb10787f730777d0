/*
 * Builds a date filter screen. onCreateView inflates the layout, checks that each required child
 * exists, and fills two chip groups with the date range types that fit the range held in the view
 * model's state. onViewCreated then shows the from and to dates. onClick clears one of the dates
 * and refreshes the fields. TimeFilterState, kept by TimeFilterViewModel, holds the range, both
 * dates and their formatting.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class TimeFilterFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read by the other methods, so they need the view to have been
     * created first.
     */
    public SearchFormViews binding;

    public final Chip createChip(DateRangeType type) {
        Chip chip = new Chip(requireContext(), null);

        chip.setText(this.getString(type.labelResId));

        // Each chip gets a listener built from this fragment, the constant 0 and the chip's range
        // type.
        chip.setOnClickListener(new IndexedClickListener(this, 0, type));
        return chip;
    }

    @Override
    public final ValueHolder createViewModel(Bundle savedInstanceState) {
        // ViewModelProvider returns the same TimeFilterViewModel for this fragment across
        // recreation, so the filter state outlives the view.
        return new androidx.lifecycle.ViewModelProvider(this).get(TimeFilterViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        // Holds the ID of the view being looked up, so that breaking out of the labelled block
        // reports which required view was missing.
        int id;
        missingView:
        {
            id = R.id.chipGroupAbsolute;
            ChipGroup chipGroupAbsolute = (ChipGroup) ViewUtils.findChildViewById(view, R.id.chipGroupAbsolute);
            if (chipGroupAbsolute == null) {
                break missingView;
            }
            id = R.id.chipGroupRelative;
            ChipGroup chipGroupRelative = (ChipGroup) ViewUtils.findChildViewById(view, R.id.chipGroupRelative);
            if (chipGroupRelative == null) {
                break missingView;
            }
            id = R.id.ibDeleteDateFrom;
            ImageButton ibDeleteDateFrom = (ImageButton) ViewUtils.findChildViewById(view, R.id.ibDeleteDateFrom);
            if (ibDeleteDateFrom == null) {
                break missingView;
            }
            id = R.id.ibDeleteDateTo;
            ImageButton ibDeleteDateTo = (ImageButton) ViewUtils.findChildViewById(view, R.id.ibDeleteDateTo);
            if (ibDeleteDateTo == null) {
                break missingView;
            }
            id = R.id.ltTop;
            // These three views are only checked for presence and are not kept in the binding.
            if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.ltTop) == null) {
                break missingView;
            }
            id = R.id.tfDateFrom;
            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tfDateFrom) == null) {
                break missingView;
            }
            id = R.id.tfDateUntil;
            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tfDateUntil) == null) {
                break missingView;
            }
            id = R.id.tiDateFrom;
            TextInputEditText tiDateFrom = (TextInputEditText) ViewUtils.findChildViewById(view, R.id.tiDateFrom);
            if (tiDateFrom == null) {
                break missingView;
            }
            id = R.id.tiDateTo;
            TextInputEditText tiDateTo = (TextInputEditText) ViewUtils.findChildViewById(view, R.id.tiDateTo);
            if (tiDateTo == null) {
                break missingView;
            }
            // The cast requires the root of the layout to be a ScrollView.
            this.binding = new SearchFormViews((ScrollView) view, chipGroupAbsolute, chipGroupRelative,
                    ibDeleteDateFrom, ibDeleteDateTo, tiDateFrom, tiDateTo);
            DateRange calendarProvider = ((TimeFilterState) getState()).calendarProvider;
            // Day boundaries come from startOfDayPlus as an offset in days from today: -1 gives
            // yesterday, 0 today and 1 tomorrow.
            long startTime = DateRange.CalendarUtils.startOfDayPlus(0).getTimeInMillis();
            long yesterdayStartTime = DateRange.CalendarUtils.startOfDayPlus(-1).getTimeInMillis();
            long tomorrowStartTime = DateRange.CalendarUtils.startOfDayPlus(1).getTimeInMillis();
            DateRangeType[] values = DateRangeType.values();
            ArrayList<DateRangeType> validTypes = new ArrayList<>();
            for (DateRangeType dateRangeType : values) {
                boolean include;
                // For example, a range of 3 days admits a relative type lasting 1 day, since end
                // minus 1 day still lies after start, but not one lasting 7 days.
                if (dateRangeType.relative) {
                    // offered only when the range is longer than the relative duration
                    include = calendarProvider.range.end - dateRangeType.durationMillis > calendarProvider.range.start;
                } else if (dateRangeType == DateRangeType.YESTERDAY) {
                    // Yesterday qualifies when the range starts before today and ends on or after
                    // the start of yesterday.
                    include = calendarProvider.range.start < startTime && calendarProvider.range.end >= yesterdayStartTime;
                } else if (dateRangeType == DateRangeType.TODAY) {
                    // offered when the range crosses the start of today or of tomorrow
                    include = (calendarProvider.range.start < startTime && calendarProvider.range.end >= startTime)
                            || (calendarProvider.range.start < tomorrowStartTime && calendarProvider.range.end >= tomorrowStartTime);
                } else {
                    // Any other absolute type is never offered.
                    include = false;
                }
                if (include) {
                    validTypes.add(dateRangeType);
                }
            }

            // Relative types go to tagChips and the rest to categoryChips, in the order of
            // DateRangeType.values().
            for (DateRangeType dateRangeType2 : validTypes.toArray(new DateRangeType[0])) {
                if (dateRangeType2.relative) {
                    this.binding.tagChips.addView(this.createChip(dateRangeType2));
                } else {
                    this.binding.categoryChips.addView(this.createChip(dateRangeType2));
                }
            }
            return this.binding.scrollView;
        }
        // Reached only by a break, with id naming the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is already set here.
        this.updateDateViews();
        ButtonBinder.bind(this, this.binding.clearButton, this.binding.searchButton);
    }

    public final void updateDateViews() {
        // Each field shows its date, or the disabled label when the date is null. Each button is
        // enabled only while its date is set.
        this.binding.searchInput.setText(this.formatDate(((TimeFilterState) this.getState()).dateFrom));
        this.binding.nameInput.setText(this.formatDate(((TimeFilterState) this.getState()).dateTo));

        this.binding.clearButton.setEnabled(((TimeFilterState) this.getState()).dateFrom != null);
        this.binding.searchButton.setEnabled(((TimeFilterState) this.getState()).dateTo != null);
    }

    public final String formatDate(Date date) {
        // Null means no bound is set, so the label from TimeFilterState is shown instead of a
        // formatted date.
        return date == null ? ((TimeFilterState) this.getState()).disabledLabel
                : ((TimeFilterState) this.getState()).dateFormat.format(date);
    }

    @Override
    public final void onClick(View view) {
        // Views are compared by identity, and a click on any other view does nothing. Each handled
        // click clears one date and refreshes both fields and both buttons.
        if (view == this.binding.clearButton) {
            ((TimeFilterState) this.getState()).dateFrom = null;
            this.updateDateViews();
        } else if (view == this.binding.searchButton) {
            ((TimeFilterState) this.getState()).dateTo = null;
            this.updateDateViews();
        }
    }

    /**
     * State shared with the fragment through TimeFilterViewModel. dateFrom and dateTo may be null,
     * meaning no bound.
     */
    public static final class TimeFilterState {
        public final SimpleDateFormat dateFormat;
        public final String disabledLabel;
        /**
         * Not set by the constructor. onCreateView reads its range, so it must be assigned before
         * the view is created.
         */
        public DateRange calendarProvider;
        public Date dateFrom;
        public Date dateTo;

        public TimeFilterState() {
            this.disabledLabel = App.Companion.getContext().getString(R.string.filter_disabled);
            // Uses the best date-time pattern for the default locale, from a skeleton supplied by
            // StringDecoder. The format is built once with the locale current at construction.
            this.dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), StringDecoder.decode(-235570347580789L)), Locale.getDefault());
        }
    }

    /**
     * Holds a TimeFilterState for the fragment and adds nothing to ValueHolder.
     */
    public static final class TimeFilterViewModel extends ValueHolder<TimeFilterState> {
    }
}
