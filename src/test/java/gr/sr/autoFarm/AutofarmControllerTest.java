/*
 * Tests the controller's refusal rules for starting, the area it draws on start, and the ways
 * farming stops. The controller is a single shared instance and the config values are static, so
 * each test depends on FarmTest reloading the config and logging every spawned player out
 * afterwards.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.sr.autoFarm.enums.SettingKey;
import gr.sr.interf.SunriseEvents;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.network.serverpackets.ExServerPrimitive;

class AutofarmControllerTest extends FarmTest
{
	private final AutofarmController controller = AutofarmController.INSTANCE;
	
	@Test
	void startRefusedWithoutService()
	{
		final L2PcInstance player = newPlayer("home");
		controller.startFarming(player.getFarmerData());
		assertFalse(controller.isFarming(player.getFarmerData()));
		// One start call from a player without the service produces the refusal message twice.
		assertEquals(List.of("You do not own auto farm benefits", "You do not own auto farm benefits"), player.messages);
	}
	
	@Test
	void startRefusalRules()
	{
		// These are two accounts with the same address "shared". With one farmer allowed, dualBox
		// farming is enough to refuse player.
		final L2PcInstance player = premiumPlayer("shared");
		final L2PcInstance dualBox = premiumPlayer("shared");
		controller.startFarming(dualBox.getFarmerData());
		assertRefused(player, "Conccurent farmers per account is 1.");
		
		// Zero lifts that limit here, so the next refusal conditions can be reached one at a time.
		AutofarmConfig.concurrentFarmersPerAccount = 0;
		SunriseEvents.PARTICIPANTS.add(player);
		assertRefused(player, "Auto farm cannot be activated while participating in any king of event.");
		SunriseEvents.PARTICIPANTS.remove(player);
		
		player.pvpFlag = 1;
		assertRefused(player, "Auto farm cannot be activated while you have pvp flag");
		// With the flag still set, this setting lets the flagged player through the later checks.
		AutofarmConfig.allowWithPvpFlag = true;
		
		player.cursedWeaponEquipped = true;
		assertRefused(player, "Auto farm cannot be activated while holding a cursed weapon");
		player.cursedWeaponEquipped = false;
		
		controller.startFarming(player.getFarmerData());
		assertTrue(controller.isFarming(player.getFarmerData()));
	}
	
	/**
	 * Checks only the last message, because earlier attempts leave theirs in the list.
	 */
	private void assertRefused(L2PcInstance player, String message)
	{
		controller.startFarming(player.getFarmerData());
		assertFalse(controller.isFarming(player.getFarmerData()));
		assertEquals(message, player.messages.get(player.messages.size() - 1));
	}
	
	@Test
	void startDrawsAreaAndStopClearsIt()
	{
		final L2PcInstance player = premiumPlayer("home");
		final AutoFarmerData farmer = player.getFarmerData();
		player.setXYZ(100, 200, 1000);
		controller.startFarming(farmer);
		assertTrue(controller.isFarming(farmer));
		// The farm point is taken from the player's position at the moment farming starts.
		assertEquals(100, farmer.getFarmPoint().getX());
		
		final ExServerPrimitive area = (ExServerPrimitive) player.packets.get(0);
		// The area is 280 lines. The third entries of the lines take seven distinct values, 62 or
		// 63 apart, from 862 to 1238 around the player's 1000.
		assertEquals(280, area.lines.size());
		final TreeSet<Integer> rings = new TreeSet<>();
		area.lines.forEach(line -> rings.add(line[2]));
		assertEquals(List.of(862, 925, 987, 1050, 1113, 1175, 1238), List.copyOf(rings));
		
		player.setXYZ(500, 600, 1000);
		// Starting again while already farming is not refused; it moves the farm point to the new
		// position.
		controller.startFarming(farmer);
		assertEquals(500, farmer.getFarmPoint().getX());
		assertEquals(600, farmer.getFarmPoint().getY());
		
		controller.toggleFarming(farmer);
		assertFalse(controller.isFarming(farmer));
		// Toggling off sends one more packet, with a single point and a single line.
		final ExServerPrimitive clear = (ExServerPrimitive) player.packets.get(player.packets.size() - 1);
		assertEquals(1, clear.points.size());
		assertEquals(1, clear.lines.size());
		
		controller.toggleFarming(farmer);
		assertTrue(controller.isFarming(farmer));
		// Logging out also ends farming.
		controller.onLogout(farmer);
		assertFalse(controller.isFarming(farmer));
	}
	
	@Test
	void noDrawingWithBarrierAnimationsOff()
	{
		final L2PcInstance player = premiumPlayer("home");
		final AutoFarmerData farmer = player.getFarmerData();
		// Builds the key the same way getSetting does for a single '?'. With barrier animations
		// off, starting sends no packet at all.
		farmer.setVar(SettingKey.hasbarrier.getKey().replace("?", AutofarmSkills.getClassName(farmer)), "false");
		controller.startFarming(farmer);
		assertTrue(controller.isFarming(farmer));
		assertTrue(player.packets.isEmpty());
	}
}
