/*
 * Runs the farmer's behaviors in order on each tick, rechecking isFarming before each, so a
 * behavior that stops farming cuts the rest of that tick short.
 */
package gr.sr.autoFarm;

import gr.sr.autoFarm.behaviors.AutofarmBehavior;

public class AutofarmTask
{
	private final AutoFarmerData farmer;
	
	public AutofarmTask(AutoFarmerData farmer)
	{
		this.farmer = farmer;
	}
	
	public void tick()
	{
		if (!AutofarmController.INSTANCE.isFarming(this.farmer))
		{
			return;
		}
		
		for (AutofarmBehavior behavior : this.farmer.getBehaviors())
		{
			if (!AutofarmController.INSTANCE.isFarming(this.farmer))
			{
				return;
			}
			
			behavior.execute();
		}
	}
}
