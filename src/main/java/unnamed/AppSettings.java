/*
 * Reads display settings from the app's private preferences file and keeps DebugLogging.enabled in
 * step with the debug-logging preference. The static fields initialise in the order written: first
 * the App instance, then the preferences file named after its package, then the singleton
 * listener. The static block then registers that listener, so later edits to the debug key update
 * the flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("StaticFieldLeak")
public final class AppSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

  public static final App app = App.Companion.getInstance();
  public static final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  public static final AppSettings instance = new AppSettings();

  static {
    prefs.registerOnSharedPreferenceChangeListener(instance);
  }

  public static int getLineCount() {
    // The default comes from a string resource parsed as an int, so a non-numeric resource value
    // throws NumberFormatException here.
    int defaultValue = Integer.parseInt(app.getString(R.string.line_count_dv));
    StringDecoder.decode(-139040957603189L);
    String key = app.getString(R.string.line_count_k);
    StringDecoder.decode(-138594281004405L);
    return LogPrefs.getIntPref(defaultValue, app, key);
  }

  public static Typeface getTypeface() {
    String value = prefs.getString(app.getString(R.string.typeface_k), app.getResources().getString(R.string.typeface_dv));
    Integer parsed;
    int id;
    // A missing or non-numeric stored value falls back to id 0. Ids outside 1 to 4 also reach the
    // default branch, so "2" gives MONOSPACE and "9" gives DEFAULT.
    if (value != null && (parsed = StringsKt.toIntOrNull(value)) != null) {
      id = parsed;
    } else {
      id = 0;
    }
    switch (id) {
      case 1:
        return Typeface.DEFAULT_BOLD;
      case 2:
        return Typeface.MONOSPACE;
      case 3:
        return Typeface.SERIF;
      case 4:
        return Typeface.SANS_SERIF;
      case 0:
      default:
        return Typeface.DEFAULT;
    }
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

    // Changes to every other key are ignored, so the flag only moves when the debug-logging
    // preference itself changes.
    if (!Intrinsics.areEqual(s, app.getString(R.string.debug_logging_k))) {
      return;
    }

    DebugLogging.enabled = prefs
        .getBoolean(app.getString(R.string.debug_logging_k), app.getResources().getBoolean(R.bool.debug_logging_dv));
  }

}
