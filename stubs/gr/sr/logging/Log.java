package gr.sr.logging;

/**
 * Stand-in for the game server's log: prints each line with its level.
 */
public class Log
{
	public static void info(String message)
	{
		System.out.println("INFO " + message);
	}
	
	public static void warning(String message)
	{
		System.out.println("WARNING " + message);
	}
	
	public static void error(String message)
	{
		System.out.println("ERROR " + message);
	}
}
