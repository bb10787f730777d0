package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/**
 * A document (a DocumentsContract Uri) that logs are read from. Its facts come from the document
 * provider; a failed query counts as a missing value.
 */
public final class DocumentUriSource implements LogReader2 {

    public final Context context;
    public final Uri uri;

    public DocumentUriSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public final Uri getPath() {
        return uri;
    }

    /** The document's display name, or null when the provider has none. */
    public final String getTitle() {
        return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    /** Whether the app may read the document and the document has a type. */
    public final boolean isReadable() {
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return !TextUtils.isEmpty(queryString(DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    /** Whether the provider knows the document. */
    public final boolean exists() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private String queryString(String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
