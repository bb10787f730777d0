/*
 * Both names refer to the same instance, so they compare equal by reference.
 */
package unnamed;

import java.util.List;

/**
 * The shared immutable empty list, the same one as EmptyList.INSTANCE.
 */
public final class EmptyItemList {
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = EmptyList.INSTANCE;

    private EmptyItemList() {
    }
}
