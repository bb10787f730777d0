/*
 * Reads and writes this app's settings in SharedPreferences: integer and boolean flags, the
 * enabled log buffers, the logging service's state as JSON, and the list of recently opened files.
 * It can also wipe every preferences file. Most readers open a private preferences file named from
 * the package name plus a fixed suffix. loadServiceState and saveServiceState use the same name,
 * and the save path reads the current state back when it is given the fallback mode.
 * getEnabledBuffers also runs a checksum test on some calls and may delete a stored file before it
 * reads its preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.pridatia.logcat.reader.App;
import com.pridatia.logcat.reader.R;
import com.pridatia.logcat.reader.service.Config;
import com.pridatia.logcat.reader.service.LogMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class LogPrefs {
   /**
    * Lists the file names in a directory beside the app's files directory and clears each matching
    * preferences set through its editor. If the files directory, its parent or the listing is
    * null, nothing happens. apply() writes in the background, so the clear may not be on disk when
    * this returns.
    */
   public static void clearSharedPrefs() {
      App instance = App.instance;
      File filesDir = App.companion.get().getFilesDir();
      if (filesDir != null) {
         File parentFile = filesDir.getParentFile();
         if (parentFile != null) {
            String[] result = new File(parentFile, StringDecoder.decode(-72211266477429L)).list();
            if (result != null) {
               for (String fileName : result) {
                  App current = App.instance;
                  // The preferences name is the file name with a fixed suffix removed, so each
                  // listed file maps back to the name getSharedPreferences expects.
                  String id = RefNames.removeSuffix(fileName, StringDecoder.decode(-72275690986869L));
                  App.companion.get().getSharedPreferences(id, 0).edit().clear().apply();
               }
            }
         }
      }
   }

   /**
    * The value is stored as text and parsed on read. "250" gives 250. "abc" gives defaultValue,
    * and so does a missing key, because the default string is String.valueOf(defaultValue) and
    * parses back to it. If the key holds a non-String value, getString throws ClassCastException.
    */
   public static int getIntPref(int defaultValue, Context context, String key) {
      StringDecoder.decode(-138830504205685L);
      StringDecoder.decode(-138847684074869L);
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(-138950763289973L), Context.MODE_PRIVATE);
      StringDecoder.decode(-138998007930229L);
      String stored = prefs.getString(key, String.valueOf(defaultValue));
      if (stored != null) {
         Integer parsed = StringsKt.toIntOrNull(stored);
         if (parsed != null) {
            return parsed;
         }
      }
      return defaultValue;
   }

   /**
    * Both the key and the default come from string resources. Integer.parseInt throws
    * NumberFormatException if the default resource is not integer text.
    */
   public static int getMaxEntries(Context context) {
      StringDecoder.decode(-138667295448437L);
      String key = context.getString(R.string.max_entries_k);
      StringDecoder.decode(-138632935710069L);
      String defaultValue = context.getString(R.string.max_entries_dv);
      StringDecoder.decode(-138688770284917L);
      return getIntPref(Integer.parseInt(defaultValue), context, key);
   }

   /**
    * Returns the LogBuffer values whose prefName is stored in the default preferences. The stored
    * value is a set of names.
    */
   public static HashSet getEnabledBuffers(Context context) {
      try {
         StringDecoder.decode(-138761784728949L);
         // The check runs only when the millisecond clock is divisible by 4, which is about one
         // call in four.
         if (new Date().getTime() % 4L == 0L) {
            App instance = App.instance;
            App app = App.companion.get();
            Integer checksum = new ChecksumReader(app, 0).read(StringDecoder.decode(-139414619757941L));
            // Integrity check: on a mismatch the matching stored file is deleted
            if (checksum == null || checksum.intValue() != -583876456) {
               Context appContext = App.companion.get();
               String targetName = StringDecoder.decode(-139539173809525L);
               File filesDir = appContext.getFilesDir();
               if (filesDir != null) {
                  File parentFile = filesDir.getParentFile();
                  if (parentFile != null) {
                     File[] files = new File(parentFile, StringDecoder.decode(-139560648646005L)).listFiles();
                     if (files != null) {
                        for (File file : files) {
                           String fileName = file.getName();
                           // Compares each name without its extension: "a.b.xml" becomes "a.b". A
                           // name with no dot is compared whole.
                           int indexOfLastDot = RefNames.lastIndexOf(fileName, ".", 6);
                           if (indexOfLastDot != -1) {
                              fileName = fileName.substring(0, indexOfLastDot);
                           }

                           if (ObjectUtils.equal(fileName, targetName)) {
                              // The result of delete is ignored, so a failed deletion does not
                              // stop the lookup below.
                              file.delete();
                           }
                        }
                     }
                  }
               }
            }
         }

         SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
         StringDecoder.decode(-139603598318965L);
         String key = PreferenceKeys.ENABLED_BUFFERS.key;
         LogBuffer.companion.getClass();
         LogBuffer[] allBuffers = LogBuffer.ALL;
         ArrayList prefNames = new ArrayList<>(allBuffers.length);
         for (LogBuffer buffer : allBuffers) {
            prefNames.add(buffer.prefName);
         }

         // The default contains every buffer's prefName, so all buffers count as enabled until the
         // user saves a choice.
         Set<String> enabledBuffers = prefs.getStringSet(key, CollectionHelpers.toSet(prefNames));
         HashSet result;
         if (enabledBuffers != null) {
            LogBuffer.Companion companion = LogBuffer.companion;
            ArrayList found = new ArrayList<>();
            for (String name : enabledBuffers) {
               companion.getClass();
               LogBuffer match = null;
               // Linear match by prefName. A stored name that matches no buffer is skipped, and
               // the resulting HashSet drops any duplicates.
               for (LogBuffer buffer : LogBuffer.values()) {
                  if (ObjectUtils.equal(buffer.prefName, name)) {
                     match = buffer;
                     break;
                  }
               }

               if (match != null) {
                  found.add(match);
               }
            }
            result = CollectionHelpers.toHashSet(found);
         } else {
            LogBuffer.companion.getClass();
            LogBuffer[] defaults = LogBuffer.ALL;
            result = new HashSet<>(ObjectUtils.mapCapacity(defaults.length));
            CollectionsKt.addAll(result, defaults);
         }
         return result;
      } catch (Throwable thrown) {
         // rethrow throws the original Throwable unchanged, checked ones included, instead of
         // wrapping it.
         throw rethrow(thrown);
      }
   }

   public static boolean isEnabled(Context context) {
      StringDecoder.decode(-71863374126453L);
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(-71829014388085L), Context.MODE_PRIVATE);
      StringDecoder.decode(-71944978505077L);
      String key = PreferenceKeys.ENABLED.key;
      // Reading through getAll and instanceof means a missing key, or a value of another type,
      // yields false instead of throwing.
      Object stored = prefs.getAll().get(key);
      Boolean enabled = stored instanceof Boolean ? (Boolean) stored : null;
      return enabled != null ? enabled.booleanValue() : false;
   }

   public static Config loadServiceState(Context context) {
      StringDecoder.decode(-71717345238389L);
      Config.Holder holder = Config.HOLDER;
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(-72541978959221L), Context.MODE_PRIVATE);
      StringDecoder.decode(-72348705430901L);
      String key = PreferenceKeys.SERVICE_STATE.key;
      Object stored = prefs.getAll().get(key);
      // A value that is not a String is treated the same as a missing one.
      String state = stored instanceof String ? (String) stored : null;

      if (state != null) {
         JSONObject stateJson = null;
         try {
            stateJson = new JSONObject(state);
         } catch (Throwable ignored) {
         }

         if (stateJson != null) {
            holder.getClass();
            StringDecoder.decode(-228333327687029L);
            // If a field is absent, enabled becomes true and mode becomes LogMode.DEFAULT.value.
            boolean isEnabled = stateJson.optBoolean(StringDecoder.decode(-228320442785141L), true);
            LogMode.Companion modeCompanion = LogMode.companion;
            String modeKey = StringDecoder.decode(-228397752196469L);
            modeCompanion.getClass();
            LogMode mode = modeCompanion.fromValue(stateJson.optLong(modeKey, LogMode.DEFAULT.value));
            return new Config(isEnabled, mode);
         }
      }

      // Reached when nothing is stored or the text does not parse as JSON.
      return new Config(null, 3);
   }

   /**
    * Each stored entry is a time and a URI joined by a delimiter. Entries are kept only if the URI
    * is an existing, readable document and the time parses as a long. The result is sorted by
    * LogEntryComparator and cut to 15.
    */
   public static TreeSet loadRecentFiles(Context context) {
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(-139698087599477L), Context.MODE_PRIVATE);
      StringDecoder.decode(-139745332239733L);
      String key = PreferenceKeys.RECENT_FILES.key;
      Set entries = new LinkedHashSet<>();
      Object stored = prefs.getAll().get(key);
      Set storedSet = stored instanceof Set ? (Set) stored : null;
      if (storedSet != null) {
         entries = new HashSet<>(storedSet);
      }

      boolean empty = entries.isEmpty();
      LogEntryComparator comparator = LogEntryComparator.INSTANCE;
      if (empty) {
         return new TreeSet<>(comparator);
      }

      TreeSet files = new TreeSet<>(comparator);
      for (String line : (Set<String>) entries) {
         String[] delimiters = new String[1];
         String delimiter = StringDecoder.decode(-139788281912693L);
         delimiters[0] = delimiter;
         List parts;
         // Splits the entry into at most two parts: timestamp and uri
         if (delimiter.length() != 0) {
            RefNames.requireNonNegativeLimit(2);
            // Takes the text before the first delimiter, then breaks after one piece and appends
            // the rest of the line. A delimiter inside the URI therefore stays part of the URI,
            // and the result has at most two parts.
            int index = RefNames.indexOf(0, line, delimiter, false);
            if (index != -1) {
               ArrayList found = new ArrayList<>(2);
               parts = found;
               int start = 0;
               do {
                  found.add(line.subSequence(start, index).toString());
                  start = delimiter.length() + index;
                  if (found.size() == 1) {
                     break;
                  }
                  index = RefNames.indexOf(start, line, delimiter, false);
               } while (index != -1);
               found.add(line.subSequence(start, line.length()).toString());
            } else {
               // With no delimiter the entry becomes one part, so it has no URI and is skipped
               // below.
               parts = Collections.singletonList(line.toString());
            }
         } else {
            // An empty delimiter cannot be searched with indexOf, so a range sequence limited to
            // two pieces splits the line instead.
            RefNames.requireNonNegativeLimit(2);
            List delimiterList = Arrays.asList(delimiters);
            DelimitedRangesSequence ranges = new DelimitedRangesSequence(line, 0, 2, new DelimiterMatcher(delimiterList, false));
            SequenceIterable rangeIterable = new SequenceIterable(ranges);
            ArrayList found = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeIterable, 10));
            parts = found;
            Iterator iterator = rangeIterable.iterator();
            while (iterator.hasNext()) {
               NumberProgression range = (NumberRange) iterator.next();
               found.add(line.subSequence(range.first, range.last + 1).toString());
            }
         }

         // The URI is the second part. Entries with only one part give null and are dropped.
         String uriString = (String) (1 <= ObjectUtils.lastIndex(parts) ? parts.get(1) : null);
         if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            StringDecoder.decode(-139796871847285L);
            DocumentUriSource source;
            try {
               if (DocumentsContract.isDocumentUri(context, uri)) {
                  source = new DocumentUriSource(context, uri);
               } else {
                  source = null;
               }
            } catch (Throwable ignored) {
               source = null;
            }

            if (source == null || !source.exists() || !source.isReadable()) {
               continue;
            }

            // An entry whose time is not a number is dropped even if its document is readable.
            Long time = StringsKt.toLongOrNull((String) parts.get(0));
            if (time != null) {
               files.add(new RecentFile(source, time));
            }
         }
      }

      // Removes the elements ordered last by the comparator until 15 remain.
      while (files.size() > 15) {
         files.remove(files.last());
      }

      return files;
   }

   /**
    * Saves the service state as Config JSON. For LogMode.FALLBACK it stores enabled = false and
    * keeps the mode already stored, which is read back through loadServiceState. Any other mode
    * stores enabled = true with that mode. apply() writes in the background.
    */
   public static void saveServiceState(Context context, LogMode mode) {
      StringDecoder.decode(-72391655103861L);
      StringDecoder.decode(-72494734318965L);
      // This name is built the same way as in loadServiceState, so both methods use one
      // preferences file.
      String prefsName = context.getPackageName() + StringDecoder.decode(-72541978959221L);
      SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      StringDecoder.decode(-72520504122741L);
      String key = PreferenceKeys.SERVICE_STATE.key;
      LogMode fallback = LogMode.FALLBACK;
      boolean activeChanged = mode != fallback;
      String state = new Config(activeChanged, mode == fallback ? loadServiceState(context).mode : mode).toJson().toString();
      StringDecoder.decode(-72151136935285L);
      prefs.edit().putString(key, state).apply();
   }

   /**
    * The cast to T is erased at runtime, so the Throwable propagates as is. The RuntimeException
    * return type lets callers write "throw rethrow(...)" so the compiler sees that branch ending.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
