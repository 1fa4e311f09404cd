/*
 * Maps each setting to the string key it is stored under in the older key set.
 */
package gr.sr.autoFarm.enums;

public enum LegacySettingKey
{		
	shortcutsPage("shortcutsPage?"),
		
	targetingRadius("targetingRadius?"),
	targetSelection("targetSelection?"),
	
	lowLifePercentageThreshold("lowLifePercentageThreshold?"),
	
	useMpPotsPercentageThreshold("useMpPotsPercentageThreshold?"),
	useHpPotsPercentageThreshold("useHpPotsPercentageThreshold?"),
	
	mpPotItemId("mpPotItemId?"),
	hpPotItemId("hpPotItemId?"),
	
	hpPotSkillId("hpPotSkillId?"),
	
	hasbarrier("hasbarrier?"),
	/**
	 * Unlike SettingKey, kite, summonassist and autoattack have no trailing question mark here, so
	 * their stored keys differ.
	 */
	kite("kite"),
	
	summonassist("summonassist"),
	
	autoattack("autoattack")
	
	;
	
	private String key;
	
	public static LegacySettingKey[] getAll()
	{
		return values().clone();
	}
	
	public static LegacySettingKey fromName(String name)
	{
		// Looks up by constant name, not by key string: fromName("kite") works, but
		// fromName("kite?") throws IllegalArgumentException.
		return Enum.valueOf(LegacySettingKey.class, name);
	}
	
	LegacySettingKey(String key)
	{
		this.key = key;
	}
	
	public String getKey()
	{
		return key;
	}
}
