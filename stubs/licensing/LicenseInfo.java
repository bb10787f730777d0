package licensing;

/**
 * Stand-in for the licence server, which is not rebuilt here: it always refuses, so no licence
 * flag is ever set.
 */
public final class LicenseInfo {
    public boolean hasFlag(int flag) {
        return false;
    }
}
