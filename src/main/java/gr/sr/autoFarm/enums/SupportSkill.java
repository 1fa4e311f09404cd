/*
 * Names support skills by id and level, each wrapped in a SkillHolder so callers can read the id,
 * the level or the skill.
 */
package gr.sr.autoFarm.enums;

import l2r.gameserver.model.holders.SkillHolder;
import l2r.gameserver.model.skills.L2Skill;

public enum SupportSkill
{
	Build_Advanced_Headquarters(326, 1),
	Wyvern_Aegis(327, 1),
	
	// Crafting.
	Dwarven_Craft(1321, 1),
	Common_Craft(1322, 1),
	
	Fortune_of_Noblesse(1325, 1),
	Harmony_of_Noblesse(1326, 1),
	Symphony_of_Noblesse(1327, 1),
	
	Turn_Undead(1400, 1),
	
	Dismiss_Agathion(3267, 1),
	;

	private final SkillHolder holder;

	public static SupportSkill[] getAll()
	{
		return values().clone();
	}
	
	public static SupportSkill fromName(String name)
	{
		return Enum.valueOf(SupportSkill.class, name);
	}
	
	SupportSkill(int skillId, int skillLvl)
	{
		// Every constant here uses level 1. One holder is built per constant when the enum class
		// loads.
		holder = new SkillHolder(skillId, skillLvl);
	}

	public int getSkillId()
	{
		return holder.getSkillId();
	}

	public int getSkillLevel()
	{
		return holder.getSkillLvl();
	}

	public L2Skill getSkill()
	{
		return holder.getSkill();
	}
}
