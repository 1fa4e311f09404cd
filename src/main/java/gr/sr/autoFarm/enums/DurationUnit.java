/*
 * Lists duration units, with lookups by exact constant name.
 */
package gr.sr.autoFarm.enums;

public enum DurationUnit
{
	DAYS,
	WEEKS,
	MONTHS,
	;

	public static DurationUnit[] getAll()
	{
		return values().clone();
	}
	
	public static DurationUnit fromName(String name)
	{
		return Enum.valueOf(DurationUnit.class, name);
	}
}
