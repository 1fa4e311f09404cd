/*
 * Keeps one AutofarmTask per farming player, keyed by object id, and a fixed-rate job that ticks
 * every registered task once per second. startFarming checks the service, a per-account limit and
 * the player's situation, anchors the farm point at the player's position, draws the area and
 * registers the task. stopFarming unregisters the task and clears the drawing, and logout or death
 * route to it. The premium service is an account-level end time in characters_autofarm, mirrored
 * in memory as the AUTO_FARMER quick variable by loadPremiumData and addPremiumTime.
 */
package gr.sr.autoFarm;

import com.l2cl.gameserver.model.object.ObjectsStorage;

import gr.sr.autoFarm.enums.DurationUnit;
import gr.sr.interf.SunriseEvents;
import gr.sr.utils.Tools;

import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import l2r.L2DatabaseFactory;
import l2r.gameserver.ThreadPoolManager;
import l2r.gameserver.enums.QuickVarType;
import l2r.gameserver.enums.ZoneIdType;
import l2r.gameserver.model.Location;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.entity.olympiad.OlympiadManager;
import l2r.gameserver.network.serverpackets.ExServerPrimitive;
import l2r.log.filter.Log;

public enum AutofarmController
{
	INSTANCE;
	
	private static final String SELECT_PREMIUM_QUERY = "SELECT premium_service,enddate FROM characters_autofarm WHERE account_name=?";
	private static final String INSERT_PREMIUM_QUERY = "INSERT INTO characters_autofarm (account_name,premium_service,enddate) values(?,?,?) ON DUPLICATE KEY UPDATE premium_service = ?, enddate = ?";
	
	/**
	 * Must stay above updateTask: instance fields initialize in text order, and this boxed value
	 * would still be null when the schedule below unboxes it.
	 */
	private final Long updateIntervalMs = 1000L;
	private final ConcurrentHashMap<Integer, AutofarmTask> farmers = new ConcurrentHashMap<>();
	/**
	 * The schedule starts when INSTANCE is constructed, on first use of the enum, with a one
	 * second delay and a one second period.
	 */
	private final ScheduledFuture<?> updateTask = ThreadPoolManager.getInstance().scheduleGeneralAtFixedRate(createUpdateTask(), updateIntervalMs, updateIntervalMs);
	
	public static AutofarmController[] all()
	{
		return AutofarmController.values().clone();
	}
	
	public static AutofarmController byName(String name)
	{
		return Enum.valueOf(AutofarmController.class, name);
	}
	
	private Runnable createUpdateTask()
	{
		// ConcurrentHashMap.forEach tolerates start and stop calls made during the pass; a task
		// removed mid-pass does nothing, because tick checks isFarming first.
		return () -> farmers.forEach((farmerId, farmer) ->
		{
			farmer.tick();
		});
	}
	
