/*
 * Builds a filter menu for a set of selected log entries and turns the button the user picks into
 * a filter on a shared FilterSet. onCreateView inflates the layout, gathers the fourteen buttons
 * into a FilterMenuBinding, hands them to ButtonBinder.bindAll together with this listener, and
 * labels each whitelist/blacklist pair with the quoted values that joinQuoted builds from the
 * entries. It also shows either the two single-bound time buttons or the range button, depending
 * on how many entries there are. onClick matches the clicked view against the binding and calls
 * FilterSet.addFilter, or computes the earliest and latest entry times and submits a time task to
 * the FilterSet's executor. It then closes the dialog. The public logEntries and filterController
 * fields must be filled in before the view is created, because both methods read them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.pridatia.logcat.reader.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that is also the click listener for every button it creates, so all menu actions
 * arrive in the single onClick method below.
 */
public final class FilterMenuDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Entries the menu was opened for. onCreateView iterates it to build every button label and to
     * choose which time buttons to show, and onClick passes it to each filter. It has to be
     * assigned by the caller before onCreateView runs.
     */
    public LogEntry[] logEntries;
    /**
     * Filter set that receives the chosen filter. addFilter is called on it for the field buttons,
     * and its executor runs the time tasks. The caller sets it before any click can arrive.
     */
    public FilterSet filterController;
    /**
     * Holds the inflated root and the fourteen buttons. It is assigned in onCreateView and then
     * read back in onCreateView and in every branch of onClick to compare against the clicked
     * view.
     */
    public FilterMenuBinding binding;

    /**
     * Formats the values as a single quoted list used as the argument of the plural button labels.
     * The first three cases handle short arrays directly, and the loop handles three or more. A
     * null array throws on the length read, and null elements are appended the way StringBuilder
     * appends null.
     */
    public static String joinQuoted(String[] inputItems) {
        // An empty array returns a fixed decoded string rather than an empty quoted list, so a
        // label still gets an argument when there are no entries.
        if (inputItems.length == 0) {
            return StringDecoder.a(-192405926255989L);
        }
        // A single value is wrapped in single quotes only. For example, ["main"] becomes 'main'.
        if (inputItems.length == 1) {
            return "'" + inputItems[0] + "'";
        }
        // Two values are joined by one decoded separator. Each value is wrapped in its own quotes,
        // for example 'a' + separator + 'b'.
        if (inputItems.length == 2) {
            return "'" + inputItems[0] + StringDecoder.a(-192401631288693L) + inputItems[1] + "'";
        }
        // This initial value is never part of the result for three or more items: the loop always
        // starts at i == 0, which is not the last index, and that step replaces builder with a
        // fresh quoted first item.
        String builder = StringDecoder.a(-192367271550325L);
        // endIndex marks the last element, which gets its own separator. For ["x","y","z"], i=0
        // gives 'x', i=1 appends the general separator and y', and i=2 appends the last-item
        // separator and z', then stops.
        for (int i = 0, endIndex = inputItems.length - 1; i < inputItems.length; i++) {
            // The last element takes a different decoded separator from the middle ones, so the
            // join before the final value can differ from the others. The break ends the loop
            // right after it.
            if (i == endIndex) {
                builder = new StringBuilder(builder).append(StringDecoder.a(-192380156452213L))
                        .append(inputItems[i])
                        .append('\'').toString();
                break;
            }
            // The first item starts a fresh quoted list, later ones are appended with a separator
            builder = (i == 0 ? new StringBuilder("'")
                    : new StringBuilder(builder).append(StringDecoder.a(-191920594951541L)))
                    .append(inputItems[i])
                    .append('\'').toString();
        }
        // For three or more items the result is the first quoted item, followed by every middle
        // item behind the general separator, and the last item behind the final separator.
        return builder;
    }

    /**
     * Inflates the menu and looks up each required button in a fixed order, throwing if any is
     * absent. It then stores the binding, registers the buttons for clicks, writes the quoted
     * value labels for each field pair, and toggles the time buttons by entry count. It returns
     * the ScrollView root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringDecoder.a(-189296369933685L);
        // Intrinsics.checkNotNull throws if the fragment has no arguments bundle, so the dialog
        // must be created with arguments even though none are read here.
        Intrinsics.checkNotNull(getArguments());
        // attachToRoot is false so the dialog framework can attach the returned root itself. The
        // layout's root must be a ScrollView, because it is cast to that type further down.
        View rootView = inflater.inflate(R.layout.dialog_filter_menu, container, false);
        // id is updated before each lookup to the ID being searched for. If any lookup returns
        // null, the throw at the end reports the resource name of that first missing view.
        int id = R.id.btnAppBlacklist;
        final MaterialButton btnAppBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnAppBlacklist);
        // Each nested check only goes on to the next lookup when the current button was found.
        // Every one of the fourteen buttons is therefore required before a binding is built.
        if (btnAppBlacklist != null) {
            id = R.id.btnAppWhitelist;
            final MaterialButton btnAppWhitelist = ViewUtils.findChildViewById(rootView, R.id.btnAppWhitelist);
            if (btnAppWhitelist != null) {
                id = R.id.btn_cancel;
                final MaterialButton btnCancel = ViewUtils.findChildViewById(rootView, R.id.btn_cancel);
                if (btnCancel != null) {
                    id = R.id.btnLevelBlacklist;
                    final MaterialButton btnLevelBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnLevelBlacklist);
                    if (btnLevelBlacklist != null) {
                        id = R.id.btnLevelWhitelist;
                        final MaterialButton btnLevelWhitelist = ViewUtils.findChildViewById(rootView, R.id.btnLevelWhitelist);
                        if (btnLevelWhitelist != null) {
                            id = R.id.btnPidBlacklist;
                            final MaterialButton btnPidBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnPidBlacklist);
                            if (btnPidBlacklist != null) {
                                id = R.id.btnPidWhitelist;
                                final MaterialButton btnPidWhitelist = ViewUtils.findChildViewById(rootView, R.id.btnPidWhitelist);
                                if (btnPidWhitelist != null) {
                                    id = R.id.btnTagBlacklist;
                                    final MaterialButton btnTagBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnTagBlacklist);
                                    if (btnTagBlacklist != null) {
                                        id = R.id.btnTagWhitelist;
                                        final MaterialButton btnTagWhitelist = ViewUtils.findChildViewById(rootView, R.id.btnTagWhitelist);
                                        if (btnTagWhitelist != null) {
                                            id = R.id.btnTidBlacklist;
                                            final MaterialButton btnTidBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnTidBlacklist);
                                            if (btnTidBlacklist != null) {
                                                id = R.id.btnTidWhitelist;
                                                final MaterialButton btnTidWhitelist = ViewUtils.findChildViewById(rootView, R.id.btnTidWhitelist);
                                                if (btnTidWhitelist != null) {
                                                    id = R.id.btnTimeAfterBlacklist;
                                                    final MaterialButton btnTimeAfterBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnTimeAfterBlacklist);
                                                    if (btnTimeAfterBlacklist != null) {
                                                        id = R.id.btnTimeBeforeBlacklist;
                                                        final MaterialButton btnTimeBeforeBlacklist = ViewUtils.findChildViewById(rootView, R.id.btnTimeBeforeBlacklist);
                                                        if (btnTimeBeforeBlacklist != null) {
                                                            id = R.id.btnTimeBetween;
                                                            final MaterialButton btnTimeBetween = ViewUtils.findChildViewById(rootView, R.id.btnTimeBetween);
                                                            if (btnTimeBetween != null) {
                                                                // The binding is built only when all fourteen
                                                                // buttons exist. The inflated root is cast to
                                                                // ScrollView here, so a different root view type in
                                                                // the layout would throw ClassCastException.
                                                                FilterMenuBinding filterMenuBinding =
                                                                        new FilterMenuBinding((ScrollView) rootView, btnAppBlacklist, btnAppWhitelist, btnCancel,
                                                                                btnLevelBlacklist, btnLevelWhitelist, btnPidBlacklist, btnPidWhitelist,
                                                                                btnTagBlacklist, btnTagWhitelist, btnTidBlacklist, btnTidWhitelist,
                                                                                btnTimeAfterBlacklist, btnTimeBeforeBlacklist, btnTimeBetween);
                                                                StringDecoder.a(-189257715228021L);
                                                                // The binding must be stored before the lines below,
                                                                // which read every button back through this field
                                                                // rather than through the local variables.
                                                                binding = filterMenuBinding;
                                                                ButtonBinder buttonBinder = ButtonBinder.instance;
                                                                // The array order only decides the order the buttons
                                                                // are handed to ButtonBinder. Adding a button to the
                                                                // menu means growing this array and filling the new
                                                                // slot, or it will not reach onClick.
                                                                View[] buttons = new View[14];
                                                                StringDecoder.a(-189356499475829L);
                                                                // Slot 0 uses the local lookup result directly.
                                                                // Slots 1 to 13 read the same buttons back from the
                                                                // stored binding.
                                                                buttons[0] = btnLevelWhitelist;
                                                                FilterMenuBinding filterMenuBinding2 = binding;
                                                                if (filterMenuBinding2 == null) {
                                                                    StringDecoder.a(-190052284177781L);
                                                                    filterMenuBinding2 = null;
                                                                }
                                                                buttons[1] = filterMenuBinding2.btnLevelBlacklist;
                                                                StringDecoder.a(-190017924439413L);
                                                                FilterMenuBinding filterMenuBinding3 = binding;
                                                                if (filterMenuBinding3 == null) {
                                                                    StringDecoder.a(-190095233850741L);
                                                                    filterMenuBinding3 = null;
                                                                }
                                                                buttons[2] = filterMenuBinding3.btnPidWhitelist;
                                                                StringDecoder.a(-190198313065845L);
                                                                FilterMenuBinding filterMenuBinding4 = binding;
                                                                if (filterMenuBinding4 == null) {
                                                                    StringDecoder.a(-189717276728693L);
                                                                    filterMenuBinding4 = null;
                                                                }
                                                                buttons[3] = filterMenuBinding4.btnPidBlacklist;
                                                                StringDecoder.a(-189682916990325L);
                                                                FilterMenuBinding filterMenuBinding5 = binding;
                                                                if (filterMenuBinding5 == null) {
                                                                    StringDecoder.a(-189751636467061L);
                                                                    filterMenuBinding5 = null;
                                                                }
                                                                buttons[4] = filterMenuBinding5.btnTidWhitelist;
                                                                StringDecoder.a(-189854715682165L);
                                                                FilterMenuBinding filterMenuBinding6 = binding;
                                                                if (filterMenuBinding6 == null) {
                                                                    StringDecoder.a(-189923435158901L);
                                                                    filterMenuBinding6 = null;
                                                                }
                                                                buttons[5] = filterMenuBinding6.btnTidBlacklist;
                                                                StringDecoder.a(-189889075420533L);
                                                                FilterMenuBinding filterMenuBinding7 = binding;
                                                                if (filterMenuBinding7 == null) {
                                                                    StringDecoder.a(-192706573966709L);
                                                                    filterMenuBinding7 = null;
                                                                }
                                                                buttons[6] = filterMenuBinding7.btnAppWhitelist;
                                                                StringDecoder.a(-192809653181813L);
                                                                FilterMenuBinding filterMenuBinding8 = binding;
                                                                if (filterMenuBinding8 == null) {
                                                                    StringDecoder.a(-192878372658549L);
                                                                    filterMenuBinding8 = null;
                                                                }
                                                                buttons[7] = filterMenuBinding8.btnAppBlacklist;
                                                                StringDecoder.a(-192844012920181L);
                                                                FilterMenuBinding filterMenuBinding9 = binding;
                                                                if (filterMenuBinding9 == null) {
                                                                    StringDecoder.a(-192912732396917L);
                                                                    filterMenuBinding9 = null;
                                                                }
                                                                buttons[8] = filterMenuBinding9.btnTagWhitelist;
                                                                StringDecoder.a(-192466055798133L);
                                                                FilterMenuBinding filterMenuBinding10 = binding;
                                                                if (filterMenuBinding10 == null) {
                                                                    StringDecoder.a(-192534775274869L);
                                                                    filterMenuBinding10 = null;
                                                                }
                                                                buttons[9] = filterMenuBinding10.btnTagBlacklist;
                                                                StringDecoder.a(-192500415536501L);
                                                                FilterMenuBinding filterMenuBinding11 = binding;
                                                                if (filterMenuBinding11 == null) {
                                                                    StringDecoder.a(-192569135013237L);
                                                                    filterMenuBinding11 = null;
                                                                }
                                                                buttons[10] = filterMenuBinding11.btnTimeBeforeBlacklist;
                                                                StringDecoder.a(-192672214228341L);
                                                                FilterMenuBinding filterMenuBinding12 = binding;
                                                                if (filterMenuBinding12 == null) {
                                                                    StringDecoder.a(-193243444878709L);
                                                                    filterMenuBinding12 = null;
                                                                }
                                                                buttons[11] = filterMenuBinding12.btnTimeAfterBlacklist;
                                                                StringDecoder.a(-193346524093813L);
                                                                FilterMenuBinding filterMenuBinding13 = binding;
                                                                if (filterMenuBinding13 == null) {
                                                                    StringDecoder.a(-193441013374325L);
                                                                    filterMenuBinding13 = null;
                                                                }
                                                                buttons[12] = filterMenuBinding13.btnTimeBetween;
                                                                StringDecoder.a(-193406653635957L);
                                                                FilterMenuBinding filterMenuBinding14 = binding;
                                                                if (filterMenuBinding14 == null) {
                                                                    StringDecoder.a(-193479668079989L);
                                                                    filterMenuBinding14 = null;
                                                                }
                                                                buttons[13] = filterMenuBinding14.btnCancel;
                                                                StringDecoder.a(-193032991481205L);
                                                                buttonBinder.getClass();
                                                                // Passes this OnClickListener with all fourteen
                                                                // buttons to ButtonBinder.bindAll, which is the path
                                                                // by which clicks reach onClick.
                                                                ButtonBinder.bindAll(this, buttons);
                                                                // Localized placeholder substituted for any entry
                                                                // whose value for a field is missing, so every entry
                                                                // still adds one element to each label list.
                                                                String unknown = getString(R.string.unknown);
                                                                StringDecoder.a(-193157545532789L);
                                                                LogEntry[] logEntries = this.logEntries;
                                                                if (logEntries == null) {
                                                                    StringDecoder.a(-193230559976821L);
                                                                    logEntries = null;
                                                                }
                                                                // Level labels are built from each entry's source
                                                                // tag. This loop produces exactly one string per
                                                                // entry, sized up front to the entry count.
                                                                ArrayList<String> tmpTags = new ArrayList<>(
                                                                        logEntries.length);
                                                                for (LogEntry entry : logEntries) {
                                                                    BufferEntry source = entry.source;
                                                                    // An entry with no source, or a source without a
                                                                    // tag, contributes the unknown placeholder. For
                                                                    // example, two entries where only the first has a
                                                                    // source tag "main" give ["main", unknown].
                                                                    tmpTags.add(source != null &&
                                                                            source.tag != null ? source.tag : unknown);
                                                                }
                                                                // The list goes through CollectionHelpers.wrap
                                                                // before becoming an array. The resulting array's
                                                                // length, not the raw entry count, is the quantity
                                                                // that picks the plural form below.
                                                                final String[] array2 = CollectionHelpers.wrap(tmpTags)
                                                                        .toArray(new String[0]);
                                                                // The same quoted text is shared by the whitelist
                                                                // and blacklist labels of the level pair.
                                                                final String tags = joinQuoted(array2);
                                                                FilterMenuBinding filterMenuBinding15 = binding;
                                                                if (filterMenuBinding15 == null) {
                                                                    StringDecoder.a(-193200495205749L);
                                                                    filterMenuBinding15 = null;
                                                                }
                                                                // getQuantityString chooses the singular or plural
                                                                // resource from array2.length and inserts the quoted
                                                                // list as the format argument. For example, one
                                                                // value gives the singular form containing 'main'.
                                                                filterMenuBinding15.btnLevelWhitelist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_level_whitelist, array2.length, tags));
                                                                FilterMenuBinding filterMenuBinding16 = binding;
                                                                if (filterMenuBinding16 == null) {
                                                                    StringDecoder.a(-191654306979189L);
                                                                    filterMenuBinding16 = null;
                                                                }
                                                                // The blacklist label uses the same count and quoted
                                                                // text as the whitelist label, so both buttons in
                                                                // the pair always name the same values.
                                                                filterMenuBinding16.btnLevelBlacklist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_level_blacklist, array2.length, tags));
                                                                LogEntry[] logEntries2 = this.logEntries;
                                                                if (logEntries2 == null) {
                                                                    StringDecoder.a(-191619947240821L);
                                                                    logEntries2 = null;
                                                                }
                                                                ArrayList<String> tmpTags2 =
                                                                        new ArrayList<>(logEntries2.length);
                                                                // PID labels take each entry's boxed pid. A null pid
                                                                // falls back to the placeholder, otherwise its
                                                                // decimal text is used.
                                                                for (LogEntry logEntry2 : logEntries2) {
                                                                    final Integer pid =
                                                                            logEntry2.pid;
                                                                    tmpTags2.add(
                                                                            pid != null && pid.toString() != null ? pid.toString() :
                                                                                    unknown);
                                                                }
                                                                // As with the level labels, the wrapped array's
                                                                // length is the plural quantity. Entries with pids
                                                                // 12 and null give ["12", unknown] before wrapping.
                                                                final String[] arrayPid =
                                                                        CollectionHelpers.wrap(tmpTags2)
                                                                                .toArray(new String[0]);
                                                                final String pids =
                                                                        joinQuoted(arrayPid);
                                                                FilterMenuBinding filterMenuBinding17 = binding;
                                                                if (filterMenuBinding17 == null) {
                                                                    StringDecoder.a(-191675781815669L);
                                                                    filterMenuBinding17 = null;
                                                                }
                                                                // Both PID buttons are labelled from the same quoted
                                                                // pid list.
                                                                filterMenuBinding17.btnPidWhitelist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_pid_whitelist, arrayPid.length, pids));
                                                                FilterMenuBinding filterMenuBinding18 = binding;
                                                                if (filterMenuBinding18 == null) {
                                                                    StringDecoder.a(-191778861030773L);
                                                                    filterMenuBinding18 = null;
                                                                }
                                                                filterMenuBinding18.btnPidBlacklist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_pid_blacklist, arrayPid.length, pids));
                                                                LogEntry[] logEntries3 = this.logEntries;
                                                                if (logEntries3 == null) {
                                                                    StringDecoder.a(-191744501292405L);
                                                                    logEntries3 = null;
                                                                }
                                                                ArrayList<String> tmpTags3 =
                                                                        new ArrayList<>(logEntries3.length);
                                                                // The TID button pair is labelled from each entry's
                                                                // uid field. A null uid becomes the placeholder and
                                                                // any other value becomes its decimal text.
                                                                for (LogEntry logEntry3 : logEntries3) {
                                                                    final Integer uid =
                                                                            logEntry3.uid;
                                                                    tmpTags3.add(
                                                                            uid != null && uid.toString() != null ? uid.toString() :
                                                                                    unknown);
                                                                }
                                                                final String[] array5 =
                                                                        CollectionHelpers.wrap(tmpTags3)
                                                                                .toArray(new String[0]);
                                                                // The resulting quoted list and count are shared by
                                                                // the TID whitelist and blacklist labels.
                                                                final String tids =
                                                                        joinQuoted(array5);
                                                                FilterMenuBinding filterMenuBinding19 = binding;
                                                                if (filterMenuBinding19 == null) {
                                                                    StringDecoder.a(-191851875474805L);
                                                                    filterMenuBinding19 = null;
                                                                }
                                                                // The plural quantity comes from array5.length after
                                                                // wrapping, and the quoted uid list is the format
                                                                // argument.
                                                                filterMenuBinding19.btnTidWhitelist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_tid_whitelist, array5.length, tids));
                                                                FilterMenuBinding filterMenuBinding20 = binding;
                                                                if (filterMenuBinding20 == null) {
                                                                    StringDecoder.a(-191817515736437L);
                                                                    filterMenuBinding20 = null;
                                                                }
                                                                filterMenuBinding20.btnTidBlacklist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_tid_blacklist, array5.length, tids));
                                                                LogEntry[] logEntries4 = this.logEntries;
                                                                if (logEntries4 == null) {
                                                                    StringDecoder.a(-191370839137653L);
                                                                    logEntries4 = null;
                                                                }
                                                                ArrayList<String> tmpTags4 =
                                                                        new ArrayList<>(logEntries4.length);
                                                                // App labels come from each entry's tagInfo key. The
                                                                // placeholder is used when tagInfo is absent or its
                                                                // key is null.
                                                                for (LogEntry entry : logEntries4) {
                                                                    SearchSuggestion tagInfo = entry.tagInfo;
                                                                    tmpTags4.add(tagInfo != null &&
                                                                            tagInfo.getKey() != null ? tagInfo.getKey() : unknown);
                                                                }
                                                                final String[] array8 =
                                                                        CollectionHelpers.wrap(tmpTags4)
                                                                                .toArray(new String[0]);
                                                                // The quoted key list becomes the argument of both
                                                                // app labels.
                                                                final String apps = joinQuoted(array8);
                                                                FilterMenuBinding filterMenuBinding21 = binding;
                                                                if (filterMenuBinding21 == null) {
                                                                    StringDecoder.a(-191426673712501L);
                                                                    filterMenuBinding21 = null;
                                                                }
                                                                // The count of the wrapped key array picks the
                                                                // plural form of the app whitelist label.
                                                                filterMenuBinding21.btnAppWhitelist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_app_whitelist, array8.length, apps));
                                                                FilterMenuBinding filterMenuBinding22 = binding;
                                                                if (filterMenuBinding22 == null) {
                                                                    StringDecoder.a(-191392313974133L);
                                                                    filterMenuBinding22 = null;
                                                                }
                                                                filterMenuBinding22.btnAppBlacklist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_app_blacklist, array8.length, apps));
                                                                LogEntry[] logEntries5 = this.logEntries;
                                                                if (logEntries5 == null) {
                                                                    StringDecoder.a(-191495393189237L);
                                                                    logEntries5 = null;
                                                                }
                                                                ArrayList<String> tmpTags5 =
                                                                        new ArrayList<>(logEntries5.length);
                                                                // Tag labels read the entry's own tag field, which
                                                                // is separate from the source tag used for the level
                                                                // pair.
                                                                for (LogEntry logEntry4 : logEntries5) {
                                                                    final String tag = logEntry4.tag;
                                                                    tmpTags5.add(
                                                                            tag != null && tag != null ? logEntry4.tag : unknown);
                                                                }
                                                                final String[] array11 =
                                                                        CollectionHelpers.wrap(tmpTags5)
                                                                                .toArray(new String[0]);
                                                                // The quoted tag list and the wrapped array's count
                                                                // feed both tag buttons.
                                                                final String tagsX =
                                                                        joinQuoted(array11);
                                                                FilterMenuBinding filterMenuBinding23 = binding;
                                                                if (filterMenuBinding23 == null) {
                                                                    StringDecoder.a(-191465328418165L);
                                                                    filterMenuBinding23 = null;
                                                                }
                                                                // The whitelist and blacklist tag labels receive
                                                                // identical arguments.
                                                                filterMenuBinding23.btnTagWhitelist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_tag_whitelist, array11.length, tagsX));
                                                                FilterMenuBinding filterMenuBinding24 = binding;
                                                                if (filterMenuBinding24 == null) {
                                                                    StringDecoder.a(-191568407633269L);
                                                                    filterMenuBinding24 = null;
                                                                }
                                                                filterMenuBinding24.btnTagBlacklist.setText(getResources().getQuantityString(
                                                                        R.plurals.filter_tag_blacklist, array11.length, tagsX));
                                                                FilterMenuBinding filterMenuBinding25 = binding;
                                                                if (filterMenuBinding25 == null) {
                                                                    StringDecoder.a(-191534047894901L);
                                                                    filterMenuBinding25 = null;
                                                                }
                                                                LogEntry[] logEntries6 = this.logEntries;
                                                                if (logEntries6 == null) {
                                                                    StringDecoder.a(-192186882923893L);
                                                                    logEntries6 = null;
                                                                }
                                                                // With two or more entries the range button is
                                                                // shown, because a minimum and a maximum time can be
                                                                // taken from them. With zero or one entry it is
                                                                // hidden. For example, three entries show it.
                                                                filterMenuBinding25.btnTimeBetween.setVisibility(
                                                                        logEntries6.length <= 1 ? View.GONE : View.VISIBLE);
                                                                FilterMenuBinding filterMenuBinding26 = binding;
                                                                if (filterMenuBinding26 == null) {
                                                                    StringDecoder.a(-192173998022005L);
                                                                    filterMenuBinding26 = null;
                                                                }
                                                                LogEntry[] logEntries7 = this.logEntries;
                                                                if (logEntries7 == null) {
                                                                    StringDecoder.a(-192277077237109L);
                                                                    logEntries7 = null;
                                                                }
                                                                // The before-bound button is shown in exactly the
                                                                // opposite case from the range button: visible for
                                                                // zero or one entry, hidden for two or more.
                                                                filterMenuBinding26.btnTimeBeforeBlacklist.setVisibility(
                                                                        logEntries7.length <= 1 ? View.VISIBLE : View.GONE);
                                                                FilterMenuBinding filterMenuBinding27 = binding;
                                                                if (filterMenuBinding27 == null) {
                                                                    StringDecoder.a(-192315731942773L);
                                                                    filterMenuBinding27 = null;
                                                                }
                                                                LogEntry[] logEntries8 = this.logEntries;
                                                                if (logEntries8 == null) {
                                                                    StringDecoder.a(-192281372204405L);
                                                                    logEntries8 = null;
                                                                }
                                                                // The after-bound button follows the same rule as
                                                                // the before-bound one, so a single entry offers
                                                                // before and after while several entries offer only
                                                                // the range.
                                                                filterMenuBinding27.btnTimeAfterBlacklist.setVisibility(
                                                                        logEntries8.length <= 1 ? View.VISIBLE : View.GONE);
                                                                FilterMenuBinding filterMenuBinding28 = binding;
                                                                if (filterMenuBinding28 == null) {
                                                                    StringDecoder.a(-193075941154165L);
                                                                    filterMenuBinding28 = null;
                                                                }
                                                                // Returns the ScrollView held by the binding, which
                                                                // is the same view that was inflated above.
                                                                ScrollView result = filterMenuBinding28.rootView;
                                                                StringDecoder.a(-193041581415797L);
                                                                return result;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed. id still holds the ID of the first
        // missing button, and getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Finds which button was clicked by comparing object identity against each button in the
     * binding, in a fixed order, and applies the matching action. Cancel dismisses at once. The
     * field buttons call addFilter with false for the whitelist button and true for the blacklist
     * button, and the time buttons submit a task. Every matched button ends in
     * applyAndDismiss(false, false). A view that matches none returns without dismissing.
     */
    @Override
    public final void onClick(View clickedView) {
        // Starts as null and is replaced by the logEntries field inside each field branch before
        // addFilter receives it.
        LogEntry[] logEntries = null;
        // Holds the lower time bound for the time buttons. It stays null when there are no
        // entries.
        Long left;
        FilterMenuBinding filterMenuBinding = this.binding;
        if (filterMenuBinding == null) {
            StringDecoder.a(-191869055343989L);
            filterMenuBinding = null;
        }
        // Cancel is checked first and leaves without adding any filter. It uses the same
        // applyAndDismiss(false, false) call as the other buttons.
        if (clickedView == filterMenuBinding.btnCancel) {
            applyAndDismiss(false, false);
            return;
        }
        FilterMenuBinding filterMenuBinding2 = this.binding;
        if (filterMenuBinding2 == null) {
            StringDecoder.a(-191972134559093L);
            filterMenuBinding2 = null;
        }
        // Each branch below is entered only when the click is that exact button instance. The
        // comparison is by reference, so only views held by the binding can match.
        if (clickedView == filterMenuBinding2.btnLevelWhitelist) {
            FilterSet levelToIndex = this.filterController;
            if (levelToIndex == null) {
                StringDecoder.a(-191937774820725L);
                levelToIndex = null;
            }
            LogEntry[] items = this.logEntries;
            if (items == null) {
                StringDecoder.a(-192062328872309L);
            } else {
                logEntries = items;
            }
            // Whitelist call for the level field. The false flag distinguishes it from the
            // blacklist call, which passes true for the same field.
            levelToIndex.addFilter(logEntries, LogFields.LEVEL, false);
        } else {
            FilterMenuBinding filterMenuBinding3 = this.binding;
            if (filterMenuBinding3 == null) {
                StringDecoder.a(-192032264101237L);
                filterMenuBinding3 = null;
            }
            if (clickedView == filterMenuBinding3.btnLevelBlacklist) {
                FilterSet levelToIndex = this.filterController;
                if (levelToIndex == null) {
                    StringDecoder.a(-192135343316341L);
                    levelToIndex = null;
                }
                LogEntry[] items = this.logEntries;
                if (items == null) {
                    StringDecoder.a(-194939956960629L);
                } else {
                    logEntries = items;
                }
                // Same entries and field as the level whitelist, but with true, which is the only
                // difference between the two level buttons.
                levelToIndex.addFilter(logEntries, LogFields.LEVEL, true);
            } else {
                FilterMenuBinding filterMenuBinding4 = this.binding;
                if (filterMenuBinding4 == null) {
                    StringDecoder.a(-194909892189557L);
                    filterMenuBinding4 = null;
                }
                if (clickedView == filterMenuBinding4.btnPidWhitelist) {
                    FilterSet levelToIndex = this.filterController;
                    if (levelToIndex == null) {
                        StringDecoder.a(-195012971404661L);
                        levelToIndex = null;
                    }
                    LogEntry[] items = this.logEntries;
                    if (items == null) {
                        StringDecoder.a(-195068805979509L);
                    } else {
                        logEntries = items;
                    }
                    // Applies a PID filter built from the selected entries with the whitelist flag
                    // false.
                    levelToIndex.addFilter(logEntries, LogFields.PID, false);
                } else {
                    FilterMenuBinding filterMenuBinding5 = this.binding;
                    if (filterMenuBinding5 == null) {
                        StringDecoder.a(-195038741208437L);
                        filterMenuBinding5 = null;
                    }
                    if (clickedView == filterMenuBinding5.btnPidBlacklist) {
                        FilterSet levelToIndex = this.filterController;
                        if (levelToIndex == null) {
                            StringDecoder.a(-195141820423541L);
                            levelToIndex = null;
                        }
                        LogEntry[] items = this.logEntries;
                        if (items == null) {
                            StringDecoder.a(-195128935521653L);
                        } else {
                            logEntries = items;
                        }
                        // PID blacklist: the same arguments as the whitelist branch, except that
                        // the flag is true.
                        levelToIndex.addFilter(logEntries, LogFields.PID, true);
                    } else {
                        FilterMenuBinding filterMenuBinding6 = this.binding;
                        if (filterMenuBinding6 == null) {
                            StringDecoder.a(-194617834413429L);
                            filterMenuBinding6 = null;
                        }
                        if (clickedView == filterMenuBinding6.btnTidWhitelist) {
                            FilterSet levelToIndex = this.filterController;
                            if (levelToIndex == null) {
                                StringDecoder.a(-194720913628533L);
                                levelToIndex = null;
                            }
                            LogEntry[] items = this.logEntries;
                            if (items == null) {
                                StringDecoder.a(-194708028726645L);
                            } else {
                                logEntries = items;
                            }
                            // TID whitelist filter, flag false, over the same entry array the
                            // labels were built from.
                            levelToIndex.addFilter(logEntries, LogFields.TID, false);
                        } else {
                            FilterMenuBinding filterMenuBinding7 = this.binding;
                            if (filterMenuBinding7 == null) {
                                StringDecoder.a(-194815402909045L);
                                filterMenuBinding7 = null;
                            }
                            if (clickedView == filterMenuBinding7.btnTidBlacklist) {
                                FilterSet levelToIndex = this.filterController;
                                if (levelToIndex == null) {
                                    StringDecoder.a(-194781043170677L);
                                    levelToIndex = null;
                                }
                                LogEntry[] items = this.logEntries;
                                if (items == null) {
                                    StringDecoder.a(-194836877745525L);
                                } else {
                                    logEntries = items;
                                }
                                // TID blacklist filter, flag true.
                                levelToIndex.addFilter(logEntries, LogFields.TID, true);
                            } else {
                                FilterMenuBinding filterMenuBinding8 = this.binding;
                                if (filterMenuBinding8 == null) {
                                    StringDecoder.a(-195494007741813L);
                                    filterMenuBinding8 = null;
                                }
                                if (clickedView == filterMenuBinding8.btnAppWhitelist) {
                                    FilterSet levelToIndex = this.filterController;
                                    if (levelToIndex == null) {
                                        StringDecoder.a(-195459648003445L);
                                        levelToIndex = null;
                                    }
                                    LogEntry[] items = this.logEntries;
                                    if (items == null) {
                                        StringDecoder.a(-195515482578293L);
                                    } else {
                                        logEntries = items;
                                    }
                                    // App whitelist filter, flag false.
                                    levelToIndex.addFilter(logEntries, LogFields.APP, false);
                                } else {
                                    FilterMenuBinding filterMenuBinding9 = this.binding;
                                    if (filterMenuBinding9 == null) {
                                        StringDecoder.a(-195622856760693L);
                                        filterMenuBinding9 = null;
                                    }
                                    if (clickedView == filterMenuBinding9.btnAppBlacklist) {
                                        FilterSet levelToIndex = this.filterController;
                                        if (levelToIndex == null) {
                                            StringDecoder.a(-195588497022325L);
                                            levelToIndex = null;
                                        }
                                        LogEntry[] items = this.logEntries;
                                        if (items == null) {
                                            StringDecoder.a(-195713051073909L);
                                        } else {
                                            logEntries = items;
                                        }
                                        // App blacklist filter, flag true.
                                        levelToIndex.addFilter(logEntries, LogFields.APP, true);
                                    } else {
                                        FilterMenuBinding filterMenuBinding10 = this.binding;
                                        if (filterMenuBinding10 == null) {
                                            StringDecoder.a(-195201949965685L);
                                            filterMenuBinding10 = null;
                                        }
                                        // The tag pair is tested with inverted conditions. When
                                        // the view is neither tag button, matching moves on to the
                                        // time buttons, and the tag filters are applied in the
                                        // else branches further down.
                                        if (clickedView != filterMenuBinding10.btnTagWhitelist) {
                                            FilterMenuBinding filterMenuBinding11 = this.binding;
                                            if (filterMenuBinding11 == null) {
                                                StringDecoder.a(-195167590227317L);
                                                filterMenuBinding11 = null;
                                            }
                                            if (clickedView != filterMenuBinding11.btnTagBlacklist) {
                                                FilterMenuBinding filterMenuBinding12 = this.binding;
                                                if (filterMenuBinding12 == null) {
                                                    StringDecoder.a(-195270669442421L);
                                                    filterMenuBinding12 = null;
                                                }
                                                // The before button reduces the entries to their
                                                // earliest timestamp and submits a FilterTask with
                                                // mode 0.
                                                if (clickedView == filterMenuBinding12.btnTimeBeforeBlacklist) {
                                                    FilterSet levelToIndex = this.filterController;
                                                    if (levelToIndex == null) {
                                                        StringDecoder.a(-195236309704053L);
                                                        levelToIndex = null;
                                                    }
                                                    LogEntry[] items = this.logEntries;
                                                    if (items == null) {
                                                        StringDecoder.a(-195360863755637L);
                                                        items = null;
                                                    }
                                                    // An empty selection yields a null bound instead of
                                                    // reading items[0], which would otherwise throw
                                                    // ArrayIndexOutOfBoundsException.
                                                    if (items.length == 0) {
                                                        left = null;
                                                    } else {
                                                        // Seeds the running minimum with the first entry's
                                                        // time in milliseconds. Every entry must have a
                                                        // non-null date, or getTime throws here or in the
                                                        // loop.
                                                        Long acquire = items[0].date.getTime();
                                                        // Visits the remaining entries through the indices
                                                        // produced by IntRangeNode(1, items.length - 1).
                                                        // Index 0 is already covered by the seed.
                                                        IntRangeIterator it = new IntRangeNode(1, items.length - 1).iterator();
                                                        while (it.hasNext) {
                                                            Long time = items[it.nextInt()].date.getTime();
                                                            // compareTo > 0 means the current value is later
                                                            // than this entry, so it is replaced, which keeps
                                                            // the minimum. For times 500, 200 and 900 with
                                                            // indices 1 and 2 visited, the result is 200.
                                                            if (acquire.compareTo(time) > 0) {
                                                                acquire = time;
                                                            }
                                                        }
                                                        left = acquire;
                                                    }
                                                    levelToIndex.getClass();
                                                    // Mode 0 pairs with the earliest time. The after
                                                    // button passes 1 with the latest time.
                                                    FilterTask task = new FilterTask(levelToIndex, left, 0);
                                                    // The task goes to the filter set's executor. This
                                                    // method does not wait for it and moves straight on
                                                    // to applyAndDismiss.
                                                    levelToIndex.executor.submit(task);
                                                } else {
                                                    FilterMenuBinding filterMenuBinding13 = this.binding;
                                                    if (filterMenuBinding13 == null) {
                                                        StringDecoder.a(-195330798984565L);
                                                        filterMenuBinding13 = null;
                                                    }
                                                    // The after button mirrors the before button but
                                                    // keeps the latest timestamp and submits mode 1.
                                                    if (clickedView == filterMenuBinding13.btnTimeAfterBlacklist) {
                                                        FilterSet levelToIndex = this.filterController;
                                                        if (levelToIndex == null) {
                                                            StringDecoder.a(-195433878199669L);
                                                            levelToIndex = null;
                                                        }
                                                        LogEntry[] items = this.logEntries;
                                                        if (items == null) {
                                                            StringDecoder.a(-193840445332853L);
                                                            items = null;
                                                        }
                                                        if (items.length == 0) {
                                                            left = null;
                                                        } else {
                                                            Long acquire = items[0].date.getTime();
                                                            IntRangeIterator it = new IntRangeNode(1, items.length - 1).iterator();
                                                            while (it.hasNext) {
                                                                Long time = items[it.nextInt()].date.getTime();
                                                                // The comparison is reversed from the before branch:
                                                                // a smaller current value is replaced, so the
                                                                // maximum survives. For 500, 200 and 900 the result
                                                                // is 900.
                                                                if (acquire.compareTo(time) < 0) {
                                                                    acquire = time;
                                                                }
                                                            }
                                                            left = acquire;
                                                        }
                                                        levelToIndex.getClass();
                                                        // Mode 1 with the latest time, submitted to the same
                                                        // executor as the before task.
                                                        FilterTask task = new FilterTask(levelToIndex, left, 1);
                                                        levelToIndex.executor.submit(task);
                                                    } else {
                                                        FilterMenuBinding filterMenuBinding14 = this.binding;
                                                        if (filterMenuBinding14 == null) {
                                                            StringDecoder.a(-193810380561781L);
                                                            filterMenuBinding14 = null;
                                                        }
                                                        // Any view that is not one of the handled buttons
                                                        // returns here, which skips the applyAndDismiss call
                                                        // at the end.
                                                        if (clickedView != filterMenuBinding14.btnTimeBetween) {
                                                            return;
                                                        }
                                                        FilterSet levelToIndex = this.filterController;
                                                        if (levelToIndex == null) {
                                                            StringDecoder.a(-193913459776885L);
                                                            levelToIndex = null;
                                                        }
                                                        LogEntry[] items = this.logEntries;
                                                        if (items == null) {
                                                            StringDecoder.a(-193969294351733L);
                                                            items = null;
                                                        }
                                                        // The range button first takes the earliest time,
                                                        // with the same minimum loop as the before button,
                                                        // and stores it in left.
                                                        if (items.length == 0) {
                                                            left = null;
                                                        } else {
                                                            Long acquire = items[0].date.getTime();
                                                            IntRangeIterator it = new IntRangeNode(1, items.length - 1).iterator();
                                                            while (it.hasNext) {
                                                                Long time = items[it.nextInt()].date.getTime();
                                                                if (acquire.compareTo(time) > 0) {
                                                                    acquire = time;
                                                                }
                                                            }
                                                            left = acquire;
                                                        }
                                                        // It then scans the entries a second time for the
                                                        // latest time. An empty selection gives null for
                                                        // both bounds.
                                                        LogEntry[] items2 = this.logEntries;
                                                        Long acquire;
                                                        if (items2 == null) {
                                                            StringDecoder.a(-193939229580661L);
                                                            items2 = null;
                                                        }
                                                        if (items2.length == 0) {
                                                            acquire = null;
                                                        } else {
                                                            acquire = items2[0].date.getTime();
                                                            IntRangeIterator it = new IntRangeNode(1, items2.length - 1).iterator();
                                                            while (it.hasNext) {
                                                                Long time = items2[it.nextInt()].date.getTime();
                                                                // A smaller running value is replaced here, so
                                                                // acquire ends as the maximum. For times 500, 200
                                                                // and 900 the range becomes 200 to 900.
                                                                if (acquire.compareTo(time) < 0) {
                                                                    acquire = time;
                                                                }
                                                            }
                                                        }
                                                        levelToIndex.getClass();
                                                        // The range task receives the minimum and maximum
                                                        // bounds and a mode of 1, and is submitted to the
                                                        // same executor as the single-bound tasks.
                                                        RangeFilterTask task = new RangeFilterTask(levelToIndex, left, acquire, 1);
                                                        levelToIndex.executor.submit(task);
                                                    }
                                                }
                                            } else {
                                                // Tag blacklist: reads the fields directly instead
                                                // of through null-checked locals, with the flag
                                                // true.
                                                filterController.addFilter(this.logEntries, LogFields.TAG, true);
                                            }
                                        } else {
                                            // Tag whitelist: the same call as the tag blacklist
                                            // branch, with the flag false.
                                            filterController.addFilter(this.logEntries, LogFields.TAG, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every handled button except cancel ends here, after its filter was added or its task
        // submitted, and closes the dialog with the same arguments as cancel.
        applyAndDismiss(false, false);
    }
}
