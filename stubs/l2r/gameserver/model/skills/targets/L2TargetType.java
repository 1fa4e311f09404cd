package l2r.gameserver.model.skills.targets;

/**
 * Stand-in for the game server's skill targets.
 */
public enum L2TargetType
{
	ONE,
	FLAGPOLE,
	HOLY
}
