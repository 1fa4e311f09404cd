/*
 * Registration here is membership in one concurrent set.
 */
package l2r.gameserver.model.entity.olympiad;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Stand-in for the game server's olympiad registry.
 */
public class OlympiadManager
{
	private static final OlympiadManager INSTANCE = new OlympiadManager();
	
	public final Set<L2PcInstance> registered = ConcurrentHashMap.newKeySet();
	
	public static OlympiadManager getInstance()
	{
		return INSTANCE;
	}
	
	public boolean isRegistered(L2PcInstance player)
	{
		return registered.contains(player);
	}
}
