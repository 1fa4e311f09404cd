package l2r.gameserver.model.base;

/**
 * Stand-in for the game server's class kinds.
 */
public enum ClassType
{
	Fighter,
	Mystic
}
