package l2r.gameserver.model.skills;

/**
 * Stand-in for the game server's skill kinds.
 */
public enum L2SkillType
{
	PDAM,
	SUMMON,
	CREATE_ITEM
}
