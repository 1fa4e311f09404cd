/*
 * Fixed x, y, z; clone copies them.
 */
package l2r.gameserver.model;

/**
 * Stand-in for the game server's world position.
 */
public class Location implements Cloneable
{
	private final int x;
	private final int y;
	private final int z;
	
	public Location(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getZ()
	{
		return z;
	}
	
	@Override
	public Location clone()
	{
		return new Location(x, y, z);
	}
}
