/*
 * Looks up a class's declared field or its constructor with no parameters, turns off access
 * checks, and wraps the result in a MaybeArgumentList. A missing member gives null, not an
 * exception.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Reflective access to a class's declared members by name, private ones included.
 */
public final class ReflectClass<T> {
    private final Class<T> type;

    public ReflectClass(Class<T> type) {
        this.type = type;
    }

    /**
     * The declared field of that name, made accessible, or null when the class declares none.
     */
    public MaybeArgumentList field(String name) {
        try {
            // getDeclaredField searches this class only, so a field inherited from a superclass
            // gives null.
            Field field = type.getDeclaredField(name);
            // Only the lookup exception is caught; an exception thrown by setAccessible is passed
            // on.
            field.setAccessible(true);
            return new MaybeArgumentList(field);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * The declared constructor without parameters, made accessible, or null when there is none.
     */
    public MaybeArgumentList constructor() {
        try {
            // With no argument types this matches only a constructor without parameters; one that
            // takes arguments gives null.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return new MaybeArgumentList(constructor);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
