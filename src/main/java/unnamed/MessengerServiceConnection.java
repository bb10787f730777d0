/*
 * Once a bound service connects, sends it one message carrying what 102, this client's id in arg1
 * and the owner's messenger in replyTo, so the service can answer that client. A failed send is
 * printed, not thrown, and disconnection does nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import kotlin.Unit;

public final class MessengerServiceConnection implements ServiceConnection {

    public final int clientId;

    public final MessengerHolder owner;

    public MessengerServiceConnection(int clientId, MessengerHolder messengerHolder) {
        this.clientId = clientId;
        this.owner = messengerHolder;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Messenger messenger = new Messenger(iBinder);
        Message message = Message.obtain();
        Logger.text(-219923781721461L);
        message.what = 102;
        message.arg1 = this.clientId;
        message.replyTo = this.owner.messenger;
        Object result;
        try {
            messenger.send(message);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any send failure, such as a RemoteException, is wrapped so exceptionOrNull below can
            // pull it out. Success leaves Unit, which yields null.
            result = new Outcome.Failure(th);
        }
        Throwable failure = Outcome.exceptionOrNull(result);
        if (failure != null) {
            failure.printStackTrace();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
