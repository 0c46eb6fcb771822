/*
 * Stand-in for the IDE's utilities plug-in: reads the application arguments.
 */
package com.st.stm32cube.common.utils;

import java.util.Arrays;

import org.eclipse.core.runtime.Platform;

/**
 * Runtime argument helpers.
 */
public final class MCUUtilsPlugin {

	/**
	 * Application argument that keeps blocking dialogs from opening.
	 */
	public static final String ARG_NON_INTRUSIVE = "-nonIntrusive"; //$NON-NLS-1$

	private MCUUtilsPlugin() {
	}

	/**
	 * @param argument an application argument, such as -noLazyLoad
	 * @return whether the application was started with it
	 */
	public static boolean hasRuntimeArgument(String argument) {
		return Arrays.asList(Platform.getApplicationArgs()).contains(argument);
	}

	/**
	 * @return whether the application was started with {@link #ARG_NON_INTRUSIVE}
	 */
	public static boolean isNonIntrusiveRuntime() {
		return hasRuntimeArgument(ARG_NON_INTRUSIVE);
	}
}
