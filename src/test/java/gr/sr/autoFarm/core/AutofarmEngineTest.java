/*
 * Checks that AutofarmEngine.start() with no licence file, or with a test licence, reloads the
 * config and cuts the server to 10 online users with geodata off.
 */
package gr.sr.autoFarm.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gr.sr.autoFarm.AutofarmConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import l2r.Config;

class AutofarmEngineTest
{
	private static void assertRestrictedAfterStart()
	{
		// Values that differ from the expected ones, so the assertions prove start() changed them.
		Config.MAXIMUM_ONLINE_USERS = 100;
		Config.GEODATA = true;
		AutofarmConfig.maxSkills = 0;
		AutofarmEngine.start();
		assertEquals(6, AutofarmConfig.maxSkills);
		assertEquals(10, Config.MAXIMUM_ONLINE_USERS);
		assertFalse(Config.GEODATA);
	}
	
	@Test
	void staysRestrictedWithoutLicenceOrWithTestLicence() throws IOException
	{
		final Path license = Path.of(LicenseConfig.LICENSE_PATH);
		// The test needs no licence file to exist beforehand. The file it writes is deleted in the
		// finally block.
		assertFalse(Files.exists(license));
		assertRestrictedAfterStart();
		
		Files.writeString(license, "Key = test\nHardwareId = test\nName = test\n");
		try
		{
			assertRestrictedAfterStart();
		}
		finally
		{
			Files.delete(license);
		}
	}
}
