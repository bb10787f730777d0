/*
 * One predicate class with four behaviours chosen by an int. Each behaviour casts target and
 * element to the types its kind expects, so a wrong pairing throws ClassCastException when tested.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Which elements a removeIf drops, chosen by kind: 0 those the function target answers false for
 * (an ArrayMembershipPredicate: entries no longer listed), 1 the entries the FilterSet target does
 * not let through, 2 the chips the text target contains, 3 the chips that contain the text target.
 */
public final class RemovalPredicate implements Predicate<Object> {
    public final int kind;
    public final Object target;

    public RemovalPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object element) {
        switch (kind) {
            case 0:
                // A null result from the function throws NullPointerException when it is unboxed.
                return !(Boolean) ((Function1) target).invoke(element);
            case 1:
                return !((FilterSet) target).matches((LogEntry) element);
            case 2:
                // Ignores case: target "MainActivity" removes the chip "main".
                return RefNames.contains((String) target, (String) element, true);
            default:
                // Any kind other than 0 to 2 ends here: target "net" removes the chip "Network".
                return RefNames.contains((String) element, (String) target, true);
        }
    }
}
