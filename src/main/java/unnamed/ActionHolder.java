/*
 * Holds a host object, and release() releases the fragment manager reached through it.
 */
package unnamed;

public final class ActionHolder {
    public final FragmentHost<?> holder;

    public ActionHolder(HostOwner.Host host) {
        this.holder = host;
    }

    public final void release() {
        this.holder.fragmentManager.release();
    }
}
