package gr.sr.autoFarm;

import gr.sr.logging.Log;

/**
 * Stand-in for the licence server, which can't be had here: it always refuses.
 */
public class LicenseVerifier
{
	public static boolean verify()
	{
		Log.warning("Autofarm: licence server unreachable, licence refused.");
		return false;
	}
}
