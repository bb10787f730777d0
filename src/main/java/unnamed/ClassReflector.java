/*
 * A class with no interfaces makes the index throw ArrayIndexOutOfBoundsException. A non-generic
 * interface prints as "interface" plus its name.
 */
package unnamed;

/**
 * Describes a function object by the generic type of the first interface its class implements,
 * for example "unnamed.Transformer<java.lang.String, java.lang.Object>".
 */
public final class ClassReflector {
    private ClassReflector() {
    }

    public static String describe(Object function) {
        return function.getClass().getGenericInterfaces()[0].toString();
    }
}
