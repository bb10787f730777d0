/*
 * Tests LogService through ServiceClient, a bound client that sends open (what 1) and stop (what
 * 2) messages and collects the replies. live builds a Request for a filtered live log with a
 * chosen buffer set and root flag; uri builds one for a document. Each test checks the result code
 * of the what-11 reply. The streaming tests also inspect the service's clients map, polling flag
 * and executor. Time moves on the main looper's clock by LogMode.DEFAULT.timestamp ms, so a
 * streaming request's next read falls due without real waiting.
 */
package com.pridatia.logcat.reader.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.net.Uri;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LogBuffer;
import unnamed.LogcatProcessReader;
import unnamed.TestDocuments;

@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {
    /**
     * The varargs go into a new HashSet, so repeated buffers collapse, and passing none gives the
     * empty set that emptyBufferSetAnswersEmpty relies on.
     */
    private static Request live(boolean root, LogMode mode, LogBuffer... buffers) {
        return new Request(new LogSource.FilteredSource(new HashSet<>(Arrays.asList(buffers)), root), 0, mode);
    }

    @Test
    public void emptyBufferSetAnswersEmpty() throws Exception {
        // No buffers means nothing to read, which the service answers with EMPTY rather than an
        // error code.
        assertEquals(LogPayload.Result.EMPTY, new ServiceClient().open(live(false, LogMode.NONE)));
    }

    @Test
    public void liveLogThroughTheRootShellAnswersTheShellError() throws Exception {
        ServiceClient client = new ServiceClient();
        // The root request fails with SHELL_ERR, and a failed open must leave nothing registered
        // for streaming.
        assertEquals(LogPayload.Result.SHELL_ERR, client.open(live(true, LogMode.NONE, LogBuffer.values())));
        assertTrue(client.service.clients.isEmpty());
    }

    @Test
    public void streamingRequestIsReadAgainUntilStopped() throws Exception {
        ServiceClient client = new ServiceClient();
        Request request = live(false, LogMode.DEFAULT, LogBuffer.values());
        // DEFAULT mode makes the request streaming, so after its first answer the service keeps it
        // in clients.
        client.open(request);
        assertTrue(client.service.clients.containsKey(request));
        // One interval of looper time brings the next poll, and with it a second what-11 reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogMode.DEFAULT.timestamp));
        client.await(11, 2);

        // Stopping removes the request at once. The idle and the empty executor task afterwards
        // flush any round already posted or running, so polling must be off and no third reply may
        // have come.
        client.send(2, request);
        assertTrue(client.service.clients.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogMode.DEFAULT.timestamp));
        client.service.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        assertFalse(client.service.polling);
        // The two replies are the first open and the single poll before the stop.
        assertEquals(2, client.count(11));
    }

    @Test
    public void destroyClosesTheStreamingReadersAndEndsTheExecutor() throws Exception {
        ServiceClient client = new ServiceClient();
        // Two streaming requests, one filtered and one from CurrentSource, give onDestroy more
        // than one reader to close.
        client.open(live(false, LogMode.DEFAULT, LogBuffer.values()));
        client.open(new Request(LogSource.CurrentSource.instance, 0, LogMode.DEFAULT));
        client.service.onDestroy();
        assertTrue(client.service.clients.isEmpty());
        assertTrue(client.service.executor.isShutdown());
        // A round that polling had already posted finds the executor ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogMode.DEFAULT.timestamp));
        // A reader that never read has nothing to end.
        new LogcatProcessReader(null).close();
    }

    @Test
    public void stopMatchesOnlyTheSameRequest() throws Exception {
        ServiceClient client = new ServiceClient();
        Request request = live(false, LogMode.DEFAULT, LogBuffer.values());
        client.open(request);
        // A request freshly built from the same arguments leaves the first one registered, so
        // matching depends on more than those arguments.
        client.send(2, live(false, LogMode.DEFAULT, LogBuffer.values()));
        assertTrue(client.service.clients.containsKey(request));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(request);
        // A serialized and read-back copy of the registered request is a different object that the
        // service still treats as the same request, so this stop removes it.
        client.send(2, (Request) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
        assertTrue(client.service.clients.isEmpty());
    }

    @Test
    public void uriAnswersByTheDocument() throws Exception {
        ServiceClient client = new ServiceClient();
        // Sets up the test documents before the resolver is asked for any of them.
        TestDocuments.install();
        // A content uri that is not a document uri gets NOT_DOCUMENT, and a document id that does
        // not exist gets NOT_READABLE.
        assertEquals(LogPayload.Result.NOT_DOCUMENT, client.open(uri(Uri.parse("content://" + TestDocuments.AUTHORITY + "/log"))));
        assertEquals(LogPayload.Result.NOT_READABLE, client.open(uri(DocumentsContract.buildDocumentUri(TestDocuments.AUTHORITY, "root/gone"))));
        // The limit is inclusive: maxFileSize + 1 bytes gives TOO_LARGE, while exactly maxFileSize
        // gets through to parsing.
        assertEquals(LogPayload.Result.TOO_LARGE, client.open(uri(sized("large", LogService.maxFileSize + 1))));
        // A document of the largest size is read; the log patterns are hidden, so the parser
        // refuses its formats.
        assertEquals(LogPayload.Result.PARSE_ERR, client.open(uri(sized("log", LogService.maxFileSize))));
    }

    /** A document of this many bytes (sparse, nothing is written but its last byte). */
    private static Uri sized(String name, long size) throws Exception {
        // The document starts empty. One byte written at offset size - 1 gives it the full length
        // without filling the rest; for example, size 10 writes at offset 9.
        Uri uri = TestDocuments.file(name, "");
        // Mode rw is needed to write through the descriptor.
        ParcelFileDescriptor fd = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(uri, "rw");
        try (FileChannel channel = new FileOutputStream(fd.getFileDescriptor()).getChannel()) {
            channel.write(ByteBuffer.wrap(new byte[1]), size - 1);
        }
        return uri;
    }

    @Test
    public void shellAndCommandSourcesAnswerTheirReadersError() throws Exception {
        ServiceClient client = new ServiceClient();
        // CurrentSource and CrashSource fail with SHELL_ERR here, while DefaultSource answers
        // DEFAULT; with mode NONE, none of them stays registered.
        assertEquals(LogPayload.Result.SHELL_ERR, client.open(new Request(LogSource.CurrentSource.instance, 0, LogMode.NONE)));
        assertEquals(LogPayload.Result.SHELL_ERR, client.open(new Request(LogSource.CrashSource.instance, 0, LogMode.NONE)));
        assertEquals(LogPayload.Result.DEFAULT, client.open(new Request(LogSource.DefaultSource.instance, 0, LogMode.NONE)));
        assertTrue(client.service.clients.isEmpty());
    }

    @Test
    public void countReachesTheClientWithItsRequest() throws Exception {
        ServiceClient client = new ServiceClient();
        Request request = live(false, LogMode.NONE, LogBuffer.values());
        // CountReplier is called directly, not through the service, with 10000 as the count to
        // report.
        new CountReplier(client.messenger, request).apply(10000);
        Message reply = client.await(12, 1);
        // The count travels in arg1 and the request in the data bundle, so the client can tell
        // which request the count belongs to.
        assertEquals(10000, reply.arg1);
        assertEquals(request, Request.Parser.fromMessage(reply));
    }

    private static Request uri(Uri uri) {
        // The uri goes into the source as its string form.
        return new Request(new LogSource.UriSource(uri.toString()), 0, LogMode.NONE);
    }
}
