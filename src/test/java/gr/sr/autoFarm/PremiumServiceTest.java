/*
 * Checks premium storage against the database. It reads the end date straight from
 * characters_autofarm, and it checks what a new player object with the same id, name and account
 * loads back.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.sr.autoFarm.enums.DurationUnit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Map;

import org.junit.jupiter.api.Test;

import l2r.L2DatabaseFactory;
import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Runs against the MariaDB that .ci/run starts.
 */
class PremiumServiceTest extends FarmTest
{
	private final AutofarmController controller = AutofarmController.INSTANCE;
	
	/**
	 * Fails the test if the account has no row.
	 */
	private static long storedEndDate(String account) throws SQLException
	{
		try (Connection con = L2DatabaseFactory.getInstance().getConnection();
			PreparedStatement st = con.prepareStatement("SELECT enddate FROM characters_autofarm WHERE account_name=?"))
		{
			st.setString(1, account);
			try (ResultSet rset = st.executeQuery())
			{
				assertTrue(rset.next());
				return rset.getLong(1);
			}
		}
	}
	
	private boolean restoredForNewPlayer(L2PcInstance player)
	{
		// A new object with the same identity, so only stored data can give it the service.
		final L2PcInstance again = new L2PcInstance(player.getObjectId(), player.getName(), player.getAccountName(), "home");
		controller.loadPremiumData(again.getFarmerData(), again.getAccountName());
		return again.hasAutofarmService();
	}
	
	@Test
	void addPremiumTimeCountsFromNowInItsUnit() throws SQLException
	{
		final L2PcInstance player = newPlayer("home");
		// Each unit counts two of itself from now and overwrites the previous end date rather than
		// adding to it. The expected value is taken just before the call, hence the 5000 ms
		// tolerance.
		for (Map.Entry<DurationUnit, Integer> unit : Map.of(DurationUnit.DAYS, Calendar.DATE, DurationUnit.WEEKS, Calendar.WEEK_OF_YEAR, DurationUnit.MONTHS, Calendar.MONTH).entrySet())
		{
			final Calendar expected = Calendar.getInstance();
			expected.add(unit.getValue(), 2);
			assertTrue(controller.addPremiumTime(2, player, unit.getKey()));
			assertEquals(expected.getTimeInMillis(), storedEndDate(player.getAccountName()), 5000, unit.getKey().name());
			assertTrue(player.hasAutofarmService());
			assertTrue(restoredForNewPlayer(player));
		}
	}
	
	@Test
	void resetOrPastEndDateRestoresNothing() throws SQLException
	{
		final L2PcInstance player = premiumPlayer("home");
		// Resetting stores 0 as the end date, and nothing is restored after that.
		controller.resetPremiumData(player.getAccountName());
		assertEquals(0, storedEndDate(player.getAccountName()));
		assertFalse(restoredForNewPlayer(player));
		
		try (Connection con = L2DatabaseFactory.getInstance().getConnection();
			PreparedStatement st = con.prepareStatement("UPDATE characters_autofarm SET premium_service=1, enddate=? WHERE account_name=?"))
		{
			// The premium flag is set but the end date is one second in the past, which is still
			// not enough to restore the service.
			st.setLong(1, System.currentTimeMillis() - 1000);
			st.setString(2, player.getAccountName());
			st.execute();
		}
		assertFalse(restoredForNewPlayer(player));
	}
	
	@Test
	void unreachableDatabaseGrantsNothing()
	{
		// No database listens on port 1, so adding time must return false and grant nothing
		// instead of throwing. The finally block restores the default URL for later tests.
		System.setProperty("db.url", "jdbc:mariadb://localhost:1/autofarm");
		try
		{
			final L2PcInstance player = newPlayer("home");
			assertFalse(controller.addPremiumTime(1, player, DurationUnit.DAYS));
			assertFalse(player.hasAutofarmService());
		}
		finally
		{
			System.clearProperty("db.url");
		}
	}
}
