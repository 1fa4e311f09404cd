/*
 * Manages per-class lists of skills the farmer may use in four categories, stored as player
 * variables. Each list is a ';'-joined string of skill ids under the category's variable name plus
 * the class name from ClassNamesHolder, with a separate counter variable per category, so changing
 * class switches to another set of lists. addSkill and removeSkill check the skill and the slot
 * limits, update the counter and rewrite the list; isFarmableSkill filters out skills unsuited to
 * autofarming.
 */
package gr.sr.autoFarm;

import gr.sr.autoFarm.enums.AutofarmSpellType;
import gr.sr.autoFarm.enums.SupportSkill;
import gr.sr.main.ClassNamesHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import l2r.gameserver.model.base.ClassType;
import l2r.gameserver.model.base.PlayerClass;
import l2r.gameserver.model.effects.L2EffectType;
import l2r.gameserver.model.skills.L2Skill;
import l2r.gameserver.model.skills.L2SkillType;
import l2r.gameserver.model.skills.targets.L2TargetType;
import l2r.gameserver.network.serverpackets.MagicSkillUse;

public class AutofarmSkills
{
	private static String attackCountVar = "ATTACK_COUNT_VAR?";
	private static String chanceCountVar = "CHANCE_COUNT_VAR?";
	private static String lowLifeCountVar = "LOW_COUNT_VAR?";
	private static String selfCountVar = "SELF_COUNT_VAR?";
	
	/**
	 * replaceFirst takes a regex, so '?' must be escaped; with class name Abc, ATTACK yields
	 * ATTACK_COUNT_VARAbc. Any other type yields an empty key.
	 */
	public static String getCountVariable(AutoFarmerData farmer, AutofarmSpellType type)
	{
		switch (type)
		{
			case ATTACK:
				return attackCountVar.replaceFirst("\\?", AutofarmSkills.getClassName(farmer));
			case LOWLIFE:
				return lowLifeCountVar.replaceFirst("\\?", AutofarmSkills.getClassName(farmer));
			case CHANCE:
				return chanceCountVar.replaceFirst("\\?", AutofarmSkills.getClassName(farmer));
			case SELF:
				return selfCountVar.replaceFirst("\\?", AutofarmSkills.getClassName(farmer));
			default:
				return "";
		}
		
	}
	
	/**
	 * A missing value counts as 0; a stored value that is not an integer makes Integer.parseInt
	 * throw.
	 */
	public static int getAttackCount(AutoFarmerData farmer)
	{
		final String var = farmer.getVar(AutofarmSkills.getCountVariable(farmer, AutofarmSpellType.ATTACK), "0");
		return Integer.parseInt(var);
	}
	
	public static int getSpellCount(AutoFarmerData farmer, AutofarmSpellType type)
	{
		final String var = farmer.getVar(AutofarmSkills.getCountVariable(farmer, type), "0");
		return Integer.parseInt(var);
	}
	
