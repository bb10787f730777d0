/*
 * Binds the shown log entries to rows and keeps two sets of per-entry state, the selection and the
 * expanded entries. Both sets outlive row recycling and are pruned when setEntries brings a new
 * list. The action methods change those sets and then redraw every row with notifyDataSetChanged.
 * LogItemHolder.bind reads the adapter's display flags, the sets and the app settings each time it
 * draws, so a changed flag shows after the next redraw. Click listeners are attached once when a
 * row is made and are given its holder.
 */
package com.pridatia.logcat.reader.ui.main;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatia.logcat.reader.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

import unnamed.AppSettings;
import unnamed.BufferEntry;
import unnamed.ClickHandler;
import unnamed.FilterClickListener;
import unnamed.ItemLongClickListener;
import unnamed.LogActions;
import unnamed.LogAdapterListener;
import unnamed.LogEntry;
import unnamed.LogInfoClickListener;
import unnamed.NamedRefComparator;
import unnamed.RemovalPredicate;
import unnamed.ScrollListener;
import unnamed.ValueRef;

/**
 * The rows of the main list: time, level, app and message of each shown entry. A row shows the
 * first lines of its message (the line count setting) unless it is expanded. In selection mode a click selects the row,
 * otherwise it expands or collapses it; a long press hands the entry to the listener.
 */
public final class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogItemHolder> implements LogActions, ScrollListener {
    /**
     * Indexed directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public LogEntry[] entries;
    /**
     * When null, rows show no time.
     */
    public SimpleDateFormat timeFormat;
    public boolean showLevel;
    public boolean showApp;
    public boolean colorApp;
    public boolean colorTime;
    public boolean colorMessage;
    /**
     * Turned on by every select call, even one the limit kept from adding; turned off only by
     * clearSelection or when setEntries leaves the selection empty.
     */
    public boolean selectionMode;
    /** The selected entries in time order; also known as selected and selectedEntries. */
    @SuppressWarnings("unchecked")
    public final TreeSet<LogEntry> sortedSelected = new TreeSet<>(new HashOrderComparator(new NamedRefComparator()));
    /**
     * Same object as sortedSelected; a change through any of the three names shows through all.
     */
    public final TreeSet selected = sortedSelected;
    public final TreeSet selectedEntries = sortedSelected;
    /** The entries that show all lines of their message. */
    public final HashSet<LogEntry> expandedEntries = new HashSet<>();
    /** The most entries that can be selected. */
    public int selectLimit = 1000;
    public final ItemListener longClickListener;
    /** The full date a click on a row's time shows. */
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance();

    public LogAdapter(LogEntry[] entries, LogAdapterListener listener, SimpleDateFormat timeFormat, boolean showLevel,
                      boolean showApp, boolean colorApp, boolean colorTime, boolean colorMessage) {
        this.entries = entries;
        this.longClickListener = listener;
        this.timeFormat = timeFormat;
        this.showLevel = showLevel;
        this.showApp = showApp;
        this.colorApp = colorApp;
        this.colorTime = colorTime;
        this.colorMessage = colorMessage;
    }

    /**
     * Hears a row's long press.
     */
    public interface ItemListener {
        Boolean onItemLongClick(LogEntry entry);
    }

