/*
 * Stand-in for the IDE's product database plug-in: a project structure of an MCU.
 */
package com.st.stm32cube.ide.mcu.productdb.core;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A project structure: an id, a name and its contexts.
 */
public class Structure {

	private final String id;
	private final String name;
	private final Set<Context> contexts = new HashSet<>();

	/**
	 * @param record the attributes id, name and contexts (num:value:label:default, comma separated)
	 */
	public Structure(Map<String, String> record) {
		id = record.get("id"); //$NON-NLS-1$
		name = record.get("name"); //$NON-NLS-1$
		for (String context : record.get("contexts").split(",")) { //$NON-NLS-1$ //$NON-NLS-2$
			String[] fields = context.split(":", -1); //$NON-NLS-1$
			contexts.add(new Context(Integer.parseInt(fields[0]), fields[1], fields[2], "yes".equals(fields[3]))); //$NON-NLS-1$
		}
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the contexts
	 */
	public Set<Context> getContexts() {
		return contexts;
	}

	/**
	 * A context of a structure: its number, value, label and whether it is selected by default.
	 */
	public static class Context {

		private final int num;
		private final String value;
		private final String label;
		private final boolean isDefault;

		Context(int num, String value, String label, boolean isDefault) {
			this.num = num;
			this.value = value;
			this.label = label;
			this.isDefault = isDefault;
		}

		/**
		 * @return the number
		 */
		public int getNum() {
			return num;
		}

		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}

		/**
		 * @return the label, possibly empty
		 */
		public String getLabel() {
			return label;
		}

		/**
		 * @return whether it is selected by default
		 */
		public boolean isDefault() {
			return isDefault;
		}
	}
}
