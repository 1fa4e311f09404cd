package l2r.gameserver.model.actor;

import l2r.gameserver.model.Location;

/**
 * Stand-in for the game server's creature: a name, a position and hit points; dead at zero HP.
 */
public abstract class L2Character
{
	private final String name;
	private volatile Location location;
	private volatile double currentHp;
	private final double maxHp;
	
	protected L2Character(String name, int x, int y, int z, double maxHp)
	{
		this.name = name;
		this.location = new Location(x, y, z);
		this.currentHp = maxHp;
		this.maxHp = maxHp;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Location getLocation()
	{
		return location;
	}
	
	public void setXYZ(int x, int y, int z)
	{
		location = new Location(x, y, z);
	}
	
	public double getCurrentHp()
	{
		return currentHp;
	}
	
	public void setCurrentHp(double currentHp)
	{
		this.currentHp = currentHp;
	}
	
	public double getMaxHp()
	{
		return maxHp;
	}
	
	/**
	 * Dead whenever HP is at most zero, so setCurrentHp(0) kills; the game server's creature
	 * instead keeps a dead flag that is set when it dies.
	 */
	public boolean isDead()
	{
		return currentHp <= 0;
	}
}
