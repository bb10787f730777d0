/*
 * Asks a content provider for one column of the first row at a Uri and reads that column as a
 * long.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads single values of a document from its provider.
 */
public final class DocumentQuery {
    private DocumentQuery() {
    }

    /**
     * The document's value in column, or defaultValue when the provider has none or the query
     * fails.
     */
    public static long queryLong(Context context, Uri uri, String column, long defaultValue) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // moveToFirst is false for an empty result, and isNull catches a column the provider
            // left empty; both cases give the default.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return defaultValue;
        } catch (Exception e) {
            // Any provider or permission exception counts as no value, and the finally block still
            // closes the cursor.
            return defaultValue;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
