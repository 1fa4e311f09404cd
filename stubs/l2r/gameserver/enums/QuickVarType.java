package l2r.gameserver.enums;

/**
 * Stand-in for the game server's quick (in-memory) player variables.
 */
public enum QuickVarType
{
	AUTO_FARMER;
	
	public String getCommand()
	{
		return name();
	}
}
