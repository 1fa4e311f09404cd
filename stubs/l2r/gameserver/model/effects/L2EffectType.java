package l2r.gameserver.model.effects;

/**
 * Stand-in for the game server's skill effect kinds.
 */
public enum L2EffectType
{
	SUMMON_PET,
	SUMMON_NPC,
	TRANSFORMATION
}
