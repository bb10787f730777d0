/*
 * Implemented by document sources: getPath gives the Uri and getTitle the name.
 */
package unnamed;

import android.net.Uri;

/**
 * A document that logs are read from or written to (DocumentUriSource): its Uri and its name.
 */
public interface LogDocument {
    Uri getPath();

    String getTitle();
}
