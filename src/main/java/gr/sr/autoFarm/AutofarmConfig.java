/*
 * Loads the autofarm limits from the ini file into public static fields, which callers read
 * directly. reload() fills them again through the singleton. Each getter's second argument is the
 * value used for its key.
 */
package gr.sr.autoFarm;

import gr.sr.config.AbstractConfig;
import l2r.util.PropertiesParser;

public class AutofarmConfig extends AbstractConfig
{
	/**
	 * The engine runs this when it starts; until then the fields hold zero and false.
	 */
	public static void reload()
	{
		getInstance().loadConfigs();
	}
	
	public static final String AUTOFARM_PATH = "./config/autofarm.ini";
	public static int concurrentFarmersPerAccount;
	public static boolean allowWithPvpFlag;
	public static int maxSkills;
	public static int maxSelfSkills;
	
	@Override
	public void loadConfigs()
	{
		final PropertiesParser autofarm = new PropertiesParser(AUTOFARM_PATH);
		{
			concurrentFarmersPerAccount = autofarm.getInt("ConcurrentFarmersPerAccount", 1);
			allowWithPvpFlag = autofarm.getBoolean("AllowWithPvpFlag", false);
			maxSkills = autofarm.getInt("MaxSkills", 6);
			maxSelfSkills = autofarm.getInt("MaxSelfSkills", 4);
		}
	}
	
	public static AutofarmConfig getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	/**
	 * The JVM creates INSTANCE on the first getInstance() call, and the class loader's locking
	 * makes that creation happen only once.
	 */
	private static class InstanceHolder
	{
		protected static final AutofarmConfig INSTANCE = new AutofarmConfig();
	}
}
