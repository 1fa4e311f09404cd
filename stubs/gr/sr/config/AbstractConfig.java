package gr.sr.config;

/**
 * Stand-in for the game server's base of a settings file.
 */
public abstract class AbstractConfig
{
	public abstract void loadConfigs();
}
