package util.reflection;

import java.lang.reflect.Constructor;

/**
 * Creates objects from a class name, as the alerts' event logic and the channel plugins are named.
 */
public class ClassUtil {

	/**
	 * Matches only a public constructor that takes no arguments.
	 */
	public static Object createNewInstance(String className) throws Exception {
		return createNewInstance(className, new Object[0]);
	}

	/**
	 * Calls the public constructor whose parameters take the arguments given.
	 */
	public static Object createNewInstance(String className, Object[] ctorArgs) throws Exception {
		// getConstructors returns constructors in no fixed order, so if two constructors both fit,
		// which one runs is not fixed.
		for (Constructor<?> ctor : Class.forName(className).getConstructors()) {
			Class<?>[] types = ctor.getParameterTypes();
			boolean fits = types.length == ctorArgs.length;
			for (int i = 0; fits && i < types.length; i++) {
				// A null argument fits any parameter. isInstance is false for primitive types, so
				// a boxed Integer never matches an int parameter.
				fits = ctorArgs[i] == null || types[i].isInstance(ctorArgs[i]);
			}
			if (fits) {
				return ctor.newInstance(ctorArgs);
			}
		}
		throw new NoSuchMethodException(className + ": no constructor for the arguments given");
	}
}
