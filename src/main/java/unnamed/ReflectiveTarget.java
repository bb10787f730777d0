/*
 * Wraps a target object and calls its methods by reflection, getting every method and class name
 * from one of two decoders. Which decoder and name set is used depends on type: in the context
 * constructor, type 2 selects StringDecoder names and every other value selects LogUtils names; in
 * the call methods, 0 selects LogUtils and every other value selects StringDecoder. The context
 * constructor obtains target by invoking a no-argument method on the context, and any failure
 * leaves target null. Every call method catches failures itself and returns false or null instead
 * of throwing, so a null target or a missing method simply yields that default.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wraps an object whose methods are looked up by encoded names and called reflectively.
 */
public final class ReflectiveTarget {

  /**
   * Set to 1 by the object constructor; otherwise it is whatever the caller passed in.
   */
  public final int type;
  public Object target;

  public ReflectiveTarget(Context context, int type) {
    this.type = type;
    if (type == 2) {
      StringDecoder.decode(-224145734573429L);
      try {
        // Both failure paths only return, leaving target null, and the later calls then report
        // false or null.
        this.target = context.getClass().getMethod(StringDecoder.decode(-224111374835061L), new Class[0]).invoke(context, new Object[0]);
        return;
      } catch (Throwable unused) {
        return;
      }
    }
    LogUtils.decode(-12645281689056L);
    try {
      this.target = context.getClass().getMethod(LogUtils.decode(-12679641427424L), new Class[0]).invoke(context, new Object[0]);
    } catch (Throwable ignored) {
    }
  }

  public ReflectiveTarget(Object target) {
    this.type = 1;
    LogUtils.decode(-4489138793952L);
    this.target = target;
  }

  /**
   * Calls a (String, String) method on the target and turns its return value into a flag through
   * ViewUtils.asBoolean with an Integer 0. The result is false when target is null or when lookup
   * or invocation throws.
   */
  public final boolean invokeTwoStrings(String first, String second) {
    Integer zero = 0;
    boolean matches = false;
    int type = this.type;
    Object target = this.target;
    switch (type) {
      case 0:
        LogUtils.decode(-12872914955744L);
        LogUtils.decode(-12928749530592L);
        if (target != null) {
          try {
            matches = ViewUtils.asBoolean(target.getClass().getMethod(LogUtils.decode(-12984584105440L), String.class, String.class).invoke(target, first, second), zero);
          } catch (Throwable unused) {
            return false;
          }
        }
        return matches;
      default:
        StringDecoder.decode(-223815022091637L);
        StringDecoder.decode(-223879446601077L);
        if (target != null) {
          try {
            matches = ViewUtils.asBoolean(target.getClass().getMethod(StringDecoder.decode(-223926691241333L), String.class, String.class).invoke(target, first, second), zero);
          } catch (Throwable ignored) {
            return false;
          }
        }
        return matches;
    }
  }

  /**
   * Resolves a method taking one Object parameter on the target's class through a reflectively
   * looked-up Class method, then invokes it with arg. A failed lookup gives null.
   */
  public final Object callSingleArg(Object arg) {
    LogUtils.decode(-4540678401504L);
    Object target = this.target;
    Class<?> targetClass = ViewUtils.classOf(target);
    String methodName = LogUtils.decode(-4570743172576L);
    // The wrapped lookup searches for a method whose only parameter type is Object.
    Class[] parameterTypes = {Object.class};
    ArgumentList argumentList = null;
    try {
      Method method = Class.class.getMethod(LogUtils.decode(-173620655943136L), String.class, parameterTypes.getClass());
      int unusedShift = 6 >> 0;
      argumentList = new ArgumentList(method.invoke(targetClass, methodName, parameterTypes));
    } catch (Exception unused) {
    }
    return argumentList == null ? null : argumentList.invoke(target, arg);
  }

  /**
   * Calls a (String, int) method on the target with the int 64, reads a public field from the
   * returned object, passes that field value with 0 to a static (Object, int) method of a class
   * loaded by name, and returns the hash code of that result. The result is null if target is
   * null, if the final result is null, or if any step throws.
   */
  public final Integer hashOfResult(String argument) {
    LogUtils.decode(-13053303582176L);
    Object target = this.target;
    if (target != null) {
      try {
        Class<?> targetClass = target.getClass();
        String methodName = LogUtils.decode(-13087663320544L);
        Class<?> intType = Integer.TYPE;
        Object info = targetClass.getMethod(methodName, String.class, intType).invoke(target, argument, 64);
        Object fieldValue = info.getClass().getField(LogUtils.decode(-13152087829984L)).get(info);
        Object result = Class.forName(LogUtils.decode(-13199332470240L)).getMethod(LogUtils.decode(-13302411685344L), Object.class, intType).invoke(null, fieldValue, 0);
        if (result != null) {
          return result.hashCode();
        }
      } catch (Throwable unused) {
        return null;
      }
    }
    return null;
  }

  /**
   * Calls a (String, int) method on the target with the int 0 and ignores its return value. The
   * result is true only when the invocation completes without throwing.
   */
  public final boolean invokeSingleString(String argument) {
    Integer zero = 0;
    boolean invoked = false;
    int type = this.type;
    Object target = this.target;
    switch (type) {
      case 0:
        LogUtils.decode(-12756950838752L);
        if (target != null) {
          try {
            target.getClass().getMethod(LogUtils.decode(-12808490446304L), String.class, Integer.TYPE).invoke(target, argument, zero);
            invoked = true;
          } catch (Throwable unused) {
            return false;
          }
        }
        return invoked;
      default:
        StringDecoder.decode(-224188684246389L);
        if (target != null) {
          try {
            target.getClass().getMethod(StringDecoder.decode(-224240223853941L), String.class, Integer.TYPE).invoke(target, argument, zero);
            invoked = true;
          } catch (Throwable ignored) {
            return false;
          }
        }
        return invoked;
    }
  }
}
