/*
 * Names the five extension points read by MCUProjectCreationUiRegistry. Each has three strings:
 * the full extension point id, the configuration element name the registry accepts, and the
 * attribute that names the class to instantiate. The fields are package-private, so only classes
 * in this package can use them.
 */
package com.st.stm32cube.common.projectcreation.ui.registry;

/**
 * Extension point definitions for MCU project creation process
 *
 */
public abstract class MCUProjectCreationUiRegistryConstants {

	// provider for project setup options group
    static final String EXTENSION_POINT_PROVIDER__PROJECT_SETUP_OPTIONS = "com.st.stm32cube.common.projectcreation.ui.projectoptionsgroup";
    /**
     * Must match the element name in contributing plugin manifests exactly, since the registry
     * compares it with equals.
     */
    static final String EXTENSION_ELEMENT__PROJECT_SETUP_OPTIONS = "ProjectSetupOptionGroupProvider";   
    /**
     * Attribute read by createExecutableExtension; every extension point here uses the same name.
     */
    static final String EXTENSION_ELEMENT_PROVIDER__PROJECT_SETUP_OPTIONS = "provider";

    // provider for target adapter option group
    static final String EXTENSION_POINT_PROVIDER__TARGET_ADAPTER = "com.st.stm32cube.common.projectcreation.ui.targetadapter";
    /**
     * Element whose class must implement IMCUProjectCreationWizardTargetAdapterProvider.
     */
    static final String EXTENSION_ELEMENT__TARGET_ADAPTER = "ProjectSetupTargetAdapterProvider";   
    static final String EXTENSION_ELEMENT_PROVIDER__TARGET_ADAPTER = "provider";

    // provider for FW options group
    static final String EXTENSION_POINT_PROVIDER__FIRMWARE_SETUP_OPTIONS = "com.st.stm32cube.common.projectcreation.ui.fwoptionsgroup";
    /**
     * Element whose class the registry casts to the firmware options group provider type.
     */
    static final String EXTENSION_ELEMENT__FIRMWARE_SETUP_OPTIONS = "FirmwareSetupOptionsGroupProvider";   
    static final String EXTENSION_ELEMENT_PROVIDER__FIRMWARE_SETUP_OPTIONS = "provider";

    // provider for project creation process operation
    static final String EXTENSION_POINT_PROVIDER__PROJECT_CREATION_OPERATION_PROCESS = "com.st.stm32cube.common.projectcreation.ui.projectcreation.processoperation";   
    /**
     * Element whose class is cast to IMCUProjectCreationProcessOperationProvider.
     */
    static final String EXTENSION_ELEMENT__PROJECT_CREATION_OPERATION_PROCESS = "ProjectCreationProcessOperationProvider";   
    static final String EXTENSION_ELEMENT_PROVIDER__PROJECT_CREATION_OPERATION_PROCESS = "provider";   

    // example import operation process operation
    static final String EXTENSION_POINT_PROVIDER__EXAMPLE_IMPORT_OPERATION_PROCESS = "com.st.stm32cube.common.projectcreation.ui.exampleimport.processoperation";   
    /**
     * Element whose class must implement IMCUExampleImportProcessOperationProvider.
     */
    static final String EXTENSION_ELEMENT__EXAMPLE_IMPORT_OPERATION_PROCESS = "ExampleImportProcessOperationProvider";   
    static final String EXTENSION_ELEMENT_PROVIDER__EXAMPLE_IMPORT_OPERATION_PROCESS = "provider";   

}
