package l2r.gameserver.model.actor.instance;

import l2r.gameserver.model.actor.L2Character;

/**
 * Stand-in for the game server's monster.
 */
public class L2MonsterInstance extends L2Character
{
	public L2MonsterInstance(String name, int x, int y, int z, double maxHp)
	{
		super(name, x, y, z, maxHp);
	}
}
