/*
 * Finds a method by trying several candidate names in order. Each name is searched from the given
 * class up through its superclasses.
 */
package com.cyvivex.bcfp.reflection;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ReflectionHelper {
	public static class MethodNotFound extends RuntimeException {
		private static final long serialVersionUID = 4931028064550261584L;

		private MethodNotFound(Class<?> cls, String[] names, Class<?>[] args) {
			super("Method not found: " + cls + "." + Arrays.toString(names) + Arrays.toString(args));
		}
	}

	/**
	 * A null class yields null. When no name matches, MethodNotFound is thrown, listing every
	 * tried name and the argument types.
	 */
	public static Method getMethod(Class<?> c, String[] methodNames, Class<?>... types) {
		if (c == null)
			return null;
		for (String name : methodNames) {
			Method result = getDeclaredMethod(c, name, types);
			if (result != null)
				return result;
		}
		throw new MethodNotFound(c, methodNames, types);
	}

	/**
	 * Private methods count too. The first class up the chain that declares the name with exactly
	 * these parameter types wins. Interfaces are not searched, and null is returned once the
	 * superclass chain ends.
	 */
	public static Method getDeclaredMethod(Class<?> c, String name, Class<?>[] argsTypes) {
		Class<?> ownerClass = c;
		while (ownerClass != null) {
			try {
				return ownerClass.getDeclaredMethod(name, argsTypes);
			} catch (NoSuchMethodException e) {
				ownerClass = ownerClass.getSuperclass();
			}
		}
		return null;
	}
}
