/*
 * Reads the license key, hardware id and name from ./config/license.ini into static fields through
 * one lazily created instance. reload must run before these fields are read, because they stay
 * null until then.
 */
package gr.sr.autoFarm.core;

import gr.sr.config.AbstractConfig;
import l2r.util.PropertiesParser;

public class LicenseConfig extends AbstractConfig
{
	public static void reload()
	{
		getInstance().loadConfigs();
	}
	
	public static final String LICENSE_PATH = "./config/license.ini";
	public static String key;
	public static String hardwareId;
	public static String licenseName;
	
	@Override
	public void loadConfigs()
	{
		final PropertiesParser license = new PropertiesParser(LICENSE_PATH);
		{
			// Missing entries become empty strings, which checkLicense treats as unlicensed.
			key = license.getString("Key", "");
			hardwareId = license.getString("HardwareId", "");
			licenseName = license.getString("Name", "");
		}
	}
	
	public static LicenseConfig getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	private static class InstanceHolder
	{
		protected static final LicenseConfig INSTANCE = new LicenseConfig();
	}
}