	public void startFarming(AutoFarmerData farmer)
	{
		if (!farmer.getActingPlayer().hasAutofarmService())
		{
			farmer.sendMessage("You do not own auto farm benefits");
			farmer.sendMessageS("You do not own auto farm benefits", 3);
			return;
		}
		// Stopping first re-anchors an active farmer at its current spot and keeps its old task
		// out of the dual-box count below; if a later check fails, the player is left stopped.
		if (this.isFarming(farmer))
		{
			this.stopFarming(farmer);
		}
		
		final int farmersPerAccount = AutofarmConfig.concurrentFarmersPerAccount;
		// A limit of zero or less disables the per-account check.
		if (farmersPerAccount > 0)
		{
			int currentFarmingDualBoxes = 0;
			
			// Counts online, attached players that Tools.isDualBox pairs with this one and that
			// are farming; with a limit of 2 and two such boxes farming, 2 >= 2 and the request is
			// refused.
			for (final L2PcInstance player : ObjectsStorage.getAllPlayers())
			{
				if ((player.getClient() != null) && !player.getClient().isDetached())
				{
					if (Tools.isDualBox(farmer.getActingPlayer(), player))
					{
						if (AutofarmController.INSTANCE.isFarming(player.getFarmerData()))
						{
							currentFarmingDualBoxes++;
						}
					}
				}
			}
			
			if (currentFarmingDualBoxes >= farmersPerAccount)
			{
				farmer.sendMessage("Conccurent farmers per account is " + farmersPerAccount + ".");
				return;
			}
		}
		
		if (SunriseEvents.isInEvent(farmer.getActingPlayer()) || SunriseEvents.isRegistered(farmer.getActingPlayer()) || farmer.getActingPlayer().inObserverMode() || farmer.getActingPlayer().isInOlympiad() || farmer.getActingPlayer().isInOlympiadMode() || OlympiadManager.getInstance().isRegistered(farmer.getActingPlayer()))
		{
			farmer.sendMessage("Auto farm cannot be activated while participating in any king of event.");
			return;
		}
		
		if (!AutofarmConfig.allowWithPvpFlag && (farmer.getActingPlayer().getPvpFlag() != 0))
		{
			farmer.sendMessage("Auto farm cannot be activated while you have pvp flag");
			return;
		}
		
		if (farmer.getActingPlayer().isCursedWeaponEquipped())
		{
			farmer.sendMessage("Auto farm cannot be activated while holding a cursed weapon");
			return;
		}
		
		// Must come before drawFarmArea, which reads the farm point and draws nothing while it is
		// null.
		farmer.setFarmPoint(farmer.getActingPlayer().getLocation().clone());
		this.drawFarmArea(farmer);
		// Registering is the last step, so a refused request never leaves a task behind.
		this.farmers.put(farmer.getObjectId(), new AutofarmTask(farmer));
		farmer.sendMessage("Autofarming activated");
	}
	
	public void stopFarming(AutoFarmerData farmer)
	{
		if (!this.isFarming(farmer))
		{
			return;
		}
		
		// Removing first also halts the current tick, since AutofarmTask checks isFarming before
		// each behavior.
		this.farmers.remove(farmer.getObjectId());
		
		this.clearFarmArea(farmer);
		farmer._target = null;
		farmer.sendMessage("Autofarming deactivated");
	}
	
	public void toggleFarming(AutoFarmerData farmer)
	{
		if (this.isFarming(farmer))
		{
			this.stopFarming(farmer);
		}
		else
		{
			this.startFarming(farmer);
		}
	}
	
	public Boolean isFarming(AutoFarmerData farmer)
	{
		return this.farmers.containsKey(farmer.getObjectId());
	}
	
	public void onLogout(AutoFarmerData farmer)
	{
		this.stopFarming(farmer);
	}
	
	public void onDeath(AutoFarmerData farmer)
	{
		this.stopFarming(farmer);
	}
	
	public boolean isInPeaceZone(AutoFarmerData farmer)
	{
		return farmer.getActingPlayer().isInsideZone(ZoneIdType.PEACE);
	}
	
