/*
 * Tests how AutofarmSkills keeps the chosen skill ids per spell type and per class in player
 * variables. It covers the size limit of each category taken from the config, the counters kept
 * beside the lists, the rules that exclude skills from farming, and the list of allowed fighter
 * classes.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gr.sr.autoFarm.enums.AutofarmSpellType;
import gr.sr.autoFarm.enums.SupportSkill;

import java.util.List;

import org.junit.jupiter.api.Test;

import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.effects.L2EffectType;
import l2r.gameserver.model.skills.L2Skill;
import l2r.gameserver.model.skills.L2SkillType;
import l2r.gameserver.model.skills.targets.L2TargetType;

class AutofarmSkillsTest extends FarmTest
{
	/**
	 * JUnit 5 creates a new test instance for each test method, so every test gets its own player
	 * and farmer.
	 */
	private final L2PcInstance player = newPlayer("home");
	private final AutoFarmerData farmer = player.getFarmerData();
	
	/**
	 * The player learns the skill first, because addSkill refuses a skill the player does not know
	 * (see id 1 below).
	 */
	private L2Skill known(int id)
	{
		final L2Skill skill = new L2Skill(id, 1, "Skill " + id);
		player.addSkill(skill);
		return skill;
	}
	
	@Test
	void addSkillRulesAndFreeSlots()
	{
		// maxSkills limits each non-self category on its own: ATTACK and CHANCE each take one
		// skill. SELF has its own limit of 2.
		AutofarmConfig.maxSkills = 1;
		AutofarmConfig.maxSelfSkills = 2;
		// A null skill, a skill the player does not know and a passive skill are all refused
		// before any limit is checked.
		assertFalse(AutofarmSkills.addSkill(farmer, null, AutofarmSpellType.ATTACK));
		assertFalse(AutofarmSkills.addSkill(farmer, new L2Skill(1, 1, "Unknown"), AutofarmSpellType.ATTACK));
		final L2Skill passive = new L2Skill(2, 1, "Passive", true, L2SkillType.PDAM, 0, L2TargetType.ONE);
		player.addSkill(passive);
		assertFalse(AutofarmSkills.addSkill(farmer, passive, AutofarmSpellType.ATTACK));
		
		assertTrue(AutofarmSkills.addSkill(farmer, known(101), AutofarmSpellType.ATTACK));
		assertTrue(AutofarmSkills.addSkill(farmer, known(102), AutofarmSpellType.CHANCE));
		assertFalse(AutofarmSkills.addSkill(farmer, known(103), AutofarmSpellType.CHANCE));
		assertEquals("You already have the maximum amount of skills for this category.", player.messages.get(player.messages.size() - 1));
		assertTrue(AutofarmSkills.addSkill(farmer, known(104), AutofarmSpellType.SELF));
		assertTrue(AutofarmSkills.addSkill(farmer, known(105), AutofarmSpellType.SELF));
		assertFalse(AutofarmSkills.addSkill(farmer, known(106), AutofarmSpellType.SELF));
		
		assertEquals(List.of(101), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
		// Ids are stored as one string joined with ';', in the order they were added.
		assertEquals("104;105", AutofarmSkills.getStoredSkills(farmer, AutofarmSpellType.SELF));
		// Counts only ATTACK; the CHANCE skill stored above is not included.
		assertEquals(1, AutofarmSkills.getAttackCount(farmer));
		assertEquals(2, AutofarmSkills.getSpellCount(farmer, AutofarmSpellType.SELF));
	}
	
	@Test
	void removeSkillLowersCounterOnlyForStoredId()
	{
		// Removing an id that was never stored still returns true, and the count stays at 0 rather
		// than going negative.
		assertTrue(AutofarmSkills.removeSkill(farmer, known(101), AutofarmSpellType.ATTACK));
		assertEquals(0, AutofarmSkills.getAttackCount(farmer));
		AutofarmSkills.addSkill(farmer, known(101), AutofarmSpellType.ATTACK);
		AutofarmSkills.addSkill(farmer, known(102), AutofarmSpellType.ATTACK);
		// Removing an id that is not in the list returns true but leaves the count at 2. Only the
		// stored id 101 lowers it.
		assertTrue(AutofarmSkills.removeSkill(farmer, known(103), AutofarmSpellType.ATTACK));
		assertEquals(2, AutofarmSkills.getAttackCount(farmer));
		assertTrue(AutofarmSkills.removeSkill(farmer, known(101), AutofarmSpellType.ATTACK));
		assertEquals(1, AutofarmSkills.getAttackCount(farmer));
		assertEquals(List.of(102), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
	}
	
	@Test
	void listsKeptPerClassAndReset()
	{
		AutofarmSkills.addSkill(farmer, known(101), AutofarmSpellType.ATTACK);
		// Changing the class switches to a separate set of lists, which starts empty.
		player.classId = 91;
		assertEquals(List.of(), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
		AutofarmSkills.addSkill(farmer, known(102), AutofarmSpellType.ATTACK);
		AutofarmSkills.addSkill(farmer, known(103), AutofarmSpellType.SELF);
		// Resets only the SELF count of class 91; its ATTACK list is untouched.
		AutofarmSkills.resetSpellCount(farmer, AutofarmSpellType.SELF);
		assertEquals(List.of(102), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
		assertEquals(0, AutofarmSkills.getSpellCount(farmer, AutofarmSpellType.SELF));
		
		player.classId = 90;
		assertEquals(List.of(101), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
		// Clears the list and count of the current class only. Class 91 still reports its one
		// ATTACK skill afterwards.
		AutofarmSkills.resetCounts(farmer);
		assertEquals(List.of(), AutofarmSkills.getSkillIds(farmer, AutofarmSpellType.ATTACK));
		assertEquals(0, AutofarmSkills.getAttackCount(farmer));
		player.classId = 91;
		assertEquals(1, AutofarmSkills.getAttackCount(farmer));
	}
	
	@Test
	void farmableSkillRules()
	{
		// Wind Strike and Turn Undead are the two skills that count as farmable.
		assertTrue(AutofarmSkills.isFarmableSkill(new L2Skill(1177, 1, "Wind Strike")));
		assertTrue(AutofarmSkills.isFarmableSkill(SupportSkill.Turn_Undead.getSkill()));
		// The refused skills are: a passive skill; a skill refused by its name; eight SupportSkill
		// entries; the ids 940 and 965; the SUMMON skill type; a skill whose only difference is a
		// 1 as its sixth argument; the SUMMON_NPC and TRANSFORMATION effects; the CREATE_ITEM
		// type; and the FLAGPOLE and HOLY target types.
		final List<L2Skill> unfarmable = List.of(new L2Skill(3, 1, "Passive", true, L2SkillType.PDAM, 0, L2TargetType.ONE), new L2Skill(4, 1, "Greater Cute Trick"), SupportSkill.Build_Advanced_Headquarters.getSkill(), SupportSkill.Wyvern_Aegis.getSkill(), SupportSkill.Dwarven_Craft.getSkill(), SupportSkill.Common_Craft.getSkill(), SupportSkill.Fortune_of_Noblesse.getSkill(), SupportSkill.Harmony_of_Noblesse.getSkill(), SupportSkill.Symphony_of_Noblesse.getSkill(), SupportSkill.Dismiss_Agathion.getSkill(), new L2Skill(940, 1, "940"), new L2Skill(965, 1, "965"), new L2Skill(5, 1, "Summon", false, L2SkillType.SUMMON, 0, L2TargetType.ONE), new L2Skill(6, 1, "Npc", false, L2SkillType.PDAM, 1, L2TargetType.ONE), new L2Skill(7, 1, "Pet", false, L2SkillType.PDAM, 0, L2TargetType.ONE, L2EffectType.SUMMON_NPC), new L2Skill(8, 1, "Transform", false, L2SkillType.PDAM, 0, L2TargetType.ONE, L2EffectType.TRANSFORMATION), new L2Skill(9, 1, "Craft", false, L2SkillType.CREATE_ITEM, 0, L2TargetType.ONE), new L2Skill(10, 1, "Flag", false, L2SkillType.PDAM, 0, L2TargetType.FLAGPOLE), new L2Skill(11, 1, "Holy", false, L2SkillType.PDAM, 0, L2TargetType.HOLY));
		for (L2Skill skill : unfarmable)
		{
			// The skill name is the failure message, so a failed case shows which skill slipped
			// through.
			assertFalse(AutofarmSkills.isFarmableSkill(skill), skill.getName());
		}
		// Null gives false rather than an exception.
		assertFalse(AutofarmSkills.isFarmableSkill(null));
	}
	
	@Test
	void allowedFighterClasses()
	{
		// These four class ids are allowed, and 92 is checked as one that is not.
		for (int classId : new int[] { 90, 91, 99, 106 })
		{
			player.classId = classId;
			assertTrue(AutofarmSkills.isAllowedFighterClass(farmer));
		}
		player.classId = 92;
		assertFalse(AutofarmSkills.isAllowedFighterClass(farmer));
	}
}
