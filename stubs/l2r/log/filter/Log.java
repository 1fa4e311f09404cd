package l2r.log.filter;

/**
 * Stand-in for the game server's error log: prints each line.
 */
public class Log
{
	public static void error(String message)
	{
		System.out.println("ERROR " + message);
	}
}
