/*
 * Checks the wizard's message bundle by reflection and by formatting. Every public field of
 * UiMessages must hold non-blank text that is not a missing-message placeholder, and each format
 * string must carry its arguments into the result.
 */
package com.st.stm32cube.common.projectcreation.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class WizardTextsTest {

	/** Every field has its text, and the formatted ones take their values. */
	@Test
	void everyFieldHasItsText() throws Exception {
		// getFields returns only public fields, and get(null) reads them as static fields.
		for (Field field : UiMessages.class.getFields()) {
			String text = (String) field.get(null);
			assertTrue(text != null && !text.isBlank(), field.getName());
			assertFalse(text.startsWith("NLS missing message"), field.getName());
		}
		for (String text : new String[] { UiMessages.NewProjectWizard_TargetSetupPage_Info_SelectionInjection_Acknowledge_Txt,
				UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidTargetName_Txt,
				UiMessages.NewProjectWizard_TargetSetupPage_InjectionIgnored_InfoDialog_Message,
				UiMessages.TargetSupportCheck_UnSupportedTargetName_Txt,
				UiMessages.TargetSupportCheck_UnSupportedPreviewTargetName_Txt }) {
			// The text is formatted with a marker and the marker must appear in the output, which
			// shows the text has a placeholder for the value. A text with no placeholder formats
			// to itself, since String.format ignores extra arguments, so the check fails.
			assertTrue(String.format(text, "VALUE").contains("VALUE"), text);
		}
		// This text takes four arguments. Each marker must show up, so a pattern with fewer
		// placeholders fails.
		String example = String.format(UiMessages.NewProjectWizard_TargetSetupPage_Error_SelectionInjection_InvalidExample_Txt, "V1", "V2", "V3", "V4");
		assertTrue(example.contains("V1") && example.contains("V2") && example.contains("V3") && example.contains("V4"), example);
	}
}
