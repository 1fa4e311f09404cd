package l2r.gameserver.model.holders;

import l2r.gameserver.model.skills.L2Skill;

/**
 * Stand-in for the game server's skill reference by id and level.
 */
public class SkillHolder
{
	private final int skillId;
	private final int skillLvl;
	
	public SkillHolder(int skillId, int skillLvl)
	{
		this.skillId = skillId;
		this.skillLvl = skillLvl;
	}
	
	public int getSkillId()
	{
		return skillId;
	}
	
	public int getSkillLvl()
	{
		return skillLvl;
	}
	
	public L2Skill getSkill()
	{
		return new L2Skill(skillId, skillLvl, "Skill " + skillId);
	}
}
