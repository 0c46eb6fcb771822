/*
 * Stand-in for the IDE's project creation plug-in: the structure of a project being created.
 */
package com.st.stm32cube.common.projectcreation.structure;

/**
 * Structure of a project being created.
 */
public interface IProjectStructure {
}
