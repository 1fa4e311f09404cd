package l2r.gameserver.model.base;

/**
 * Stand-in for the game server's class table: every class id up to 106, indexed by id, each a fighter or a mystic.
 */
public class PlayerClass
{
	private static final int[][] MYSTIC_IDS = { { 10, 17 }, { 25, 30 }, { 38, 43 }, { 49, 52 }, { 94, 98 }, { 103, 105 } };
	private static final PlayerClass[] VALUES = new PlayerClass[107];
	
	static
	{
		for (int id = 0; id < VALUES.length; id++)
		{
			ClassType type = ClassType.Fighter;
			for (int[] range : MYSTIC_IDS)
			{
				if ((id >= range[0]) && (id <= range[1]))
				{
					type = ClassType.Mystic;
				}
			}
			VALUES[id] = new PlayerClass(id, type);
		}
	}
	
	private final int id;
	private final ClassType type;
	
	private PlayerClass(int id, ClassType type)
	{
		this.id = id;
		this.type = type;
	}
	
	public static PlayerClass[] values()
	{
		return VALUES.clone();
	}
	
	public int getId()
	{
		return id;
	}
	
	public boolean isOfType(ClassType classType)
	{
		return type == classType;
	}
}
