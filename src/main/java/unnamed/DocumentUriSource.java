/*
 * Wraps one Uri in a DocumentFile that is built once, in the constructor, and answers the name,
 * readability and existence questions through it. The raw Uri is what readers actually open.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A document (a DocumentsContract Uri) that logs are read from. Its facts come from the document
 * provider through DocumentFile; a failed query counts as a missing value.
 */
public final class DocumentUriSource implements LogDocument {

    public final Context context;
    public final Uri uri;

    public final DocumentFile document;

    public DocumentUriSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        // fromSingleUri treats the Uri as a single document, not a tree, so only that document's
        // own facts are available.
        this.document = DocumentFile.fromSingleUri(context, uri);
    }

    public final Uri getPath() {
        return uri;
    }

    /** The document's display name, or null when the provider has none. */
    public final String getTitle() {
        return document.getName();
    }

    /** Whether the app may read the document and the document has a type. */
    public final boolean isReadable() {
        return document.canRead();
    }

    /** Whether the provider knows the document. */
    public final boolean exists() {
        return document.exists();
    }
}
