/*
 * Finds the provider objects that plugins contribute through five Eclipse extension points and
 * keeps each kind in its own set, built once for the life of the class. getInstance creates the
 * single instance on its first call. The private constructor fills in empty sets and then runs the
 * loaders, each of which reads the platform extension registry, keeps configuration elements with
 * the expected name, creates the class named by the "provider" attribute, and logs any failure.
 * The getters hand out those same sets for wizard code to iterate.
 */
package com.st.stm32cube.common.projectcreation.ui.registry;

import com.st.stm32cube.common.logger.MCULoggerPlugin;
import com.st.stm32cube.common.projectcreation.MCUProjectCreationPlugin;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Registry manager to retrieve resources of extension points for MCU project creation
 *
 */
public class MCUProjectCreationUiRegistry {

    /**
     * One set per extension point; being HashSets, they keep no order, so iterating them does not
     * follow plugin or contribution order.
     */
    private Set<IMCUProjectCreationWizardProjectOptionsGroupProvider> projectSetupProjectOptionsGroupProviderSet;
	private Set<IMCUProjectCreationWizardFirmwareOptionsGroupProvider> projectSetupFirmwareOptionsGroupProviderSet;
    private Set<IMCUProjectCreationProcessOperationProvider> projectCreationProcessOperationProviderSet;    
    private Set<IMCUExampleImportProcessOperationProvider> exampleImportProcessOperationProviderSet;
    private Set<IMCUProjectCreationWizardTargetAdapterProvider> projectSetupTargetAdapterProviderSet;
		
    /**
     * Created lazily by getInstance and then reused, so extensions are read from the registry only
     * once; plugins added later are not picked up.
     */
    private static MCUProjectCreationUiRegistry instance;

    /**
     * The first call builds the instance and loads every extension; later calls return that same
     * instance with the sets as they were filled.
     */
    public static MCUProjectCreationUiRegistry getInstance() {
        if (instance==null) {
            instance = new MCUProjectCreationUiRegistry();
        }
        return instance;
    }

    /**
     * The sets must exist before loadExtensions runs, because each loader adds straight into its
     * field.
     */
    private MCUProjectCreationUiRegistry() {
        projectSetupProjectOptionsGroupProviderSet = new HashSet<IMCUProjectCreationWizardProjectOptionsGroupProvider>();
    	projectSetupFirmwareOptionsGroupProviderSet = new HashSet<IMCUProjectCreationWizardFirmwareOptionsGroupProvider>();
        projectCreationProcessOperationProviderSet = new HashSet<IMCUProjectCreationProcessOperationProvider>();
        exampleImportProcessOperationProviderSet = new HashSet<IMCUExampleImportProcessOperationProvider>();
        projectSetupTargetAdapterProviderSet = new HashSet<IMCUProjectCreationWizardTargetAdapterProvider>();
        loadExtensions();
    }

    /**
     * Each loader is independent and fills only its own set, so the order here only sets which
     * extension point is read first.
     */
    private void loadExtensions() {
    	loadAddonProjectSetupProjectOptionGroupExtensions();
    	loadAddonProjectSetupFirmwareOptionGroupExtensions();
    	loadProjectCreationProcessOperationExtensions();
    	loadExampleImportProcessOperationExtensions();
    	loadAddonProjectSetupTargetAdapterExtensions();
    }

    /**
     * Collects project options group providers from elements named
     * ProjectSetupOptionGroupProvider. The other four loaders follow the same steps with their own
     * constants.
     */
    private void loadAddonProjectSetupProjectOptionGroupExtensions () {
    	final IExtensionRegistry reg = Platform.getExtensionRegistry();
    	IExtensionPoint ep  = reg.getExtensionPoint(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__PROJECT_SETUP_OPTIONS);
    	// Each extension may hold several configuration elements, so both levels are walked and
    	// each matching element yields one provider.
    	IExtension[] exts = ep.getExtensions();
    	for (int i=0; i < exts.length; i++) {
    		IExtension ext = exts[i];
    		IConfigurationElement[] elems = ext.getConfigurationElements();
    		for (IConfigurationElement elem : elems) {
    			// Elements with any other name under this extension point are skipped without
    			// notice.
    			if (elem.getName().equals(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT__PROJECT_SETUP_OPTIONS)) {
    				try {
    					// createExecutableExtension instantiates the class named by the "provider"
    					// attribute. The cast then assumes that class implements the expected
    					// interface; only CoreException is caught below.
    					this.projectSetupProjectOptionsGroupProviderSet.add((IMCUProjectCreationWizardProjectOptionsGroupProvider) elem.createExecutableExtension(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT_PROVIDER__PROJECT_SETUP_OPTIONS));
    				}
    				catch (CoreException e) {
    					// A provider that fails to load is logged and left out, and loading goes
    					// on with the next element, so one bad contribution does not stop the
    					// others.
    					MCULoggerPlugin.logException(MCUProjectCreationPlugin.getUniqueIdentifier(), e);
    				}
    			}
    		}
    	}
    }

