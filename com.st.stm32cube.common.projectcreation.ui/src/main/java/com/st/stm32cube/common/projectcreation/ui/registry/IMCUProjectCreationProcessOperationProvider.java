package com.st.stm32cube.common.projectcreation.ui.registry;

/**
 * Provider of extension that may handle the project creation process for a target
 *
 */
public interface IMCUProjectCreationProcessOperationProvider {
    /**
     * Check if the provider is able to create a project for the given target
     * @param targetName name of the selected target
     * @return true if the provider handles the given target
     */
    public boolean isValid(String targetName);

    /**
     * Check if the provider needs the ioc editor to generate the project
     * @return true if a target unsupported by the ioc editor cannot be handled
     */
    public boolean isIocGenerationRequired();
}
