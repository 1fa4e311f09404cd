/*
 * Before each test, the config is reloaded, which undoes the fields tests overwrite. After each
 * test, every spawned player is logged out of the shared controller and every spawned object
 * leaves storage. Ids come from one counter, so names and accounts never repeat, while callers
 * choose the address to test rules that depend on address.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.l2cl.gameserver.model.object.ObjectsStorage;

import gr.sr.autoFarm.enums.DurationUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.actor.instance.L2MonsterInstance;
import l2r.gameserver.model.actor.instance.L2PcInstance;

/**
 * Puts players and monsters in the stand-in world, each player on its own account and address, and takes them
 * out again after each test. Premium is granted through the module's own addPremiumTime.
 */
abstract class FarmTest
{
	/**
	 * Static, so ids stay unique across all test classes in one run.
	 */
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final List<L2Character> spawned = new ArrayList<>();
	
	@BeforeEach
	void loadConfig()
	{
		AutofarmConfig.reload();
	}
	
	@AfterEach
	void despawn()
	{
		for (L2Character object : spawned)
		{
			if (object instanceof L2PcInstance player)
			{
				// Without this, the singleton controller would still count the player as farming
				// in the next test.
				AutofarmController.INSTANCE.onLogout(player.getFarmerData());
			}
			ObjectsStorage.remove(object);
		}
	}
	
	L2PcInstance newPlayer(String address)
	{
		final int id = NEXT_ID.incrementAndGet();
		final L2PcInstance player = new L2PcInstance(id, "Player" + id, "account" + id, address);
		// 90 is one of the allowed fighter classes in AutofarmSkillsTest.
		player.classId = 90;
		return spawn(player);
	}
	
	L2PcInstance premiumPlayer(String address)
	{
		final L2PcInstance player = newPlayer(address);
		// Fails the test at once when premium cannot be stored, for example when the database is
		// down.
		assertTrue(AutofarmController.INSTANCE.addPremiumTime(1, player, DurationUnit.DAYS));
		return player;
	}
	
	L2MonsterInstance newMonster(String name, int x, int y)
	{
		return spawn(new L2MonsterInstance(name, x, y, 0, 500));
	}
	
	private <T extends L2Character> T spawn(T object)
	{
		ObjectsStorage.add(object);
		spawned.add(object);
		return object;
	}
}
