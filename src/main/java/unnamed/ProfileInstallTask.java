/*
 * Defers one callback so it can run later as a Runnable. It stores a target, an int position and a
 * payload, and run() delivers the position and payload to the target, with kind choosing which of
 * two target types the target is cast to.
 */
package unnamed;

import java.io.Serializable;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object payload;

    public ProfileInstallTask(Object target, int position, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int position = this.position;
        Object target = this.target;
        // The kind selects which callback type the target is.
        switch (kind) {
            case 0:
                ((androidx.profileinstaller.b) target).a_6.a(position, payload);
                return;
            // Any kind other than 0 takes this path, so the target must then be of this second
            // type.
            default:
                ((androidx.profileinstaller.c.c_2) target).a(position, payload);
                return;
        }
    }
}
