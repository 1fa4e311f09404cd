/*
 * Starts the autofarm module. start fixes a tier and a rate, reloads the license and autofarm
 * settings, and queues a background license verification on the general thread pool. It then
 * decides from the license fields whether the server runs restricted, and logs a banner. The
 * decision compares the configured hardware id with the MAC address of the interface bound to the
 * local host address. When restricted, it caps online users and turns off geodata in the shared
 * server Config. All logging goes through log, which prefixes each message and routes it by level
 * name.
 */
package gr.sr.autoFarm.core;

import gr.sr.autoFarm.AutofarmConfig;
import gr.sr.autoFarm.LicenseVerifier;
import gr.sr.logging.Log;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.logging.Level;

import l2r.Config;
import l2r.gameserver.ThreadPoolManager;

public class AutofarmEngine
{
	private static LicenseTier tier;
	private static double rate;
	public static final String YEARS = "2019-2023";
	private static final String COPYRIGHT = "Northwind Studio";
	
	/**
	 * Starts as true, so restrictions hold until checkLicense sees a full, non-test license that
	 * matches this machine.
	 */
	private static boolean restricted = true;
	
	public static void start()
	{
		// The banner prints this rate, not the rate stored on the tier constant.
		init(LicenseTier.Sunrise, 2.08d);
	}
	
	private static void init(LicenseTier tier, double rate)
	{
		AutofarmEngine.tier = tier;
		AutofarmEngine.rate = rate;
		
		printHeader(AutofarmEngine.tier, AutofarmEngine.rate);
	}
	
	private static void printHeader(LicenseTier tier, double rate)
	{		
		// License fields must be loaded before checkLicense reads them. The verification queued
		// inside runs on another thread and may still be running during the check.
		loadLicense();
		
		checkLicense();
		
		logInfo("=====================================================");
		logInfo("Autofarm engine: .........: " + rate);		
		logInfo("Copyrights: .............: " + AutofarmEngine.COPYRIGHT);
		logInfo("Files version: ..........: " + tier);
		logInfo("Years: ..................: " + YEARS);	
		logInfo("=====================================================");
	}
	
	private static final String loadLicense()
	{
		LicenseConfig.reload();
		AutofarmConfig.reload();
		// Queued rather than run inline, so startup does not wait for it.
		ThreadPoolManager.getInstance().executeGeneral(() -> LicenseVerifier.verify());
		
		// printHeader ignores this empty return value.
		return "";
	}
	
	private static final void checkLicense()
	{
		final File logFolder = new File("/log/");
		if (!logFolder.exists() && !logFolder.mkdir())
		{
			final String error = "log";
		}
		
		// The server stays restricted if any field is blank, if any field equals test in any case,
		// or if the hardware id differs from this machine's MAC. For example, HardwareId
		// 0a-1b-2c-3d-4e-5f matches a local MAC of 0A-1B-2C-3D-4E-5F, because the comparison
		// ignores case.
		if(LicenseConfig.hardwareId.isEmpty() || 
			LicenseConfig.hardwareId.equalsIgnoreCase("test") ||
			LicenseConfig.licenseName.isEmpty() || 
			LicenseConfig.licenseName.equalsIgnoreCase("test") ||
			LicenseConfig.key.isEmpty() || 
			LicenseConfig.key.equalsIgnoreCase("test") ||
			!LicenseConfig.hardwareId.toLowerCase().equalsIgnoreCase(getHardwareAddress2().toLowerCase()))
		{
			restricted = true;
		}
		else
		{
			restricted = false;
		}
		
		if(LicenseConfig.key.equalsIgnoreCase("test"))
		{
			restricted = true;
		}
		
		// Runs only after restricted is settled.
		applyRestrictions();
	}
	
	private static void applyRestrictions()
	{
		// When unrestricted, nothing is changed, so the server keeps its configured limits.
		if(restricted)
		{
			Config.MAXIMUM_ONLINE_USERS = 10;
			Config.GEODATA = false;
		}
	}
	
	private static String getHardwareAddress2()
	{
	    StringBuilder sb = new StringBuilder();
		try
		{
			// A null interface or MAC throws inside the try. That case, and any failed lookup,
			// returns a fixed fallback string from the catch.
			NetworkInterface network = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
			byte[] mac = network.getHardwareAddress();
			
	        for (int i = 0; i < mac.length; i++) 
	        {
	            // Formats each byte as two uppercase hex digits joined by dashes, with none after
	            // the last byte; bytes 0x0A, 0x1B become 0A-1B.
	            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
	        }
		}
		catch (Exception e)
		{
			final String error = "02-00-00-00-00-00";
			return error;
		}
		
		return sb.toString();
	}
	
	public static final void logInfo(String message)
	{
		log(message, Level.INFO);
	}
	
	public static final void log(String s, Level level)
	{		
		s = "Autofarm: " + s;
		
		// Matches on the level's name, so only INFO, WARNING and SEVERE are written; any other
		// level is dropped.
		switch(String.valueOf(level))
		{
			case "INFO":
				Log.info(s);
			break;
			case "WARNING":
				Log.warning(s);
			break;
			case "SEVERE":
				Log.error(s);
			break;
		}
	}
}
