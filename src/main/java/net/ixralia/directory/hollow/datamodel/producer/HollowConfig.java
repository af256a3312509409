/*
 * Builds one Typesafe Config by layering three sources: the application defaults win over the
 * external file, which wins over the bundled resource. Any error while checking or reading the
 * external file is logged, and the bundled values are kept.
 */
package net.ixralia.directory.hollow.datamodel.producer;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HollowConfig {

	private static final Logger logger = LoggerFactory.getLogger(HollowConfig.class);

	/**
	 * Built once when the class loads, so get returns that same object and later edits to the file
	 * are not seen.
	 */
	private static final Config INSTANCE = loadConfig();

	private HollowConfig() {

	}

	private static Config loadConfig() {
		Config config = ConfigFactory.load(HollowConfig.class.getClassLoader(), "resources/hollow.conf");
		try {
			File externalConfig = new File("/etc/bm/hollow.conf");
			if (externalConfig.exists()) {
				// withFallback keeps the external file's keys ahead of the bundled ones, which
				// fill only the keys the file leaves out.
				config = ConfigFactory.parseFile(externalConfig).withFallback(config);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// This layer goes on top, so its keys override both files.
		return ConfigFactory.defaultApplication().withFallback(config);
	}

	public static Config get() {
		return INSTANCE;
	}

}
