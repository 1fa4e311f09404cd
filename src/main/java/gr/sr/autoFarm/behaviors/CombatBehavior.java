package gr.sr.autoFarm.behaviors;

import gr.sr.autoFarm.AutoFarmerData;
import gr.sr.autoFarm.AutofarmSkills;
import gr.sr.autoFarm.SpellEntry;
import gr.sr.autoFarm.enums.AutofarmSpellType;

import java.util.ArrayList;
import java.util.List;

import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.model.skills.L2Skill;

/**
 * With a target, casts the first stored skill that the player knows and that is not on reuse: LOWLIFE only at or
 * under the low-life threshold, then SELF (at the player), CHANCE and ATTACK. With none to cast, attacks.
 */
public class CombatBehavior implements AutofarmBehavior
{
	private static final AutofarmSpellType[] CAST_ORDER =
	{
		AutofarmSpellType.LOWLIFE,
		AutofarmSpellType.SELF,
		AutofarmSpellType.CHANCE,
		AutofarmSpellType.ATTACK
	};
	
	private final AutoFarmerData farmer;
	
	public CombatBehavior(AutoFarmerData farmer)
	{
		this.farmer = farmer;
	}
	
	@Override
	public void execute()
	{
		final L2Character target = farmer._target;
		if (target == null)
		{
			return;
		}
		
		final L2PcInstance player = farmer.getActingPlayer();
		final boolean lowLife = (player.getCurrentHp() * 100) <= (player.getMaxHp() * farmer.getLowLifePercentageThreshold());
		final List<SpellEntry> spells = new ArrayList<>();
		for (AutofarmSpellType type : CAST_ORDER)
		{
			if ((type != AutofarmSpellType.LOWLIFE) || lowLife)
			{
				for (Integer skillId : AutofarmSkills.getSkillIds(farmer, type))
				{
					spells.add(new SpellEntry(skillId, type));
				}
			}
		}
		
		for (SpellEntry spell : spells)
		{
			final L2Skill skill = farmer.getKnownSkill(spell.getSkillId());
			if ((skill != null) && !player.isSkillDisabled(skill))
			{
				player.doCast(skill, (spell.getSpellType() == AutofarmSpellType.SELF) ? player : target);
				return;
			}
		}
		
		player.doAttack(target);
	}
}
