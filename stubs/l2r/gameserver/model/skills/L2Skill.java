/*
 * Fields are fixed at construction; effect types go into an immutable list.
 */
package l2r.gameserver.model.skills;

import java.util.List;

import l2r.gameserver.model.effects.L2EffectType;
import l2r.gameserver.model.skills.targets.L2TargetType;

/**
 * Stand-in for the game server's skill. The short form is an ordinary active skill on one target.
 */
public class L2Skill
{
	private final int id;
	private final int level;
	private final String name;
	private final boolean passive;
	private final L2SkillType skillType;
	private final int npcId;
	private final L2TargetType targetType;
	private final List<L2EffectType> effectTypes;
	
	public L2Skill(int id, int level, String name)
	{
		this(id, level, name, false, L2SkillType.PDAM, 0, L2TargetType.ONE);
	}
	
	public L2Skill(int id, int level, String name, boolean passive, L2SkillType skillType, int npcId, L2TargetType targetType, L2EffectType... effectTypes)
	{
		this.id = id;
		this.level = level;
		this.name = name;
		this.passive = passive;
		this.skillType = skillType;
		this.npcId = npcId;
		this.targetType = targetType;
		this.effectTypes = List.of(effectTypes);
	}
	
	public int getId()
	{
		return id;
	}
	
	public int getLevel()
	{
		return level;
	}
	
	public String getName()
	{
		return name;
	}
	
	public boolean isPassive()
	{
		return passive;
	}
	
	public L2SkillType getSkillType()
	{
		return skillType;
	}
	
	public int getNpcId()
	{
		return npcId;
	}
	
	public L2TargetType getTargetType()
	{
		return targetType;
	}
	
	/**
	 * True if any given type was listed; no types given gives false.
	 */
	public boolean hasEffectType(L2EffectType... types)
	{
		for (L2EffectType type : types)
		{
			if (effectTypes.contains(type))
			{
				return true;
			}
		}
		return false;
	}
}
