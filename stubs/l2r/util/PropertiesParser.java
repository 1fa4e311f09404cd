package l2r.util;

import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * Stand-in for the game server's settings-file reader; a missing file gives the defaults.
 */
public class PropertiesParser
{
	private final Properties properties = new Properties();
	
	public PropertiesParser(String path)
	{
		try (FileReader reader = new FileReader(path))
		{
			properties.load(reader);
		}
		catch (IOException e)
		{
			// No file: every value is its default.
		}
	}
	
	public String getString(String key, String defaultValue)
	{
		return properties.getProperty(key, defaultValue).trim();
	}
	
	public int getInt(String key, int defaultValue)
	{
		return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
	}
	
	public boolean getBoolean(String key, boolean defaultValue)
	{
		return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
	}
}
