/*
 * Wraps a reflective member and hands field reads to java.lang.reflect.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * A class member found by ReflectClass: a Field or a Constructor.
 */
public final class MaybeArgumentList {
    /**
     * The member: a java.lang.reflect.Field or a java.lang.reflect.Constructor.
     */
    public final Object constructor;

    public MaybeArgumentList(Object member) {
        this.constructor = member;
    }

    /**
     * The field's value in target (null for a static field). Only for a Field member.
     */
    public Object get(Object target) throws IllegalAccessException {
        // Casting a Constructor member to Field throws ClassCastException. Field.get throws
        // IllegalAccessException for an inaccessible field and ignores target when the field is
        // static.
        return ((Field) constructor).get(target);
    }
}
