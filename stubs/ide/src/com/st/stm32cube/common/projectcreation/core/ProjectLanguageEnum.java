/*
 * Stand-in for the IDE's project creation plug-in: project languages.
 */
package com.st.stm32cube.common.projectcreation.core;

/**
 * Language of a project.
 */
public enum ProjectLanguageEnum {
	C, CPP
}