    /**
     * Shows these entries; selected and expanded entries that are gone are forgotten.
     */
    public void setEntries(LogEntry[] entries) {
        this.entries = entries;
        // Skips the membership scan when there is nothing to prune.
        if (!sortedSelected.isEmpty() || !expandedEntries.isEmpty()) {
            ArrayMembershipPredicate listed = new ArrayMembershipPredicate(entries);
            sortedSelected.removeIf(new RemovalPredicate(0, listed));
            expandedEntries.removeIf(new RemovalPredicate(0, listed));
        }
        // For example, when every selected entry left the list, selection mode ends by itself.
        if (sortedSelected.isEmpty()) {
            selectionMode = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.length;
    }

    @Override
    public LogItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_entry, parent, false);
        LogItemHolder holder = new LogItemHolder(row, this);
        // Listeners are attached here once per row, not on bind, so a recycled row keeps them and
        // only its entry changes.
        row.setOnClickListener(new FilterClickListener(holder, 1, this));
        row.setOnLongClickListener(new ItemLongClickListener(holder, this));
        holder.time.setOnClickListener(new ClickHandler(holder, 3, this));
        holder.app.setOnClickListener(new LogInfoClickListener(0, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(LogItemHolder holder, int position) {
        // The entry must be set before bind, which reads it throughout.
        holder.entry = entries[position];
        holder.bind();
    }

    @Override
    public void clearSelection() {
        sortedSelected.clear();
        selectionMode = false;
        notifyDataSetChanged();
    }

    @Override
    public void select(LogEntry entry) {
        // At the limit the entry is quietly not added, yet selection mode still turns on.
        if (sortedSelected.size() < selectLimit) {
            sortedSelected.add(entry);
        }
        selectionMode = true;
        notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        for (LogEntry entry : entries) {
            // Stops at the limit in list order: with 1500 entries and an empty selection, the
            // first 1000 are selected.
            if (sortedSelected.size() >= selectLimit) {
                break;
            }
            sortedSelected.add(entry);
        }
        selectionMode = true;
        notifyDataSetChanged();
    }

    @Override
    public void selectAllBetween(LogEntry entry) {
        // indexOf compares with equals and gives -1 when the entry isn't shown; then nothing is
        // added, but selection mode still turns on.
        int at = Arrays.asList(entries).indexOf(entry);
        int nearest = -1;
        for (int i = 0; i < entries.length; i++) {
            // Finds the selected row nearest to at; on a tie the earlier row wins because the test
            // is strict. For example, at 5 with rows 2 and 8 selected, it picks 2.
            if (sortedSelected.contains(entries[i]) && (nearest < 0 || Math.abs(i - at) < Math.abs(nearest - at))) {
                nearest = i;
            }
        }
        if (at >= 0) {
            // With nothing selected the range is the entry alone; otherwise it spans from the
            // nearest selected row to the entry, such as 2 to 5.
            int from = nearest < 0 ? at : Math.min(at, nearest);
            int to = nearest < 0 ? at : Math.max(at, nearest);
            // The limit can end the range part way, keeping the rows nearest from.
            for (int i = from; i <= to && sortedSelected.size() < selectLimit; i++) {
                sortedSelected.add(entries[i]);
            }
        }
        selectionMode = true;
        notifyDataSetChanged();
    }

    @Override
    public void collapse(LogEntry entry) {
        expandedEntries.remove(entry);
        notifyDataSetChanged();
    }

    @Override
    public void expand(LogEntry entry) {
        expandedEntries.add(entry);
        notifyDataSetChanged();
    }

    @Override
    public void collapseAll() {
        expandedEntries.clear();
        notifyDataSetChanged();
    }

    @Override
    public void expandSelected() {
        expandedEntries.addAll(sortedSelected);
        notifyDataSetChanged();
    }

    @Override
    public void collapseSelected() {
        expandedEntries.removeAll(sortedSelected);
        notifyDataSetChanged();
    }

    /**
     * Whether the entry has more lines than a collapsed row shows.
     */
    public static boolean isExpandable(LogEntry entry) {
        // For example, with the setting at 2, a 3-line entry is expandable and a 2-line one is
        // not.
        return entry.lineCount() > AppSettings.getLineCount();
    }

    /**
     * Colour of a level's letter, and of the message when messages are coloured.
     */
    public static int levelColor(BufferEntry level) {
        // A missing level and VERBOSE or any other unlisted level share the verbose colour.
        if (level == null) {
            return R.color.level_verbose;
        }
        switch (level) {
            case DEBUG:
                return R.color.level_debug;
            case INFO:
                return R.color.level_info;
            case WARN:
                return R.color.level_warn;
            case ERROR:
                return R.color.level_error;
            case FATAL:
                return R.color.level_fatal;
            default:
                return R.color.level_verbose;
        }
    }

    /**
     * The views of one row and the entry it shows.
     */
    public static class LogItemHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        public final LogAdapter adapter;
        public final TextView time;
        public final TextView level;
        public final TextView app;
        public final TextView message;
        public final int textColor;
        public LogEntry entry;

        public LogItemHolder(View row, LogAdapter adapter) {
            super(row);
            this.adapter = adapter;
            time = row.findViewById(R.id.tvTime);
            level = row.findViewById(R.id.tvLevel);
            app = row.findViewById(R.id.tvApp);
            message = row.findViewById(R.id.tvMessage);
            // The layout's message colour, taken once at creation, is the plain colour every view
            // falls back to when colouring is off.
            textColor = message.getCurrentTextColor();
        }

        /**
         * Whether the entry can be expanded: its message has more lines than a collapsed row shows.
         */
        public ValueRef<Boolean> getSelectable() {
            ValueRef<Boolean> selectable = new ValueRef<>();
            // No entry means not expandable.
            selectable.value = entry != null && isExpandable(entry);
            return selectable;
        }

        /**
         * Shows the row again after its selection or expansion changed.
         */
        public void updateSelection() {
            if (entry != null) {
                bind();
            }
        }

        public void bind() {
            LogAdapter a = adapter;
            LogEntry e = entry;
            // Blank when the entry has no date or no format is set.
            time.setText(e.date == null || a.timeFormat == null ? "" : a.timeFormat.format(e.date));
            time.setTextColor(a.colorTime ? ContextCompat.getColor(itemView.getContext(), R.color.entry_time) : textColor);
            int levelColor = ContextCompat.getColor(itemView.getContext(), levelColor(e.source));
            level.setVisibility(a.showLevel ? View.VISIBLE : View.GONE);
            // The first letter of the level's constant name, so WARN shows W.
            level.setText(e.source == null ? "" : e.source.name().substring(0, 1));
            level.setTextColor(levelColor);
            String title = e.tagInfo == null ? null : e.tagInfo.getTitle();
            app.setVisibility(a.showApp ? View.VISIBLE : View.GONE);
            // The title is blank when missing. The colour set next takes its hue from floorMod of
            // the key's hash over 360, so a negative hash such as -30 still gives hue 330 and the
            // same key always gets the same colour.
            app.setText(title == null ? "" : title);
            // One colour per app, taken from its key.
            app.setTextColor(a.colorApp && e.tagInfo != null
                    ? Color.HSVToColor(new float[]{Math.floorMod(String.valueOf(e.tagInfo.getKey()).hashCode(), 360), .6f, .75f})
                    : textColor);
            String text = e.toDisplayString();
            // The end of the last line a collapsed row shows, or -1 when it shows all.
            int lineEnd = -1;
            // Each pass moves lineEnd to the next newline, so after N passes it ends the Nth line.
            // With the setting at 2, a three-line text a, b, c stops at index 3 and shows a and b
            // with an ellipsis. A two-line text runs out and shows whole, and a setting of 0 skips
            // the loop and shows everything.
            for (int line = 0, lines = AppSettings.getLineCount(); line < lines; line++) {
                lineEnd = text.indexOf('\n', lineEnd + 1);
                if (lineEnd < 0) {
                    break;
                }
            }
            // Expanded entries always show the whole text, whatever the setting.
            message.setText(lineEnd < 0 || a.expandedEntries.contains(e) ? text : text.substring(0, lineEnd) + " …");
            message.setTypeface(AppSettings.getTypeface());
            message.setTextColor(a.colorMessage ? levelColor : textColor);
            itemView.setBackgroundResource(a.sortedSelected.contains(e) ? R.color.entry_selected : android.R.color.transparent);
        }
    }
}
