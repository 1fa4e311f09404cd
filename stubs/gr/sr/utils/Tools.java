package gr.sr.utils;

import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Stand-in for the game server's tools.
 */
public class Tools
{
	/**
	 * Two different players whose clients come from the same address.
	 */
	public static boolean isDualBox(L2PcInstance player, L2PcInstance other)
	{
		return (player != other) && (player.getClient() != null) && (other.getClient() != null) && player.getClient().getAddress().equals(other.getClient().getAddress());
	}
}
