/*
 * Holds a player's farm point, current target and the two behaviors, and passes messages, packets,
 * player variables, skill lookups and class queries straight through to the wrapped player. The
 * setting getters read a per-class variable through getSetting and parse it, with a fixed default
 * when the variable is missing. Both behaviors hold this same object, so the target that
 * TargetingBehavior writes in a tick is the one CombatBehavior reads right after it.
 */
package gr.sr.autoFarm;

import gr.sr.autoFarm.behaviors.AutofarmBehavior;
import gr.sr.autoFarm.behaviors.CombatBehavior;
import gr.sr.autoFarm.behaviors.TargetingBehavior;
import gr.sr.autoFarm.enums.SettingKey;

import java.util.List;

import l2r.gameserver.model.Location;
import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.base.PlayerClass;
import l2r.gameserver.model.skills.L2Skill;
import l2r.gameserver.network.serverpackets.L2GameServerPacket;

/**
 * One player's farming data, created once by the player's getFarmerData(). Settings are player variables under
 * the SettingKey with its '?' replaced by the class name, so each class has its own.
 */
public class AutoFarmerData
{
	private final L2PcInstance player;
	/**
	 * Runs during field initialization, before the constructor assigns player, so the behaviors
	 * get this object but must not call its player methods from their own constructors. List.of
	 * makes the list unmodifiable.
	 */
	private final List<AutofarmBehavior> behaviors = List.of(new TargetingBehavior(this), new CombatBehavior(this));
	/**
	 * Null until something calls setFarmPoint. It is volatile, so a value written by one thread is
	 * seen by the others.
	 */
	private volatile Location farmPoint;
	/**
	 * Written by TargetingBehavior and read by CombatBehavior. Null means no target, and combat
	 * then does nothing that tick.
	 */
	public volatile L2Character _target;
	
	public AutoFarmerData(L2PcInstance player)
	{
		this.player = player;
	}
	
	public L2PcInstance getActingPlayer()
	{
		return player;
	}
	
	public int getObjectId()
	{
		return player.getObjectId();
	}
	
	public void sendMessage(String text)
	{
		player.sendMessage(text);
	}
	
	public void sendMessageS(String text, int seconds)
	{
		player.sendMessageS(text, seconds);
	}
	
	public void sendPacket(L2GameServerPacket packet)
	{
		player.sendPacket(packet);
	}
	
	public String getVar(String name, String defaultValue)
	{
		return player.getVar(name, defaultValue);
	}
	
	public void setVar(String name, String value)
	{
		player.setVar(name, value);
	}
	
	public L2Skill getKnownSkill(int skillId)
	{
		return player.getKnownSkill(skillId);
	}
	
	public PlayerClass getClassId()
	{
		return player.getClassId();
	}
	
	public int getActiveClass()
	{
		return player.getActiveClass();
	}
	
	public Location getFarmPoint()
	{
		return farmPoint;
	}
	
	public void setFarmPoint(Location farmPoint)
	{
		this.farmPoint = farmPoint;
	}
	
	public boolean hasBarrierAnimations()
	{
		// parseBoolean gives false for any stored text other than "true" (in any case). A missing
		// variable means true.
		return Boolean.parseBoolean(getSetting(SettingKey.hasbarrier, "true"));
	}
	
	public int getTargetingRadius()
	{
		// A stored value that is not a whole number makes parseInt throw NumberFormatException.
		return Integer.parseInt(getSetting(SettingKey.targetingRadius, "1000"));
	}
	
	public int getLowLifePercentageThreshold()
	{
		// A percentage of max HP. With 30 and a max HP of 1000, CombatBehavior counts 300 HP or
		// less as low life.
		return Integer.parseInt(getSetting(SettingKey.lowLifePercentageThreshold, "30"));
	}
	
	/**
	 * Targeting, then combat; AutofarmTask runs them in this order each tick.
	 */
	public List<AutofarmBehavior> getBehaviors()
	{
		return behaviors;
	}
	
	private String getSetting(SettingKey key, String defaultValue)
	{
		// replaceFirst takes a regex, so the '?' is escaped, and only the first one is replaced.
		// The class name is used as the replacement text, where '$' or '\' would be read
		// specially. For example, the key "kite?" becomes "kite" followed by the class name.
		return getVar(key.getKey().replaceFirst("\\?", AutofarmSkills.getClassName(this)), defaultValue);
	}
}
