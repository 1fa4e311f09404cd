/*
 * Names the spell categories used by autofarm, each with an upper-case key and a display label.
 */
package gr.sr.autoFarm.enums;

public enum AutofarmSpellType
{
	ATTACK("ATTACK", "Attack"),
	CHANCE("CHANCE", "Chance"),
	SELF("SELF", "Self"),
	LOWLIFE("LOWLIFE", "Low Life")
	;
	
	private String variable;
	private String description;
	
	AutofarmSpellType(String variable, String description)
	{
		this.variable = variable;
		this.description = description;
	}
	
	public String getVariable()
	{
		return variable;
	}
	
	public String getDesc()
	{
		return description;
	}
}
