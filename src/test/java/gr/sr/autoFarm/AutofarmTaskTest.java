/*
 * Calls AutofarmTask.tick() directly on a premium player once farming has started. It checks the
 * target through farmer._target and what the player did through the last entry of the player's
 * actions.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import gr.sr.autoFarm.enums.AutofarmSpellType;

import org.junit.jupiter.api.Test;

import l2r.gameserver.enums.ZoneIdType;
import l2r.gameserver.model.actor.instance.L2MonsterInstance;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.skills.L2Skill;

class AutofarmTaskTest extends FarmTest
{
	private final L2PcInstance player = premiumPlayer("home");
	private final AutoFarmerData farmer = player.getFarmerData();
	private final AutofarmTask task = new AutofarmTask(farmer);
	
	private String lastAction()
	{
		return player.actions.get(player.actions.size() - 1);
	}
	
	@Test
	void targetsNearestLivingMonsterInsideFarmArea()
	{
		// At x 1500 this monster is past the default radius of 1000 around the farm point, so the
		// first tick finds no target.
		newMonster("Outside", 1500, 0);
		AutofarmController.INSTANCE.startFarming(farmer);
		task.tick();
		assertNull(farmer._target);
		
		final L2MonsterInstance near = newMonster("Near", 400, 0);
		// At 200 away, this monster beats the one at 400.
		final L2MonsterInstance nearest = newMonster("Nearest", 0, 200);
		task.tick();
		assertSame(nearest, farmer._target);
		
		// A dead target fails isInFarmArea, so the next tick moves to the living monster at 400.
		nearest.setCurrentHp(0);
		task.tick();
		assertSame(near, farmer._target);
	}
	
	@Test
	void castsStoredReadySkillElseAttacks()
	{
		final L2Skill strike = new L2Skill(1177, 1, "Wind Strike");
		player.addSkill(strike);
		AutofarmSkills.addSkill(farmer, strike, AutofarmSpellType.ATTACK);
		newMonster("Goblin", 100, 0);
		AutofarmController.INSTANCE.startFarming(farmer);
		task.tick();
		assertEquals("casts Wind Strike level 1 at Goblin", lastAction());
		
		// The only stored skill is now on reuse, so combat falls back to a plain attack.
		player.disabledSkills.add(strike.getId());
		task.tick();
		assertEquals("attacks Goblin", lastAction());
	}
	
	@Test
	void lowLifeSkillsOnlyAtOrUnderThreshold()
	{
		final L2Skill strike = new L2Skill(1177, 1, "Wind Strike");
		final L2Skill drain = new L2Skill(1090, 1, "Life Drain");
		player.addSkill(strike);
		player.addSkill(drain);
		AutofarmSkills.addSkill(farmer, strike, AutofarmSpellType.ATTACK);
		AutofarmSkills.addSkill(farmer, drain, AutofarmSpellType.LOWLIFE);
		newMonster("Goblin", 100, 0);
		AutofarmController.INSTANCE.startFarming(farmer);
		
		// The default threshold is 30. With a max HP of 1000, 300 HP gives 30000 <= 30000, so it
		// counts as low life and LOWLIFE is tried before ATTACK. 301 HP gives 30100, which does
		// not.
		player.setCurrentHp(301);
		task.tick();
		assertEquals("casts Wind Strike level 1 at Goblin", lastAction());
		
		player.setCurrentHp(300);
		task.tick();
		assertEquals("casts Life Drain level 1 at Goblin", lastAction());
	}
	
	@Test
	void peaceZoneEndsFarming()
	{
		AutofarmController.INSTANCE.startFarming(farmer);
		// Entering a peace zone ends farming at the targeting step.
		player.zones.add(ZoneIdType.PEACE);
		task.tick();
		assertFalse(AutofarmController.INSTANCE.isFarming(farmer));
	}
}