	/**
	 * Affects only the current class's counters and lists.
	 */
	public static void resetCounts(AutoFarmerData farmer)
	{
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, AutofarmSpellType.ATTACK), "0");
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, AutofarmSpellType.CHANCE), "0");
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, AutofarmSpellType.LOWLIFE), "0");
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, AutofarmSpellType.SELF), "0");
		
		farmer.setVar(AutofarmSpellType.ATTACK.getVariable() + AutofarmSkills.getClassName(farmer), "");
		farmer.setVar(AutofarmSpellType.CHANCE.getVariable() + AutofarmSkills.getClassName(farmer), "");
		farmer.setVar(AutofarmSpellType.LOWLIFE.getVariable() + AutofarmSkills.getClassName(farmer), "");
		farmer.setVar(AutofarmSpellType.SELF.getVariable() + AutofarmSkills.getClassName(farmer), "");
	}
	
	public static void resetSpellCount(AutoFarmerData farmer, AutofarmSpellType type)
	{
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, type), "0");
		farmer.setVar(type.getVariable() + AutofarmSkills.getClassName(farmer), "");
	}
	
	/**
	 * Counts the ids actually stored, not the counter variable; SELF is limited by maxSelfSkills,
	 * every other category by maxSkills.
	 */
	public static boolean hasFreeSlot(AutoFarmerData farmer, AutofarmSpellType type)
	{
		final List<Integer> storedSkills = AutofarmSkills.getSkillIds(farmer, type);
		switch (type)
		{
			case SELF:
				return storedSkills.size() < AutofarmConfig.maxSelfSkills;
			default:
				return storedSkills.size() < AutofarmConfig.maxSkills;
		}
	}
	
	/**
	 * The skill must be non-null, known by the farmer, pass isFarmableSkill and fit a free slot,
	 * in that order; only a full category sends a message on refusal. No check looks for an id
	 * already listed, so adding it again appends a second copy and uses another slot.
	 */
	public static boolean addSkill(AutoFarmerData farmer, L2Skill skill, AutofarmSpellType type)
	{
		if (skill == null)
		{
			return false;
		}
		
		if (farmer.getKnownSkill(skill.getId()) == null)
		{
			return false;
		}
		
		if (!AutofarmSkills.isFarmableSkill(skill))
		{
			return false;
		}
		
		if (!AutofarmSkills.hasFreeSlot(farmer, type))
		{
			farmer.sendMessageS("You already have the maximum amount of skills for this category.", 3);
			return false;
		}
		
		farmer.setVar(AutofarmSkills.getCountVariable(farmer, type), String.valueOf(AutofarmSkills.getSpellCount(farmer, type) + 1));
		
		AutofarmSkills.storeSkillId(farmer, skill.getId(), type);
		// Plays a skill-use animation for the player as confirmation.
		farmer.sendPacket(new MagicSkillUse(farmer.getActingPlayer(), 6884, 1, 1000, 0));
		farmer.sendMessageS("Congrats new skill has been added.", 3);
		return true;
	}
	
	public static boolean removeSkill(AutoFarmerData farmer, L2Skill skill, AutofarmSpellType type)
	{
		if (skill == null)
		{
			return false;
		}
		
		// removeSkillId drops every copy of the id, but the counter drops by one, and only when at
		// least one copy was found; the message and the true result follow either way.
		if (AutofarmSkills.removeSkillId(farmer, skill.getId(), type))
		{
			farmer.setVar(AutofarmSkills.getCountVariable(farmer, type), String.valueOf(AutofarmSkills.getSpellCount(farmer, type) - 1));
		}
		
		farmer.sendMessageS("Skill " + skill.getName() + " removed.", 3);
		return true;
	}
	
	private static void storeSkillId(AutoFarmerData farmer, int skillId, AutofarmSpellType type)
	{
		final String skills = AutofarmSkills.getStoredSkills(farmer, type);
		// For example, "" plus 101 gives "101", and "101" plus 202 gives "101;202".
		final String newSkills = skills.isEmpty() ? String.valueOf(skillId) : skills + ";" + skillId;
		
		final String playerClassName = AutofarmSkills.getClassName(farmer);
		
		farmer.setVar(type.getVariable() + playerClassName, newSkills);
	}
	
	private static boolean removeSkillId(AutoFarmerData farmer, int skillId, AutofarmSpellType type)
	{
		final String skills = AutofarmSkills.getStoredSkills(farmer, type);
		boolean removed = false;
		String newSkills = "";
		
		// An empty list returns false without writing; otherwise the rebuilt list is written back
		// even if unchanged, so removing 101 from "101;202;101" leaves "202" and returns true.
		if (skills.isEmpty())
		{
			return removed;
		}
		
		for (String skill : skills.split(";"))
		{
			if (Integer.parseInt(skill) != skillId)
			{
				newSkills = newSkills.isEmpty() ? skill : newSkills + ";" + skill;
			}
			else
			{
				removed = true;
			}
		}
		
		final String playerClassName = AutofarmSkills.getClassName(farmer);
		
		farmer.setVar(type.getVariable() + playerClassName, newSkills);
		
		return removed;
		
	}
	
	public static List<Integer> getSkillIds(AutoFarmerData farmer, AutofarmSpellType type)
	{
		final String skills = AutofarmSkills.getStoredSkills(farmer, type);
		// The empty case returns an immutable list that callers must not add to; otherwise ids
		// keep their stored order, and a malformed entry makes parseInt throw.
		if (skills.isEmpty())
		{
			return Collections.emptyList();
		}
		
		final List<Integer> skillIds = new ArrayList<>();
		for (String skill : skills.split(";"))
		{
			skillIds.add(Integer.parseInt(skill));
		}
		
		return skillIds;
	}
	
	public static String getStoredSkills(AutoFarmerData farmer, AutofarmSpellType type)
	{
		final String playerClassName = AutofarmSkills.getClassName(farmer);
		return farmer.getVar(type.getVariable() + playerClassName, "");
	}
	
	/**
	 * Returns every skill the player has; the type argument is not used.
	 */
	public static Collection<L2Skill> getActingPlayerSkills(AutoFarmerData farmer, AutofarmSpellType type)
	{
		return farmer.getActingPlayer().getAllSkills();
	}
	
	public static String getClassName(AutoFarmerData farmer)
	{
		return ClassNamesHolder.getClassName(farmer.getClassId().getId());
	}
	
	/**
	 * Indexes PlayerClass.values() by the active class id, so an id outside that array throws;
	 * true only when the class is of fighter type and its id is one of the four listed.
	 */
	public static boolean isAllowedFighterClass(AutoFarmerData farmer)
	{
		if (PlayerClass.values()[farmer.getActiveClass()].isOfType(ClassType.Fighter))
		{
			if ((farmer.getActiveClass() == 90) || (farmer.getActiveClass() == 91) || (farmer.getActiveClass() == 99) || (farmer.getActiveClass() == 106))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Rejects null and passive skills, names containing "Cute Trick", the listed support skills,
	 * ids 940 and 965, summons, skills tied to an NPC id, pet, NPC or transformation effects, item
	 * creation, and FLAGPOLE or HOLY targets; anything else is accepted.
	 */
	public static boolean isFarmableSkill(L2Skill skill)
	{
		if ((skill == null) || skill.isPassive())
		{
			return false;
		}
		
		if (skill.getName().contains("Cute Trick"))
		{
			return false;
		}
		
		// Advanced HeadQuarters
		if (SupportSkill.Build_Advanced_Headquarters.getSkillId() == skill.getId())
		{
			return false;
		}
		
		// Wyvern Aegis
		if (SupportSkill.Wyvern_Aegis.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Dwarven_Craft.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Common_Craft.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Fortune_of_Noblesse.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Harmony_of_Noblesse.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Symphony_of_Noblesse.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if (SupportSkill.Dismiss_Agathion.getSkillId() == skill.getId())
		{
			return false;
		}
		
		if ((skill.getId() == 940) || (skill.getId() == 965))
		{
			return false;
		}
		
		if (skill.getSkillType() == L2SkillType.SUMMON)
		{
			return false;
		}
		
		if (skill.getNpcId() != 0)
		{
			return false;
		}
		
		if (skill.hasEffectType(L2EffectType.SUMMON_PET, L2EffectType.SUMMON_NPC))
		{
			return false;
		}
		
		if (skill.hasEffectType(L2EffectType.TRANSFORMATION))
		{
			return false;
		}
		
		if (skill.getSkillType() == L2SkillType.CREATE_ITEM)
		{
			return false;
		}
		
		if (skill.getTargetType() == L2TargetType.FLAGPOLE)
		{
			return false;
		}
		
		if (skill.getTargetType() == L2TargetType.HOLY)
		{
			return false;
		}
		
		return true;
	}
}
