/*
 * Checks that the enums' name lookups return the expected constants, that getAll() hands out a
 * copy, and that the controller is the one INSTANCE constant.
 */
package gr.sr.autoFarm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gr.sr.autoFarm.core.LicenseTier;
import gr.sr.autoFarm.enums.AutofarmSpellType;
import gr.sr.autoFarm.enums.DurationUnit;
import gr.sr.autoFarm.enums.LegacySettingKey;
import gr.sr.autoFarm.enums.SettingKey;
import gr.sr.autoFarm.enums.SupportSkill;

import org.junit.jupiter.api.Test;

class LookupsTest
{
	@Test
	void lookUpsByNameAndCopies()
	{
		assertEquals("Low Life", AutofarmSpellType.LOWLIFE.getDesc());
		assertEquals("LOWLIFE", AutofarmSpellType.LOWLIFE.getVariable());
		assertSame(DurationUnit.WEEKS, DurationUnit.fromName("WEEKS"));
		// Lookup is case-sensitive; an unknown name throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> DurationUnit.fromName("weeks"));
		// Writing into the returned array does not change later results, so each call returns a
		// fresh copy.
		DurationUnit.getAll()[0] = null;
		assertArrayEquals(DurationUnit.values(), DurationUnit.getAll());
		// Current keys end with the '?' that is replaced by the class name. The legacy key has no
		// '?'.
		assertEquals("kite?", SettingKey.fromName("kite").getKey());
		assertEquals("kite", LegacySettingKey.fromName("kite").getKey());
		assertEquals(1400, SupportSkill.fromName("Turn_Undead").getSkill().getId());
		assertSame(LicenseTier.Sunrise, LicenseTier.fromName("Sunrise"));
		assertSame(AutofarmController.INSTANCE, AutofarmController.byName("INSTANCE"));
		assertArrayEquals(new AutofarmController[] { AutofarmController.INSTANCE }, AutofarmController.all());
	}
}
