/*
 * Binds to the LogService that Device wires up and talks to it over Messengers, keeping every
 * reply. The constructor binds and idles the main looper, so serviceMessenger is set before any
 * send. send writes the request into the message bundle and sets replyTo to this client's
 * messenger. Replies arrive through a Handler on the main looper and go into replies, which count,
 * of and await filter by what.
 */
package com.pridatia.logcat.reader.service;

import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pridatia.logcat.reader.Device;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.StringDecoder;

/**
 * A client of LogService bound as BaseLogFragment binds it: requests go out with replyTo set, and
 * the answers arrive on the main looper.
 */
final class ServiceClient {
    /**
     * Field initializers run before the constructor body, so the binder is registered before
     * bindService is called.
     */
    final LogService service = Device.connectLogService();
    final List<Message> replies = new ArrayList<>();
    final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message m) {
            // The message is copied because the looper recycles the original once handleMessage
            // returns.
            replies.add(Message.obtain(m));
        }
    });
    private Messenger serviceMessenger;

    ServiceClient() {
        Context app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, LogService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                serviceMessenger = new Messenger(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The idle lets the connection callback run, so serviceMessenger is set by the time the
        // constructor returns.
        ShadowLooper.idleMainLooper();
    }

    /** Sends what (1 opens, 2 stops) for the request, as BaseLogFragment sends it. */
    void send(int what, Request request) throws RemoteException {
        Message m = Message.obtain();
        m.what = what;
        // writeTo puts the request in the bundle, where Request.Parser.fromMessage can read it
        // back.
        request.writeTo(m.getData());
        m.replyTo = messenger;
        serviceMessenger.send(m);
        // The idle runs the service's handling and any reply it posts at once; replies that come
        // later need await.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the request and returns the result code the service answers with (what=11). */
    LogPayload.Result open(Request request) throws Exception {
        // Counting first keeps an earlier reply from being taken for this one; for example, with 2
        // earlier replies it waits for the third.
        int before = count(11);
        send(1, request);
        return result(await(11, before + 1));
    }

    int count(int what) {
        return of(what).size();
    }

    /** The replies of this kind, in the order they arrived. */
    private List<Message> of(int what) {
        List<Message> found = new ArrayList<>();
        for (Message m : replies) {
            if (m.what == what) found.add(m);
        }
        return found;
    }

    /**
     * Waits until count replies of this kind have arrived and returns the last one. The clock
     * moves on, so a streaming request whose first answer came before it was registered answers
     * at its next poll.
     */
    Message await(int what, int count) {
        Device.until(() -> count(what) >= count);
        // count - 1 picks the last awaited reply; for example, count 2 returns the second what-11
        // reply even if a third has arrived since.
        return of(what).get(count - 1);
    }

    static LogPayload.Result result(Message reply) {
        // The payload is read from the reply bundle under its fixed key, and a reply without one
        // fails assertNotNull.
        LogPayload payload = (LogPayload) reply.getData().get(StringDecoder.decode(-225163641822581L));
        assertNotNull(payload);
        return payload.result;
    }
}
