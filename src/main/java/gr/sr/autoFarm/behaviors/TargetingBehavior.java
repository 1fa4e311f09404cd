/*
 * Runs as the first behavior of a tick. In a peace zone it stops farming and returns. Otherwise it
 * keeps the current target while that target is alive and within the radius of the farm point. If
 * not, it scans every monster in ObjectsStorage and takes the one nearest to the player's own
 * position among those inside the farm area. It stores the pick, or null, in both farmer._target
 * and the player's target.
 */
package gr.sr.autoFarm.behaviors;

import com.l2cl.gameserver.model.object.ObjectsStorage;

import gr.sr.autoFarm.AutoFarmerData;
import gr.sr.autoFarm.AutofarmController;

import l2r.gameserver.model.Location;
import l2r.gameserver.model.actor.L2Character;
import l2r.gameserver.model.actor.instance.L2MonsterInstance;

/**
 * Ends farming in a peace zone. Otherwise keeps a living target inside the farm area, else takes the living
 * monster inside it nearest to the player, or none.
 */
public class TargetingBehavior implements AutofarmBehavior
{
	private final AutoFarmerData farmer;
	
	public TargetingBehavior(AutoFarmerData farmer)
	{
		this.farmer = farmer;
	}
	
	@Override
	public void execute()
	{
		if (AutofarmController.INSTANCE.isInPeaceZone(farmer))
		{
			AutofarmController.INSTANCE.stopFarming(farmer);
			return;
		}
		
		final int radius = farmer.getTargetingRadius();
		// Keeping a valid target stops the behavior from switching to a closer monster partway
		// through a fight.
		if ((farmer._target != null) && this.isInFarmArea(farmer._target, radius))
		{
			return;
		}
		
		final Location position = farmer.getActingPlayer().getLocation();
		L2Character nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (L2MonsterInstance monster : ObjectsStorage.getAllMonsters())
		{
			// Measured from the player, while isInFarmArea measures from the farm point. The cheap
			// comparison runs first, and because it is strict, the first monster found wins a tie.
			final double monsterDistance = distance(position, monster);
			if ((monsterDistance < nearestDistance) && this.isInFarmArea(monster, radius))
			{
				nearest = monster;
				nearestDistance = monsterDistance;
			}
		}
		
		// When no monster qualifies, both targets are cleared.
		farmer._target = nearest;
		farmer.getActingPlayer().setTarget(nearest);
	}
	
	private boolean isInFarmArea(L2Character creature, int radius)
	{
		return !creature.isDead() && (distance(farmer.getFarmPoint(), creature) <= radius);
	}
	
	private static double distance(Location from, L2Character to)
	{
		// Uses only the flat X/Y distance and ignores height. For example, (0,0) to (300,400)
		// gives 500.
		return Math.hypot(to.getLocation().getX() - from.getX(), to.getLocation().getY() - from.getY());
	}
}
