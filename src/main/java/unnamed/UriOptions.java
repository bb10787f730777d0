/*
 * Immutable holder of a Uri with a width, a height, an enabled flag and an int flags value; the
 * constructor rejects a null Uri with a NullPointerException.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class UriOptions {
	public final boolean enabled;
	public final int flags;
	public final int height;
	public final Uri uri;
	public final int width;

	@Deprecated
	public UriOptions(Uri uri, int width, int height, boolean enabled, int i) {
		Objects.requireNonNull(uri);
		this.uri = uri;
		this.width = width;
		this.height = height;
		this.enabled = enabled;
		this.flags = i;
	}
}
