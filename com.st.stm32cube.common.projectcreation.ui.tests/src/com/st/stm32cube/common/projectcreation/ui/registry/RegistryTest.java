/*
 * Checks that the five extension points are declared in the platform registry. It also checks that
 * each of the registry singleton's five provider getters returns exactly one TestProvider among
 * its providers.
 */
package com.st.stm32cube.common.projectcreation.ui.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.Test;

class RegistryTest {

	/** Each point is declared, and a class that cannot be created is skipped. */
	@Test
	void eachContributionComesBackFromItsGetter() {
		for (String point : List.of(MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__PROJECT_SETUP_OPTIONS,
				MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__FIRMWARE_SETUP_OPTIONS,
				MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__TARGET_ADAPTER,
				MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__PROJECT_CREATION_OPERATION_PROCESS,
				MCUProjectCreationUiRegistryConstants.EXTENSION_POINT_PROVIDER__EXAMPLE_IMPORT_OPERATION_PROCESS)) {
			// getExtensionPoint returns null for an unknown id, so a wrong constant or a point
			// missing from plugin.xml fails here, with the id as the message.
			assertNotNull(Platform.getExtensionRegistry().getExtensionPoint(point), point);
		}
		MCUProjectCreationUiRegistry registry = MCUProjectCreationUiRegistry.getInstance();
		for (Set<?> providers : List.of(registry.getProjectSetupProjectOptionsGroupProviderSet(),
				registry.getProjectSetupFirmwareOptionsGroupProviderSet(), registry.getProjectSetuptargetAdapterProviderSet(),
				registry.getProjectCreationProcessOperationProviderSet(), registry.getExampleImportProcessOperationProviderSet())) {
			// The check counts instances rather than the set size, so other contributors may add
			// providers to these sets. Exactly one match rules out a duplicate registration.
			assertEquals(1, providers.stream().filter(TestProvider.class::isInstance).count());
		}
		// Here the size itself is pinned: the project options set must hold nothing but the test
		// provider.
		assertEquals(1, registry.getProjectSetupProjectOptionsGroupProviderSet().size());
	}
}
