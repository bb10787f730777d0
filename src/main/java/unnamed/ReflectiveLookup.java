/*
 * Resolves an object for the given App once, at construction, through reflective calls whose names
 * come from EncodedStrings. Any failure is swallowed and leaves resolvedInstance null.
 */
package unnamed;

import com.pridatia.logcat.reader.App;

import java.lang.reflect.Method;

public final class ReflectiveLookup {
    public final Object resolvedInstance;

    public ReflectiveLookup(App app) {
        Object instance = null;
        try {
            Class<?> clazz = ViewUtils.classOf(app);
            String lName = ViewUtils.resolveName(EncodedStrings.decode(-7714659233248L));
            Class<?>[] parameterTypes = new Class<?>[0];
            ArgumentList args = null;
            try {
                // looks the method up reflectively through a method of Class
                Method method = Class.class.getMethod(EncodedStrings.decode(-173620655943136L),
                        String.class, new Class<?>[0].getClass());
                // Invokes the looked-up method on App's class with the resolved name and an empty
                // parameter-type array, and wraps the result in an ArgumentList.
                args = new ArgumentList(method.invoke(clazz, lName, parameterTypes));
            } catch (Exception ignored) {
            }
            // args stays null if the reflective step threw, and then no instance is resolved.
            instance = args != null ? args.resolve(app) : null;
        } catch (Throwable ignored) {
        }
        resolvedInstance = instance;
    }
}
