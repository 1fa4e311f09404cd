/*
 * Unlike a game server's main, which boots the whole server, this one only starts the autofarm
 * engine, scripts one player and three monsters, kills the goblin and puts skill 1177 on reuse
 * after 2.5 seconds, then logs out.
 */
package l2r.gameserver;

import com.l2cl.gameserver.model.object.ObjectsStorage;

import gr.sr.autoFarm.AutoFarmerData;
import gr.sr.autoFarm.AutofarmController;
import gr.sr.autoFarm.AutofarmSkills;
import gr.sr.autoFarm.core.AutofarmEngine;
import gr.sr.autoFarm.enums.AutofarmSpellType;
import gr.sr.autoFarm.enums.DurationUnit;

import l2r.gameserver.model.actor.instance.L2MonsterInstance;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.skills.L2Skill;

/**
 * Example that plays the game server's part, which is not here: boot, one player's actions, logout.
 */
public class GameServer
{
	public static void main(String[] args) throws InterruptedException
	{
		AutofarmEngine.start();
		
		final L2PcInstance player = new L2PcInstance(1, "Farmer", "example", "home");
		player.classId = 90;
		player.addSkill(new L2Skill(1177, 1, "Wind Strike"));
		ObjectsStorage.add(player);
		final AutoFarmerData farmer = player.getFarmerData();
		AutofarmController.INSTANCE.resetPremiumData(player.getAccountName());
		AutofarmController.INSTANCE.loadPremiumData(farmer, player.getAccountName());
		AutofarmController.INSTANCE.startFarming(farmer);
		
		AutofarmController.INSTANCE.addPremiumTime(30, player, DurationUnit.DAYS);
		AutofarmSkills.resetCounts(farmer);
		AutofarmSkills.addSkill(farmer, player.getKnownSkill(1177), AutofarmSpellType.ATTACK);
		final L2MonsterInstance goblin = new L2MonsterInstance("Goblin", 300, 0, 0, 500);
		ObjectsStorage.add(goblin);
		ObjectsStorage.add(new L2MonsterInstance("Wolf", 0, 600, 0, 500));
		ObjectsStorage.add(new L2MonsterInstance("Far Orc", 5000, 0, 0, 500));
		AutofarmController.INSTANCE.toggleFarming(farmer);
		
		Thread.sleep(2500);
		goblin.setCurrentHp(0);
		System.out.println("Goblin dies");
		player.disabledSkills.add(1177);
		System.out.println("Wind Strike is on reuse");
		Thread.sleep(1000);
		
		AutofarmController.INSTANCE.onLogout(farmer);
		ObjectsStorage.remove(player);
	}
}