    /**
     * Same steps as the project options loader, for firmware options group providers.
     */
    private void loadAddonProjectSetupFirmwareOptionGroupExtensions () {
    	final IExtensionRegistry reg = Platform.getExtensionRegistry();
    	IExtensionPoint ep  = reg.getExtensionPoint(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__FIRMWARE_SETUP_OPTIONS);
    	IExtension[] exts = ep.getExtensions();
    	for (int i=0; i < exts.length; i++) {
    		IExtension ext = exts[i];
    		IConfigurationElement[] elems = ext.getConfigurationElements();
    		for (IConfigurationElement elem : elems) {
    			if (elem.getName().equals(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT__FIRMWARE_SETUP_OPTIONS)) {
    				try {
    					this.projectSetupFirmwareOptionsGroupProviderSet.add((IMCUProjectCreationWizardFirmwareOptionsGroupProvider) elem.createExecutableExtension(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT_PROVIDER__FIRMWARE_SETUP_OPTIONS));
    				}
    				catch (CoreException e) {
    					MCULoggerPlugin.logException(MCUProjectCreationPlugin.getUniqueIdentifier(), e);
    				}
    			}
    		}
    	}
    }

    /**
     * Same steps, for providers of operations run during project creation.
     */
    private void loadProjectCreationProcessOperationExtensions () {
    	final IExtensionRegistry reg = Platform.getExtensionRegistry();
    	IExtensionPoint ep  = reg.getExtensionPoint(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__PROJECT_CREATION_OPERATION_PROCESS);
    	IExtension[] exts = ep.getExtensions();
    	for (int i=0; i < exts.length; i++) {
    		IExtension ext = exts[i];
    		IConfigurationElement[] elems = ext.getConfigurationElements();
    		for (IConfigurationElement elem : elems) {
    			if (elem.getName().equals(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT__PROJECT_CREATION_OPERATION_PROCESS)) {
    				try {
    					this.projectCreationProcessOperationProviderSet.add((IMCUProjectCreationProcessOperationProvider) elem.createExecutableExtension(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT_PROVIDER__PROJECT_CREATION_OPERATION_PROCESS));
    				}
    				catch (CoreException e) {
    					MCULoggerPlugin.logException(MCUProjectCreationPlugin.getUniqueIdentifier(), e);
    				}
    			}
    		}
    	}
    }

    /**
     * Same steps, for example import operation providers, which callers can select per example
     * with isValid.
     */
    private void loadExampleImportProcessOperationExtensions () {
    	final IExtensionRegistry reg = Platform.getExtensionRegistry();
    	IExtensionPoint ep  = reg.getExtensionPoint(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__EXAMPLE_IMPORT_OPERATION_PROCESS);
    	IExtension[] exts = ep.getExtensions();
    	for (int i=0; i < exts.length; i++) {
    		IExtension ext = exts[i];
    		IConfigurationElement[] elems = ext.getConfigurationElements();
    		for (IConfigurationElement elem : elems) {
    			if (elem.getName().equals(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT__EXAMPLE_IMPORT_OPERATION_PROCESS)) {
    				try {
    					this.exampleImportProcessOperationProviderSet.add((IMCUExampleImportProcessOperationProvider) elem.createExecutableExtension(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT_PROVIDER__EXAMPLE_IMPORT_OPERATION_PROCESS));
    				}
    				catch (CoreException e) {
    					MCULoggerPlugin.logException(MCUProjectCreationPlugin.getUniqueIdentifier(), e);
    				}
    			}
    		}
    	}
    }

    /**
     * Same steps, for target adapter providers that answer whether TrustZone is supported for an
     * MCU name.
     */
    private void loadAddonProjectSetupTargetAdapterExtensions () {
    	final IExtensionRegistry reg = Platform.getExtensionRegistry();
    	IExtensionPoint ep  = reg.getExtensionPoint(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__TARGET_ADAPTER);
    	IExtension[] exts = ep.getExtensions();
    	for (int i=0; i < exts.length; i++) {
    		IExtension ext = exts[i];
    		IConfigurationElement[] elems = ext.getConfigurationElements();
    		for (IConfigurationElement elem : elems) {
    			if (elem.getName().equals(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT__TARGET_ADAPTER)) {
    				try {
    					this.projectSetupTargetAdapterProviderSet.add((IMCUProjectCreationWizardTargetAdapterProvider) elem.createExecutableExtension(MCUProjectCreationUiRegistryConstants.EXTENSION_ELEMENT_PROVIDER__TARGET_ADAPTER));
    				}
    				catch (CoreException e) {
    					MCULoggerPlugin.logException(MCUProjectCreationPlugin.getUniqueIdentifier(), e);
    				}
    			}
    		}
    	}
    }
    
    /**
     * Returns the field itself, not a copy, so changes made by a caller are seen by every later
     * caller of getInstance.
     */
    public Set<IMCUProjectCreationWizardProjectOptionsGroupProvider> getProjectSetupProjectOptionsGroupProviderSet(){
    	return this.projectSetupProjectOptionsGroupProviderSet;
    }

    public Set<IMCUProjectCreationWizardFirmwareOptionsGroupProvider> getProjectSetupFirmwareOptionsGroupProviderSet(){
    	return this.projectSetupFirmwareOptionsGroupProviderSet;
    }
    
    public Set<IMCUProjectCreationProcessOperationProvider> getProjectCreationProcessOperationProviderSet(){
    	return this.projectCreationProcessOperationProviderSet;
    }

    /**
     * An empty set means no plugin contributed a usable example import provider.
     */
    public Set<IMCUExampleImportProcessOperationProvider> getExampleImportProcessOperationProviderSet(){
    	return this.exampleImportProcessOperationProviderSet;
    }

    /**
     * Returns the target adapter set; it is empty when no plugin contributes one.
     */
    public Set<IMCUProjectCreationWizardTargetAdapterProvider> getProjectSetuptargetAdapterProviderSet(){
    	return this.projectSetupTargetAdapterProviderSet;
    }
}
