package gr.sr.interf;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Stand-in for the game server's event engine: the players taking part in an event, and those registered for one.
 */
public class SunriseEvents
{
	public static final Set<L2PcInstance> PARTICIPANTS = ConcurrentHashMap.newKeySet();
	public static final Set<L2PcInstance> REGISTERED = ConcurrentHashMap.newKeySet();
	
	public static boolean isInEvent(L2PcInstance player)
	{
		return PARTICIPANTS.contains(player);
	}
	
	public static boolean isRegistered(L2PcInstance player)
	{
		return REGISTERED.contains(player);
	}
}
