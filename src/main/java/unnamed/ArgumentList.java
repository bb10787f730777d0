/*
 * Serves two uses chosen by the constructor. The capacity one keeps a list of string arguments and
 * leaves method null, so invoke and resolve need the Method constructor. The Method one wraps a
 * reflected method, and its invoke and resolve calls pass every throwable out unchecked; its items
 * list stays empty unless added to.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Arguments for a call. Built with a capacity, it is a growable list of command-line arguments
 * (items). Built from a reflectively looked-up Method, it calls that method with its arguments.
 */
public final class ArgumentList {
    public final ArrayList<String> items;
    public final Method method;

    public ArgumentList(int capacity) {
        this.items = new ArrayList<>(capacity);
        this.method = null;
    }

    /**
     * method is the java.lang.reflect.Method that a reflective getMethod call returned.
     */
    public ArgumentList(Object method) {
        this.items = new ArrayList<>();
        this.method = (Method) method;
    }

    public void add(String argument) {
        items.add(argument);
    }

    public void addAll(String[] arguments) {
        Collections.addAll(items, arguments);
    }

    /**
     * Calls the method on target with arg. Whatever the call throws (InvocationTargetException,
     * IllegalAccessException, ...) reaches the caller unwrapped and undeclared.
     */
    public Object invoke(Object target, Object arg) {
        try {
            return method.invoke(target, arg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the method on target without arguments and returns its result; failures reach the
     * caller as in invoke.
     */
    public Object resolve(Object target) {
        try {
            return method.invoke(target);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while no checked
     * exception needs declaring; the return type only lets callers write throw in front of the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
