package l2r.gameserver.enums;

/**
 * Stand-in for the game server's zone kinds.
 */
public enum ZoneIdType
{
	PEACE
}
