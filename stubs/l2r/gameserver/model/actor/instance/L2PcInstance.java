package l2r.gameserver.model.actor.instance;

import gr.sr.autoFarm.AutoFarmerData;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import l2r.gameserver.enums.QuickVarType;
import l2r.gameserver.enums.ZoneIdType;
import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.base.PlayerClass;
import l2r.gameserver.model.skills.L2Skill;
import l2r.gameserver.network.L2GameClient;
import l2r.gameserver.network.serverpackets.L2GameServerPacket;

/**
 * Stand-in for the game server's player. Its state is kept in fields; the messages and packets it is sent, and the
 * casts and attacks it makes, are recorded and printed, so that a run shows what the player would see.
 */
public class L2PcInstance extends L2Character
{
	private final int objectId;
	private final String accountName;
	private final L2GameClient client;
	private AutoFarmerData farmerData;
	private final Map<String, Long> quickVars = new ConcurrentHashMap<>();
	private final Map<String, String> vars = new ConcurrentHashMap<>();
	private final Map<Integer, L2Skill> skills = new ConcurrentHashMap<>();
	public final Set<Integer> disabledSkills = ConcurrentHashMap.newKeySet();
	public final Set<ZoneIdType> zones = ConcurrentHashMap.newKeySet();
	public final List<String> messages = new CopyOnWriteArrayList<>();
	public final List<L2GameServerPacket> packets = new CopyOnWriteArrayList<>();
	public final List<String> actions = new CopyOnWriteArrayList<>();
	public volatile int classId;
	public volatile int pvpFlag;
	public volatile boolean observerMode;
	public volatile boolean inOlympiad;
	public volatile boolean olympiadMode;
	public volatile boolean cursedWeaponEquipped;
	
	public L2PcInstance(int objectId, String name, String accountName, String address)
	{
		super(name, 0, 0, 0, 1000);
		this.objectId = objectId;
		this.accountName = accountName;
		this.client = new L2GameClient(address);
	}
	
	public int getObjectId()
	{
		return objectId;
	}
	
	public String getAccountName()
	{
		return accountName;
	}
	
	public L2GameClient getClient()
	{
		return client;
	}
	
	public synchronized AutoFarmerData getFarmerData()
	{
		if (farmerData == null)
		{
			farmerData = new AutoFarmerData(this);
		}
		return farmerData;
	}
	
	/**
	 * The purchase check: true only while the AUTO_FARMER quick variable holds an end date later than now.
	 */
	public boolean hasAutofarmService()
	{
		return quickVars.getOrDefault(QuickVarType.AUTO_FARMER.getCommand(), 0L) > System.currentTimeMillis();
	}
	
	public void setQuickVar(String name, long value)
	{
		quickVars.put(name, value);
	}
	
	public String getVar(String name, String defaultValue)
	{
		return vars.getOrDefault(name, defaultValue);
	}
	
	public void setVar(String name, String value)
	{
		vars.put(name, value);
	}
	
	public void addSkill(L2Skill skill)
	{
		skills.put(skill.getId(), skill);
	}
	
	public L2Skill getKnownSkill(int skillId)
	{
		return skills.get(skillId);
	}
	
	public Collection<L2Skill> getAllSkills()
	{
		return skills.values();
	}
	
	public boolean isSkillDisabled(L2Skill skill)
	{
		return disabledSkills.contains(skill.getId());
	}
	
	public PlayerClass getClassId()
	{
		return PlayerClass.values()[classId];
	}
	
	public int getActiveClass()
	{
		return classId;
	}
	
	public boolean isInsideZone(ZoneIdType zone)
	{
		return zones.contains(zone);
	}
	
	public boolean inObserverMode()
	{
		return observerMode;
	}
	
	public boolean isInOlympiad()
	{
		return inOlympiad;
	}
	
	public boolean isInOlympiadMode()
	{
		return olympiadMode;
	}
	
	public int getPvpFlag()
	{
		return pvpFlag;
	}
	
	public boolean isCursedWeaponEquipped()
	{
		return cursedWeaponEquipped;
	}
	
	/**
	 * Only records the choice: no target is stored, unlike the game server's player, which keeps
	 * the target for later reads.
	 */
	public void setTarget(L2Character target)
	{
		record(actions, "targets " + ((target == null) ? "nothing" : target.getName()));
	}
	
	/**
	 * Only records the cast. It takes no HP from the target and starts no reuse, unlike a real
	 * cast. A skill is disabled only when its id is added to disabledSkills by hand, as GameServer
	 * does.
	 */
	public void doCast(L2Skill skill, L2Character target)
	{
		record(actions, "casts " + skill.getName() + " level " + skill.getLevel() + " at " + target.getName());
	}
	
	public void doAttack(L2Character target)
	{
		record(actions, "attacks " + target.getName());
	}
	
	public void sendMessage(String text)
	{
		record(messages, text);
	}
	
	public void sendMessageS(String text, int seconds)
	{
		record(messages, text);
	}
	
	public void sendPacket(L2GameServerPacket packet)
	{
		packets.add(packet);
		System.out.println(getName() + " <- " + packet);
	}
	
	private void record(List<String> list, String text)
	{
		list.add(text);
		System.out.println(getName() + ": " + text);
	}
}
