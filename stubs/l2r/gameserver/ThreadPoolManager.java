package l2r.gameserver;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game server's general thread pool, on daemon threads. A task that throws is logged and keeps
 * its schedule.
 */
public class ThreadPoolManager
{
	private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
	
	private final ScheduledThreadPoolExecutor general = new ScheduledThreadPoolExecutor(2, task ->
	{
		final Thread thread = new Thread(task, "general");
		thread.setDaemon(true);
		return thread;
	});
	
	public static ThreadPoolManager getInstance()
	{
		return INSTANCE;
	}
	
	public ScheduledFuture<?> scheduleGeneralAtFixedRate(Runnable task, long initialDelay, long period)
	{
		return general.scheduleAtFixedRate(() -> run(task), initialDelay, period, TimeUnit.MILLISECONDS);
	}
	
	public void executeGeneral(Runnable task)
	{
		general.execute(() -> run(task));
	}
	
	private static void run(Runnable task)
	{
		try
		{
			task.run();
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
}
