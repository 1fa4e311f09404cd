/*
 * Maps each autofarm setting to its stored string key. It adds party, passive, spell, potion-buff
 * and category settings beyond LegacySettingKey.
 */
package gr.sr.autoFarm.enums;

public enum SettingKey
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
	kite("kite?"),
	
	summonassist("summonassist?"),
	partyassist("partyassist?"),
	passiveassist("passiveassist?"),
	
	autoattack("autoattack?"),
	usespells("usespells?"),
	
	/**
	 * The only key in this enum without a trailing question mark.
	 */
	potionbuffuse("potionbuffuse"),
	
	selectedcategory("selectedcategory?")
	;
	
	private String key;
	
	public static SettingKey[] getAll()
	{
		return values().clone();
	}
	
	public static SettingKey fromName(String name)
	{
		// Looks up by constant name, so fromName("kite") returns kite, whose getKey is kite?.
		return Enum.valueOf(SettingKey.class, name);
	}
	
	SettingKey(String key)
	{
		this.key = key;
	}
	
	public String getKey()
	{
		return key;
	}
}
