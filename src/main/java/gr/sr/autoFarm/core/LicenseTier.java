/*
 * Lists license tiers, each carrying a rate, with lookups of all tiers or one tier by name.
 */
package gr.sr.autoFarm.core;

//======================================================================
//Possible license tiers (farming):
//======================================================================
public enum LicenseTier
{
	Sunrise(0.01d);
	
	public double rate;
	
	public static LicenseTier[] getAll()
	{
		return values().clone();
	}
	
	public static LicenseTier fromName(String name)
	{
		// Throws IllegalArgumentException for any name that is not an exact, case-sensitive
		// constant name.
		return Enum.valueOf(LicenseTier.class, name);
	}
	
	LicenseTier(double rate)
	{
		this.rate = rate;
	}
}
