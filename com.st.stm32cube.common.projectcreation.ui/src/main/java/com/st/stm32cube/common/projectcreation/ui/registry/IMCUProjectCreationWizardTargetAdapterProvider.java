package com.st.stm32cube.common.projectcreation.ui.registry;

/**
 * Provider of extension that may handle some configuration aspect for the Target Adapter page
 *
 */
public interface IMCUProjectCreationWizardTargetAdapterProvider {
    /**
     * CheckTrustZone support
     * @param targetMCUName currnt MCU name 
     * @return if the TrustZone is supported
     */
    public boolean isTrustZoneSupported(String targetMCUName);
}
