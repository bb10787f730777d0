/*
 * Serves document and tree Uris under one authority from a temporary directory, so the app's pick,
 * create, read and write calls reach real files. install must run before anything else: it makes
 * the directory, resets refuseWrites, creates the provider through Robolectric and lists it with
 * the package manager under the documents-provider intent filter. Document ids are "root" for the
 * folder and "root/" plus a name for files, and fileOf maps an id back to its file. query answers
 * the requested columns, call handles createDocument and openFile obeys refuseWrites, and the test
 * reads the written text back through read.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's document storage as the file pickers hand it out: a documents provider with one
 * writable folder ("root") in a temporary directory, whose files the test writes and reads back.
 * It answers the document Uris the way DocumentsProvider does for the calls the app makes
 * (Robolectric's resolver reaches providers through query forms DocumentsProvider refuses).
 */
public final class TestDocuments extends ContentProvider {
    public static final String AUTHORITY = "com.pridatia.logcat.reader.test.documents";
    private static final String ROOT = "root";

    /**
     * Shared by the static helpers and the provider instance; install sets it, and it is null
     * before that.
     */
    private static File dir;

    /** Set by a test: the storage refuses to open documents for writing (as a full or read-only disk). */
    public static boolean refuseWrites;

    /** Registers the provider with the content resolver and, as a documents provider, with the package manager. */
    public static void install() throws IOException {
        dir = Files.createTempDirectory("documents").toFile();
        // Reset here because the static flag would otherwise carry over from an earlier test that
        // set it.
        refuseWrites = false;
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.name = TestDocuments.class.getName();
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        Robolectric.buildContentProvider(TestDocuments.class).create(info);
        // The package manager gets the provider together with an intent filter for
        // DocumentsContract.PROVIDER_INTERFACE, so it is listed as a documents provider.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(app, TestDocuments.class), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /** The folder as the folder picker returns it (a tree Uri). */
    public static Uri folder() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT);
    }

    /** Writes a file into the folder and returns its document Uri, as the file picker returns it. */
    public static Uri file(String name, String text) throws IOException {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The id is "root/" plus the name, which fileOf reverses by dropping the first five
        // characters: "root/saved.log" gives saved.log.
        return DocumentsContract.buildDocumentUri(AUTHORITY, ROOT + "/" + name);
    }

    /** The text of the only file in the folder whose name starts with prefix, or null. */
    public static String read(String prefix) throws IOException {
        // The match is by prefix, so a name the app has extended still counts; the result is null
        // when no file or several files match, or when listFiles fails.
        File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
        return files == null || files.length != 1 ? null
                : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
    }

    private static File fileOf(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        // The bare id "root" is the directory itself; any other id is read as "root/" followed by
        // a name inside it.
        return ROOT.equals(documentId) ? dir : new File(dir, documentId.substring(ROOT.length() + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileOf(uri);
        // A missing file gets null instead of a cursor, as for the folder that is gone in the save
        // tests.
        if (!file.exists()) {
            return null;
        }
        // The single row holds exactly the requested columns, in the requested order; any other
        // column is null.
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case Document.COLUMN_DOCUMENT_ID: row[i] = DocumentsContract.getDocumentId(uri); break;
                case Document.COLUMN_MIME_TYPE: row[i] = file.isDirectory() ? Document.MIME_TYPE_DIR : "text/plain"; break;
                case Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                case Document.COLUMN_SIZE: row[i] = file.length(); break;
                // Folders report that documents can be created in them; files report that they can
                // be written and deleted.
                case Document.COLUMN_FLAGS: row[i] = file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                        : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE; break;
                default: row[i] = null;
            }
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        cursor.addRow(row);
        return cursor;
    }

    /** DocumentsContract.createDocument: makes the file in the folder and answers its Uri. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method other than createDocument gets null.
        if (!"android:createDocument".equals(method)) {
            return null;
        }
        // The parent arrives as the "uri" extra and the name as the display-name extra; no mime
        // type is read.
        Uri folder = extras.getParcelable("uri");
        String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
        try {
            // createNewFile returns false without error if the file already exists, so a repeated
            // name answers the same Uri.
            new File(fileOf(folder), name).createNewFile();
        } catch (IOException e) {
            // The IOException is wrapped, because call cannot throw a checked exception.
            throw new IllegalStateException(e);
        }
        Bundle out = new Bundle();
        // The new Uri is built under the same tree, with the id form fileOf expects.
        out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(folder, ROOT + "/" + name));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Any mode containing "w" fails while refuseWrites is set, whether alone or combined, as
        // in "rw" or "wt"; reads still work.
        if (refuseWrites && mode.contains("w")) {
            throw new FileNotFoundException("read-only storage");
        }
        // parseMode turns the mode string into the flags that open needs.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // No type is given here; query supplies the mime type column instead.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
