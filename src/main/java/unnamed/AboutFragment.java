/*
 * Builds a settings screen from the preferences XML, hooks seven of its entries to one click
 * handler, and keeps the default-filter entry's summary in step with the stored default filter.
 * onCreatePreferences inflates and installs the screen and stores the preference objects in
 * fields. onPreferenceClick compares the clicked preference against those fields by reference to
 * pick a branch. Most branches start an external activity and, if that throws, show a long toast
 * after cancelling the toast kept in ToastHolder.lastToast. The default preferences are fetched
 * lazily, and a listener registered on them refreshes the filter summary when the default filter
 * key changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Settings screen with links, sharing, feedback, the changelog and the default filter.
 */
public final class AboutFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Filled by onCreatePreferences. onPreferenceClick matches the clicked preference against
     * these by identity, so they must be the exact objects from the installed screen.
     */
    public Preference twitterPref, feedbackPref, githubPref, otherAppsPref, sharePref;
    public Preference changelogPref, defaultFilterPref;

    /**
     * The preferences file is created on first use, not when the fragment is built, because its
     * name needs a context from requireContext().
     */
    public final LazyValue sharedPrefsLazy = new LazyValue<>(new AboutFragment.PrefsSupplier());


    /**
     * Registers this fragment for preference changes. onStop removes the same registration, so the two
     * calls must stay paired.
     */
    @Override
    public final void onResume ( ) {
        super.onResume();
        var prefs = (SharedPreferences) sharedPrefsLazy.getValue();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onStop ( ) {
        super.onStop();
        var prefs = (SharedPreferences) sharedPrefsLazy.getValue();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public final void onCreatePreferences (final Bundle savedInstanceState, final String rootKey) {

        // The manager must be set before this runs; a null manager stops here with an exception.
        PreferenceManager preferenceManager = getPreferenceManager();
        if (preferenceManager == null)
            throw new RuntimeException("This should be called after super.onCreate.");


        var prefContext = requireContext();

        // Inflate the hierarchy without committing the default values one by one.
        final var prefScreen = preferenceManager.inflateFromResource(prefContext, R.xml.preferences, null);
        // Starts at the inflated root. When rootKey is given, the nested PreferenceScreen with
        // that key is shown instead. For example, a rootKey naming a plain Preference throws
        // IllegalArgumentException.
        Preference preference = prefScreen;

        if (rootKey != null) {
            preference = prefScreen.findPreference(rootKey);
            if (!(preference instanceof PreferenceScreen))
                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
        }

        // Replace the current screen and schedule binding the preferences.
        var newScreen = (PreferenceScreen) preference;
        setPreferenceScreen(newScreen);


        // Custom Logic

        // Look up the preferences by their keys.
        feedbackPref = findPreferenceByRes(R.string.feedback_k);
        twitterPref = findPreferenceByRes(R.string.twitter_k);
        githubPref = findPreferenceByRes(R.string.github_k);
        otherAppsPref = findPreferenceByRes(R.string.other_apps_k);
        sharePref = findPreferenceByRes(R.string.share_k);
        changelogPref = findPreferenceByRes(R.string.changelog_k);
        defaultFilterPref = findPreferenceByRes(R.string.default_filter_k);

        // The loop below is bounded by the literal 7, which equals the seven entries here. Adding
        // an entry means raising that bound as well.
        Preference[] clickablePrefs = new Preference[]{
            twitterPref,
            githubPref,
            feedbackPref,
            otherAppsPref,
            sharePref,
            changelogPref,
            defaultFilterPref
        };
        for (int i = 0; i < 7; i++) {
            clickablePrefs[i].setOnPreferenceClickListener(this);
        }

        // Unlike the clickable entries, the version entry is optional: its summary is set only
        // when the key exists in the inflated screen.
        var versionPref = findPreferenceByRes(R.string.version_k);

        if (versionPref != null)
            versionPref.setSummary(EncodedStrings.decode(-172249644735861L));

        // Hide the ad preference.
        var switchPref = (SwitchPreferenceCompat) findPreferenceByRes(R.string.p_ad_k);
        // The ads call runs only when the ad switch exists, and its result is not used. The switch
        // is hidden either way.
        if (switchPref != null) {
            App.Companion.ads();
            switchPref.setVisible(false);
        }

        // Must come after defaultFilterPref is assigned above, because updateDefaultFilterSummary
        // dereferences it.
        updateDefaultFilterSummary();
    }


    /**
     * Requires onCreatePreferences to have run first, because defaultFilterPref is dereferenced
     * without a null check.
     */
    public final void updateDefaultFilterSummary () {
        // The summary is the stored default filter's subtitle, resolved against the fragment's
        // context, so this also throws when the fragment is not attached.
        var filterPreference = defaultFilterPref;
        var filter = FilterPreferences.defaultFilter();
        var subtitle = filter.getSubtitle(requireContext());
        filterPreference.setSummary(subtitle);
    }

    public final Preference findPreferenceByRes (int keyId) {
        // Turns a string resource into the preference key, so the XML keys and these resources
        // must match. It returns null when no preference has that key.
        return findPreference(getString(keyId));
    }

    /**
     * Handles clicks on the link, share, feedback, changelog and default filter preferences.
     */
    @Override
    public final boolean onPreferenceClick (final Preference preference) {
        // A detached fragment returns false, so the click is not consumed here and falls through
        // to the preference's default handling.
        var context = getContext();
        if (context == null) return false;
        Toast toast;
        // Stays false unless a branch sets it. The result tells the preference framework whether
        // this listener consumed the click.
        boolean handled = false;

        if (preference == otherAppsPref) {
            var query = EncodedStrings.decode(-175303366483317L);
            var uri = new Uri.Builder()
                .scheme(EncodedStrings.decode(-175256121843061L))
                .authority(EncodedStrings.decode(-175350611123573L))
                .path(EncodedStrings.decode(-174869574786421L))
                .appendQueryParameter(EncodedStrings.decode(-174899639557493L), query)
                .build();
            var intent =
                new Intent(EncodedStrings.decode(-175028488576373L), uri)
                    .setPackage(EncodedStrings.decode(-175685618572661L));

            // NEW_TASK is added only when the context is neither an Activity nor a ContextWrapper
            // whose direct base is an Activity. Starting an activity from a non-activity context
            // needs this flag. Only one level of wrapping is checked.
            boolean isActivity = context instanceof Activity;
            if (!isActivity && (!(context instanceof ContextWrapper)
                || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Any Throwable from startActivity counts as a failure instead of propagating, for
            // example when no activity can handle the intent.
            boolean worked;
            try {
                context.startActivity(intent, null);
                worked = true;
            } catch (Throwable ignore) {
                worked = false;
            }

            if (!worked) {
                // Retry without a target package.
                intent = intent.setPackage(null);
                // Adding the flag again does nothing extra, because addFlags ORs the bit into the
                // flags already set.
                if (!isActivity && (!(context instanceof ContextWrapper)
                    || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent, null);
                    worked = true;
                } catch (Throwable ignore) {
                    worked = false;
                }
            }

            if (!worked) {
                var errorMessage = context.getText(R.string.failed_to_open_general);
                toast = Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                );

                // Cancels the previous error toast if the weak reference still reaches it, so a
                // new toast replaces the old one rather than queueing after it.
                Toast lastToast = ToastHolder.lastToast.get();
                if (lastToast != null) {
                    lastToast.cancel();
                }

                // Held weakly so the holder does not keep the toast, or the context it was made
                // with, alive.
                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }
            // The click counts as handled even when both launch attempts failed and only the toast
            // was shown.
            handled = true;

        } else if (preference == sharePref) {

            String shareText;

            // If reading the share text fails, it stays null and the intent is sent without that
            // extra.
            try {
                shareText = context.getString(R.string.share_text);
            } catch (final Throwable e) {
                shareText = null;
            }

            var intent = new Intent(EncodedStrings.decode(-175457985305973L)).setType(EncodedStrings.decode(-175634078965109L));
            if (shareText != null)
                intent.putExtra(EncodedStrings.decode(-174019171261813L), shareText);
            // The chooser wraps the send intent, so the flag check and startActivity below act on
            // the chooser intent.
            intent = Intent.createChooser(intent, null);
            if (!(context instanceof Activity) && (!(context instanceof ContextWrapper)
                || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            boolean worked;
            try {
                context.startActivity(intent, null);
                worked = true;
            } catch (Throwable ignore) {
                worked = false;
            }
            if (!worked) {
                var errorMessage = context.getText(R.string.failed_to_open_general);
                toast = Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                );

                Toast lastToast = ToastHolder.lastToast.get();
                if (lastToast != null) {
                    lastToast.cancel();
                }

                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }
            handled = true;

        } else if (preference == twitterPref) {
            String target = EncodedStrings.decode(-173898912177525L);
            String action = EncodedStrings.decode(-174577517010293L);
            // A fixed link is opened with a fixed action. On failure this branch shows the
            // link-specific message rather than the general one.
            Intent intent = new Intent(action, Uri.parse(target));
            if (!(context instanceof Activity) && (!(context instanceof ContextWrapper)
                || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            boolean worked;
            try {
                context.startActivity(intent, null);
                worked = true;
            } catch (Throwable ignore) {
                worked = false;
            }

            if (!worked) {
                var errorMessage = context.getText(R.string.failed_to_open_link);
                toast = Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                );

                Toast lastToast = ToastHolder.lastToast.get();
                if (lastToast != null) {
                    lastToast.cancel();
                }

                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }

        } else if (preference == githubPref) {
            String target = EncodedStrings.decode(-174367063612789L);
            String action = EncodedStrings.decode(-106931782098293L);
            Intent intent = new Intent(action, Uri.parse(target));
            if (!(context instanceof Activity) && (!(context instanceof ContextWrapper)
                || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            boolean worked;
            try {
                context.startActivity(intent, null);
                worked = true;
            } catch (Throwable ignore) {
                worked = false;
            }

            if (!worked) {
                var errorMessage = context.getText(R.string.failed_to_open_link);
                toast = Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                );

                Toast lastToast = ToastHolder.lastToast.get();
                if (lastToast != null) {
                    lastToast.cancel();
                }

                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }

        } else if (preference == feedbackPref) {

            String subject = getString(R.string.email_subject_text);
            // The body puts manufacturer and device on one line, then the SDK level with the
            // incremental build in parentheses. Extra device details are added only from API 23
            // (M) on.
            StringBuilder extra = new StringBuilder()
                .append(EncodedStrings.decode(-109169460059509L))
                .append(Build.MANUFACTURER)
                .append(EncodedStrings.decode(-109324078882165L))
                .append(Build.DEVICE)
                .append('\n');

            int sdk = Build.VERSION.SDK_INT;
            StringBuilder version = new StringBuilder(
                EncodedStrings.decode(-108971891563893L) + sdk + EncodedStrings.decode(-109006251302261L) + Build.VERSION.INCREMENTAL + ")");

            // DeviceInfo.marshmallowDetails is only called on M and later.
            if (sdk >= Build.VERSION_CODES.M) {
                version.append(EncodedStrings.decode(-109019136204149L) + DeviceInfo.marshmallowDetails());
            }

            String bodyText = extra.append(version.toString()).append(EncodedStrings.decode(-109272539274613L)).toString();

            String emailAddress = getString(R.string.contact_mail);

            Intent intent = new Intent(EncodedStrings.decode(-106729918635381L)).setType(EncodedStrings.decode(-106906012294517L));
            if (emailAddress != null)
                intent.putExtra(EncodedStrings.decode(-107507307715957L), new String[]{emailAddress});
            if (subject != null)
                intent.putExtra(EncodedStrings.decode(-107631861767541L), subject);
            if (bodyText != null)
                intent.putExtra(EncodedStrings.decode(-107266789547381L), bodyText);
            if (!(context instanceof Activity) && (!(context instanceof ContextWrapper)
                || !(((ContextWrapper) context).getBaseContext() instanceof Activity))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            boolean worked;
            try {
                context.startActivity(intent, null);
                worked = true;
            } catch (Throwable ignore) {
                worked = false;
            }
            // On failure this branch uses the mail-app message instead of the general one.
            if (!worked) {
                var errorMessage = context.getText(R.string.failed_to_open_mail_app);
                toast = Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                );

                Toast lastToast = ToastHolder.lastToast.get();
                if (lastToast != null) {
                    lastToast.cancel();
                }

                ToastHolder.lastToast = new WeakReference<>(toast);
                toast.show();
            }
            handled = true;

        } else if (preference == changelogPref) {
            // The OK button is given no listener, and the message is the changelog HTML turned
            // into styled text.
            var dialog = new AlertDialogBuilder(context);
            dialog.setTitle(R.string.changelog_t);
            dialog.setPositiveButton(android.R.string.ok, null);
            var changelogText = ObjectUtils.changelogHtml();
            Spanned text;
            // From N on, the LocaleUtils helper converts the HTML. Older versions use the
            // three-argument Html.fromHtml with no image getter and no tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = LocaleUtils.fromHtml(changelogText);
            } else {
                //noinspection deprecation
                text = Html.fromHtml(changelogText, null, null);
            }
            dialog.setMessage(text);
            dialog.show();
            handled = true;

        } else if (preference == defaultFilterPref) {
            // Without that purchase feature, the user gets a dialog whose positive button goes
            // through OpenPlayStoreListener. The filter picker opens only when the feature is
            // present.
            if (!App.Companion.purchases().hasFeature(33408)) {
                var ultraDialog = new AlertDialogBuilder(requireContext());
                ultraDialog.setTitle(R.string.ultra_required_t);
                ultraDialog.setMessage(R.string.ultra_required_d);
                ultraDialog.setPositiveButton(R.string.get_ultra, new OpenPlayStoreListener(this));
                ultraDialog.setNegativeButton(R.string.cancel, null);
                ultraDialog.show();
            } else {

                // Get all filters.
                List<FilterSelection> filters = new ArrayList<>();
                // The picker always lists the no-filter and last-used choices first. The saved
                // filters follow, sorted by ByKeyComparator.
                filters.add(FilterSelection.NoFilter.INSTANCE);
                filters.add(FilterSelection.LastUsedFilter.INSTANCE);

                HashMap filterMap = FilterStore.savedFilters();

                List<FilterSelection.SavedFilter> savedFilters = new ArrayList<>(filterMap.size());

                for (Map.Entry e : (Set<Map.Entry>) filterMap.entrySet()) {
                    // Each saved filter pairs the stored LogFilter with its map key. The raw casts
                    // assume String keys and LogFilter values, and anything else throws
                    // ClassCastException here.
                    savedFilters.add(new FilterSelection.SavedFilter((LogFilter) e.getValue(), (String) e.getKey()));
                }

                // Sort the saved filters.
                filters.addAll(CollectionHelpers.sortedWith(savedFilters, new ByKeyComparator<>()));

                // The selections are filled before show, so the list is complete when the dialog
                // is created through the parent fragment manager.
                ItemListFragment dialog = new ItemListFragment();
                dialog.selections.addAll(filters);
                var fm = getParentFragmentManager();
                dialog.show(fm, null);
            }

        }

        return handled;
    }

    /**
     * The key is compared with the current string resource. Any other key leaves the summary as it
     * is.
     */
    @Override
    public final void onSharedPreferenceChanged (SharedPreferences preferences, String key) {
        // Listen for default filter pref change by user.
        if (ObjectUtils.areEqual(key, getString(R.string.default_filter_k))) {
            updateDefaultFilterSummary();
        }
    }

    /**
     * An inner class, so it can reach the fragment's context. It must not be invoked before the
     * fragment is attached, since requireContext throws then.
     */
    private final class PrefsSupplier extends LambdaBase implements ValueFactory {
        PrefsSupplier () {
            super(0);
        }

        @Override
        public final Object invoke () {
            // The default preferences, where FilterPreferences stores the default filter.
            var ctx = AboutFragment.this.requireContext();
            return PreferenceManager.getDefaultSharedPreferences(ctx);
        }
    }

}
