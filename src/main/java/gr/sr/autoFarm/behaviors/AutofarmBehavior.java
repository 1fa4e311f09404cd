package gr.sr.autoFarm.behaviors;

/**
 * One step of a farmer's tick; AutofarmTask runs each of the farmer's behaviors in turn.
 */
public interface AutofarmBehavior
{
	void execute();
}
