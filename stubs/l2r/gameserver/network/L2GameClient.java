package l2r.gameserver.network;

/**
 * Stand-in for the game server's client connection: its address, and whether the player is still attached to it.
 */
public class L2GameClient
{
	private final String address;
	public volatile boolean detached;
	
	public L2GameClient(String address)
	{
		this.address = address;
	}
	
	public String getAddress()
	{
		return address;
	}
	
	public boolean isDetached()
	{
		return detached;
	}
}
