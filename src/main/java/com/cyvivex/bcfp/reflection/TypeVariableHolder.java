package com.cyvivex.bcfp.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds the given class to resolve this or its parents' TypeVariables
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeVariableHolder {
	// Keeping the UseDeclaringType default means no explicit class was given, and the declaring
	// class is used instead.
	Class<?> value() default UseDeclaringType.class;

	/**
	 * Dummy class, used as default version for {@link TypeVariableHolder#value()} in order to indicate that {@link Class#getDeclaringClass()} should be
	 * used instead.
	 */
	class UseDeclaringType {
	}
}
