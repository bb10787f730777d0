/*
 * Finds the script of a locale after its likely subtags are filled in, using ULocale through
 * LocaleUtils on API 24 and later and, on older versions, a reflected addLikelySubtags method from
 * libcore.icu.ICU. The reflected Method is looked up once in the static initializer and reused by
 * every later call. The nested classes hold the version-specific calls.
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class IcuLocaleCompat {
    public static Method addLikelySubtagsMethod;

    static {
        // Below API 24 the lookup must succeed: any failure is rethrown as IllegalStateException,
        // which the JVM wraps in ExceptionInInitializerError, leaving the class unusable.
        if (Build.VERSION.SDK_INT < 24) {
            try {
                addLikelySubtagsMethod = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Expands the locale with its likely subtags and returns its script.
     *
     * @param locale The locale
     * @return The script of the expanded locale
     */
    @RequiresApi(17)
    @Nullable
    public static String maximizeAndGetScript(@NonNull Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24Impl.getScript(Api24Impl.addLikelySubtags(Api24Impl.toULocale(locale)));
        } else {
            try {
                Object[] args = new Object[]{locale};
                // The method is static, so the receiver is null; its result is cast back to
                // Locale.
                Object result = addLikelySubtagsMethod.invoke(null, args);
                return Api21Impl.getScript((Locale) result);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Log.w("ICUCompat", e);
            }
            // Reached only when the reflective call failed: the warning is logged and the script
            // of the locale as given, without likely subtags, is returned.
            return Api21Impl.getScript(locale);
        }
    }

    @RequiresApi(21)
    public static final class Api21Impl {
        @DoNotInline
        public static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    @RequiresApi(24)
    public static final class Api24Impl {
        @RequiresApi(24)
        @DoNotInline
        public static ULocale addLikelySubtags(Object locale) {
            return LocaleUtils.addLikelySubtags((ULocale) locale);
        }

        @RequiresApi(24)
        @DoNotInline
        public static String getScript(Object uLocale) {
            return LocaleUtils.getScript((ULocale) uLocale);
        }

        @RequiresApi(24)
        @DoNotInline
        public static ULocale toULocale(Locale locale) {
            return LocaleUtils.toULocale(locale);
        }
    }
}
