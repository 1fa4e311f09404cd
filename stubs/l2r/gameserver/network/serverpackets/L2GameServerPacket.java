package l2r.gameserver.network.serverpackets;

/**
 * Stand-in for the game server's packet to a client.
 */
public abstract class L2GameServerPacket
{
}
