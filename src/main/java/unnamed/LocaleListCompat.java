package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps a list of locales, backed by {@link android.os.LocaleList} from API 24 and by a fallback before.
 *
 * @see Locale
 */
public final class LocaleListCompat {
    /**
     * Built by create() with no locales, so its backing kind follows the SDK when the class loads.
     */
    public static final LocaleListCompat EMPTY = create();

    /**
     * SDK specific implementation.
     */
    public final LocaleListInterface impl;

    public LocaleListCompat(LocaleListInterface impl) {
        this.impl = impl;
    }

    /**
     * Returns a new LocaleListCompat from the given locales.
     */
    public static LocaleListCompat create(Locale... locales) {
        // Platform LocaleList from API 24, the fallback list below it.
        if (Build.VERSION.SDK_INT >= 24) {  // API 24
            LocaleList localeList = Api24Impl.createLocaleList(locales);
            return new LocaleListCompat(new LocaleListPlatform(localeList));
        } else {
            return new LocaleListCompat(new LocaleListFallback(locales));
        }
    }

    /**
     * Returns a new LocaleListCompat from the given language tags, separated by commas,
     * or {@link #EMPTY} for a null or empty string.
     */
    public static LocaleListCompat forLanguageTags(String s) {
        if (s == null || s.isEmpty()) {
            return EMPTY;
        } else {
            // Limit -1 keeps empty entries: "en,,fr" gives three tags, the middle one empty.
            final String[] languageTags = s.split(",", -1);
            final int count = languageTags.length;
            final Locale[] locales = new Locale[count];

            for (int i = 0; i < count; ++i) {
                // Tags are passed as they stand; spaces after commas are not trimmed.
                locales[i] = Api21Impl.forLanguageTag(languageTags[i]);
            }

            return create(locales);
        }
    }

    /**
     * Returns the locale at a particular index in this list.
     */
    public Locale getLocale(int index) {
        return impl.get(index);
    }

    /**
     * Returns {@code true} if {@code obj} is a LocaleListCompat with an equal implementation.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality and hash code both delegate to impl, so they stay consistent with each other.
        return obj instanceof LocaleListCompat
                && impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    /**
     * Calls into {@link LocaleList}, available from API 24.
     */
    public static final class Api24Impl {

        public static LocaleList createLocaleList(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getDefault() {
            return CompatPopup.systemDefault();
        }

        public static LocaleList getAdjustedDefault() {
            return CompatPopup.adjusted();
        }
    }

    /**
     * Locale helpers.
     */
    public static final class Api21Impl {
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String languageTag) {
            return Locale.forLanguageTag(languageTag);
        }

        // Pseudo-locales only match themselves.
        public static boolean matchesLocale(Locale target, Locale other) {
            // Equal locales always match; different languages never do.
            if (target.equals(other)) {
                return true;
            } else if (!target.getLanguage().equals(other.getLanguage())) {
                return false;
            } else {
                Locale[] specialLocales = PSEUDO_LOCALES;
                int length = specialLocales.length;

                int i;
                for (i = 0; i < length; ++i) {
                    Locale specialLocale = specialLocales[i];
                    if (specialLocale.equals(target)) {
                        return false;
                    }
                }

                specialLocales = PSEUDO_LOCALES;
                length = specialLocales.length;

                for (i = 0; i < length; ++i) {
                    Locale specialLocale = specialLocales[i];
                    if (specialLocale.equals(other)) {
                        return false;
                    }
                }

                // With a maximized form, both maximized forms must be equal; without one, a target
                // with no country matches any country, otherwise countries must be equal.
                String maximizedTarget = IcuLocaleCompat.maximize(target);
                if (maximizedTarget.isEmpty()) {
                    String targetCountry = target.getCountry();
                    return targetCountry.isEmpty() || targetCountry.equals(other.getCountry());
                } else {
                    return maximizedTarget.equals(IcuLocaleCompat.maximize(other));
                }
            }
        }
    }
}
