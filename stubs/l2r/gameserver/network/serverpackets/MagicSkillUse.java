package l2r.gameserver.network.serverpackets;

import l2r.gameserver.model.actor.L2Character;

/**
 * Stand-in for the game server's packet that shows a skill's animation.
 */
public class MagicSkillUse extends L2GameServerPacket
{
	private final String description;
	
	public MagicSkillUse(L2Character caster, int skillId, int skillLevel, int hitTime, int reuseDelay)
	{
		description = "MagicSkillUse " + skillId + " level " + skillLevel + " by " + caster.getName();
	}
	
	@Override
	public String toString()
	{
		return description;
	}
}
