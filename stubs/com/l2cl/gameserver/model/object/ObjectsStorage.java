/*
 * One copy-on-write list holds every added character; each getter returns an unmodifiable,
 * type-filtered list.
 */
package com.l2cl.gameserver.model.object;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.actor.instance.L2MonsterInstance;
import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Stand-in for the game server's world storage: the players and monsters the server holds.
 */
public class ObjectsStorage
{
	private static final List<L2Character> OBJECTS = new CopyOnWriteArrayList<>();
	
	public static void add(L2Character object)
	{
		OBJECTS.add(object);
	}
	
	public static void remove(L2Character object)
	{
		OBJECTS.remove(object);
	}
	
	public static List<L2PcInstance> getAllPlayers()
	{
		return OBJECTS.stream().filter(L2PcInstance.class::isInstance).map(L2PcInstance.class::cast).toList();
	}
	
	public static List<L2MonsterInstance> getAllMonsters()
	{
		return OBJECTS.stream().filter(L2MonsterInstance.class::isInstance).map(L2MonsterInstance.class::cast).toList();
	}
}
