/*
 * Stand-in for the IDE's project-creation provider: answers from the stand-in product data.
 */
package stubs.ide.projectcreation;

import com.st.stm32cube.common.projectcreation.ui.registry.IMCUProjectCreationProcessOperationProvider;
import com.st.stm32cube.ide.mcu.productdb.MCUProductDbResources;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;

/**
 * A project-creation provider of the product data: it handles the targets whose provider
 * attribute names it.
 */
public class ProjectCreationProvider implements IMCUProjectCreationProcessOperationProvider, IExecutableExtension {

	/** the provider's record name, given after the class name in plugin.xml */
	private String name;

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		name = (String) data;
	}

	@Override
	public boolean isValid(String targetName) {
		return name.equals(MCUProductDbResources.getInstance().getAttribute(targetName, "provider")); //$NON-NLS-1$
	}

	@Override
	public boolean isIocGenerationRequired() {
		return "yes".equals(MCUProductDbResources.getInstance().getAttribute(name, "iocgen")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
