package l2r.gameserver.network.serverpackets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game server's packet that draws points and lines on the client; it keeps what was added, each
 * line as {x, y, z, x2, y2, z2} and each point as {x, y, z}.
 */
public class ExServerPrimitive extends L2GameServerPacket
{
	private final String name;
	public final List<int[]> lines = new ArrayList<>();
	public final List<int[]> points = new ArrayList<>();
	
	public ExServerPrimitive(String name, int x, int y, int z)
	{
		this.name = name;
	}
	
	public void addLine(String name, Color color, boolean isNameColored, int x, int y, int z, int x2, int y2, int z2)
	{
		lines.add(new int[] { x, y, z, x2, y2, z2 });
	}
	
	public void addPoint(Color color, int x, int y, int z)
	{
		points.add(new int[] { x, y, z });
	}
	
	@Override
	public String toString()
	{
		return "ExServerPrimitive " + name + ": " + lines.size() + " lines, " + points.size() + " points";
	}
}