	/**
	 * Draws seven stacked red rings of 40 segments at the targeting radius around the farm point,
	 * only when the farmer has barrier animations enabled.
	 */
	public void drawFarmArea(AutoFarmerData farmer)
	{
		if (!farmer.hasBarrierAnimations())
		{
			return;
		}
		
		final Location farmPoint = farmer.getFarmPoint();
		if (farmPoint == null)
		{
			return;
		}
		
		final int radius = farmer.getTargetingRadius();
		final List<Location> points = this.buildCircle(farmPoint.getX(), farmPoint.getY(), radius, 0);
		
		// Repeated halving places the rings between 200 below and 300 above the farm point; with z
		// = 0 the heights are -138, -75, -13, 50, 113, 175 and 238 (integer division truncates
		// toward zero), about 62 apart, and -200 and 300 get no ring.
		final int zOffset = farmPoint.getZ() - 200;
		final int zOffsetUp = farmPoint.getZ() + 300;
		
		final int zOffsetMiddle = zOffset + ((zOffsetUp - zOffset) / 2);
		final int zOffsetMiddleForStart = zOffset + ((zOffsetMiddle - zOffset) / 2);
		final int zOffsetUpMiddleforEnd = zOffsetUp + ((zOffsetMiddle - zOffsetUp) / 2);
		
		final int zOffsetMiddleForStartForLowestLine = zOffset + ((zOffsetMiddleForStart - zOffset) / 2);
		final int zOffsetMiddleForStart2 = zOffsetMiddleForStart + ((zOffsetMiddle - zOffsetMiddleForStart) / 2);
		final int zOffsetUpMiddleforEndForHighestLine = zOffsetUp + ((zOffsetUpMiddleforEnd - zOffsetUp) / 2);
		final int zOffsetUpMiddleforEnd2 = zOffsetUpMiddleforEnd + ((zOffsetMiddle - zOffsetUpMiddleforEnd) / 2);
		
		final ExServerPrimitive packet = new ExServerPrimitive("AbstraMode", farmPoint.getX(), farmPoint.getY(), 0);
		
		// Joins each point to the one before it; the closing segment from the last point back to
		// the first is added after the loop.
		for (int i = 1; i < points.size(); i++)
		{
			final Location from = points.get(i - 1);
			final Location to = points.get(i);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetMiddle, to.getX(), to.getY(), zOffsetMiddle);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetMiddleForStart, to.getX(), to.getY(), zOffsetMiddleForStart);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetUpMiddleforEnd, to.getX(), to.getY(), zOffsetUpMiddleforEnd);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetMiddleForStartForLowestLine, to.getX(), to.getY(), zOffsetMiddleForStartForLowestLine);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetMiddleForStart2, to.getX(), to.getY(), zOffsetMiddleForStart2);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetUpMiddleforEndForHighestLine, to.getX(), to.getY(), zOffsetUpMiddleforEndForHighestLine);
			packet.addLine("", Color.RED, false, from.getX(), from.getY(), zOffsetUpMiddleforEnd2, to.getX(), to.getY(), zOffsetUpMiddleforEnd2);
		}
		
		final Location last = points.get(points.size() - 1);
		final Location first = points.get(0);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetMiddle, first.getX(), first.getY(), zOffsetMiddle);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetMiddleForStart, first.getX(), first.getY(), zOffsetMiddleForStart);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetUpMiddleforEnd, first.getX(), first.getY(), zOffsetUpMiddleforEnd);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetMiddleForStartForLowestLine, first.getX(), first.getY(), zOffsetMiddleForStartForLowestLine);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetMiddleForStart2, first.getX(), first.getY(), zOffsetMiddleForStart2);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetUpMiddleforEndForHighestLine, first.getX(), first.getY(), zOffsetUpMiddleforEndForHighestLine);
		packet.addLine("", Color.RED, false, last.getX(), last.getY(), zOffsetUpMiddleforEnd2, first.getX(), first.getY(), zOffsetUpMiddleforEnd2);
		
		farmer.sendPacket(packet);
	}
	
	/**
	 * Sends a primitive with the same name and origin as drawFarmArea holding only a black point
	 * and a zero-length line at 0,0,0; unlike drawing, this is sent whatever the barrier-animation
	 * setting.
	 */
	public void clearFarmArea(AutoFarmerData farmer)
	{
		final Location farmPoint = farmer.getFarmPoint();
		if (farmPoint == null)
		{
			return;
		}
		
		final ExServerPrimitive packet = new ExServerPrimitive("AbstraMode", farmPoint.getX(), farmPoint.getY(), 0);
		
		packet.addPoint(Color.BLACK, 0, 0, 0);
		packet.addLine("", Color.BLACK, false, 0, 0, 0, 0, 0, 0);
		
		farmer.sendPacket(packet);
	}
	
	/**
	 * Returns 40 points 2π/40 (9 degrees) apart, starting at angle 0, with offsets truncated to
	 * int; for radius 1000, i = 0 gives (x + 1000, y) and i = 10 gives (x, y + 1000). drawFarmArea
	 * passes z = 0 and supplies its own heights.
	 */
	private List<Location> buildCircle(int x, int y, int radius, int z)
	{
		final List<Location> pointList = new ArrayList<>();
		final int numberOfPoints = 40;
		final double increment = (2.0 * Math.PI) / numberOfPoints;
		
		for (int i = 0; i < numberOfPoints; i++)
		{
			int pX = (int) (Math.cos(increment * i) * radius);
			int pY = (int) (Math.sin(increment * i) * radius);
			pointList.add(new Location(x + pX, y + pY, z));
		}
		
		return pointList;
	}
	
	public void loadPremiumData(AutoFarmerData farmer, String accountName)
	{
		try (Connection con = L2DatabaseFactory.getInstance().getConnection();
			PreparedStatement st = con.prepareStatement(SELECT_PREMIUM_QUERY))
		{
			st.setString(1, accountName);
			try (ResultSet rset = st.executeQuery())
			{
				while (rset.next())
				{
					final long enddate = rset.getLong("enddate");
					// An expired or zero end date sets nothing and leaves any existing quick
					// variable as it was; if several rows match, the last unexpired one wins.
					// Errors are logged, not thrown.
					if (enddate > System.currentTimeMillis())
					{
						farmer.getActingPlayer().setQuickVar(QuickVarType.AUTO_FARMER.getCommand(), enddate);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.error(AutofarmController.class.getSimpleName() + ": Could not restore data for:" + accountName + "." + e);
		}
	}
	
	public boolean addPremiumTime(int time, L2PcInstance player, DurationUnit unit)
	{
		// The end date is now plus time units, with Calendar handling month lengths; it replaces
		// any stored end date rather than extending it, and an unhandled unit leaves it at the
		// current moment.
		final Calendar increase = Calendar.getInstance();
		increase.setTimeInMillis(System.currentTimeMillis());
		switch (unit)
		{
			// @formatter:off
			case DAYS: increase.add(Calendar.DATE, time); break;
			case WEEKS: increase.add(Calendar.WEEK_OF_YEAR, time); break;
			case MONTHS: increase.add(Calendar.MONTH, time); break;
			default: break;
			// @formatter:on
		}
		
		try (Connection connection = L2DatabaseFactory.getInstance().getConnection();
			PreparedStatement statement = connection.prepareStatement(INSERT_PREMIUM_QUERY))
		{
			statement.setString(1, player.getAccountName());
			statement.setInt(2, 1);
			statement.setLong(3, increase.getTimeInMillis());
			// ON DUPLICATE KEY
			statement.setInt(4, 1);
			statement.setLong(5, increase.getTimeInMillis());
			statement.execute();
		}
		catch (SQLException e)
		{
			Log.error(AutofarmController.class.getSimpleName() + ": Could not increase data." + e);
			return false;
		}
		
		// Set only after the row is written; on an SQLException the method returns false and the
		// quick variable is unchanged.
		player.setQuickVar(QuickVarType.AUTO_FARMER.getCommand(), increase.getTimeInMillis());
		
		return true;
	}
	
	/**
	 * Upserts service 0 and end date 0 for the account; loadPremiumData then sets nothing, since 0
	 * is never in the future, but an online player's quick variable is not touched here.
	 */
	public void resetPremiumData(String accountName)
	{
		try (Connection connection = L2DatabaseFactory.getInstance().getConnection();
			PreparedStatement statement = connection.prepareStatement(INSERT_PREMIUM_QUERY))
		{
			statement.setString(1, accountName);
			statement.setInt(2, 0);
			statement.setLong(3, 0L);
			// ON DUPLICATE KEY
			statement.setInt(4, 0);
			statement.setLong(5, 0L);
			statement.execute();
		}
		catch (SQLException e)
		{
			Log.error(AutofarmController.class.getSimpleName() + ": Could not clean data." + e);
		}
	}
}
