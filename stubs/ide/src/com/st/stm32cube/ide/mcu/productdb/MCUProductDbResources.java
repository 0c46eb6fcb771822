/*
 * Stand-in for the IDE's product database plug-in: it reads the small data file
 * data/products.txt of this bundle instead of the IDE's database.
 */
package com.st.stm32cube.ide.mcu.productdb;

import com.st.stm32cube.common.ecosystemintegration.core.CpuCoreEnum;
import com.st.stm32cube.ide.mcu.productdb.core.Cpu;
import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.productdb.core.Mcu;
import com.st.stm32cube.ide.mcu.productdb.core.Structure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Product database: MCUs, boards, examples and project-creation providers, each a record of
 * attributes read from data/products.txt.
 */
public final class MCUProductDbResources {

	private static MCUProductDbResources instance;

	/** record name to its attributes, "kind" among them */
	private final Map<String, Map<String, String>> records = new LinkedHashMap<>();

	/** MCU name to its project structures */
	private final Map<String, Set<Structure>> structures = new HashMap<>();

	private MCUProductDbResources() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				MCUProductDbResources.class.getResourceAsStream("/data/products.txt"), StandardCharsets.UTF_8))) { //$NON-NLS-1$
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] fields = line.trim().split("\\s+"); //$NON-NLS-1$
				if (fields.length < 2 || fields[0].startsWith("#")) { //$NON-NLS-1$
					continue;
				}
				Map<String, String> record = new HashMap<>();
				record.put("kind", fields[0]); //$NON-NLS-1$
				for (int i = 2; i < fields.length; i++) {
					String[] keyValue = fields[i].split("=", 2); //$NON-NLS-1$
					record.put(keyValue[0], keyValue[1]);
				}
				if ("structure".equals(fields[0])) { //$NON-NLS-1$
					structures.computeIfAbsent(fields[1], k -> new HashSet<>()).add(new Structure(record));
				} else {
					records.put(fields[1], record);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the database, read on the first call
	 */
	public static synchronized MCUProductDbResources getInstance() {
		if (instance == null) {
			instance = new MCUProductDbResources();
		}
		return instance;
	}

	/**
	 * @param targetName an MCU or a board name
	 * @return the MCU, or the board's MCU; null for an unknown name
	 */
	public ITargetObject getTarget(String targetName) {
		String kind = getAttribute(targetName, "kind"); //$NON-NLS-1$
		if ("board".equals(kind)) { //$NON-NLS-1$
			return getTarget(getAttribute(targetName, "mcu")); //$NON-NLS-1$
		}
		if (!"mcu".equals(kind)) { //$NON-NLS-1$
			return null;
		}
		List<Cpu> cpus = new ArrayList<>();
		for (String core : getAttribute(targetName, "cores").split(",")) { //$NON-NLS-1$ //$NON-NLS-2$
			cpus.add(new Cpu(CpuCoreEnum.valueOf(core)));
		}
		return new Mcu(cpus, structures.get(targetName), "context".equals(getAttribute(targetName, "trustzone"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param name a record name
	 * @param key an attribute of the data file
	 * @return its value, or null when the record or the attribute is missing
	 */
	public String getAttribute(String name, String key) {
		Map<String, String> record = records.get(name);
		return record == null ? null : record.get(key);
	}

	/**
	 * @param kind mcu, board, example or provider
	 * @return the names of that kind, in the order of the data file
	 */
	public List<String> getNames(String kind) {
		List<String> names = new ArrayList<>();
		records.forEach((name, record) -> {
			if (kind.equals(record.get("kind"))) { //$NON-NLS-1$
				names.add(name);
			}
		});
		return names;
	}
}
