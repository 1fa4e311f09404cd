/*
 * Pairs a skill id with its autofarm spell category as an immutable value; both fields are fixed
 * at construction.
 */
package gr.sr.autoFarm;

import gr.sr.autoFarm.enums.AutofarmSpellType;

public class SpellEntry
{
	private final Integer skillId;
	private final AutofarmSpellType spellType;
	
	public SpellEntry(Integer skillId, AutofarmSpellType spellType)
	{
		this.skillId = skillId;
		this.spellType = spellType;
	}
	
	public Integer getSkillId()
	{
		return this.skillId;
	}
	
	public AutofarmSpellType getSpellType()
	{
		return this.spellType;
	}
}
