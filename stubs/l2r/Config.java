package l2r;

/**
 * Stand-in for the game server's settings that the module lowers while unlicensed.
 */
public class Config
{
	public static int MAXIMUM_ONLINE_USERS = 100;
	public static boolean GEODATA = true;
}
