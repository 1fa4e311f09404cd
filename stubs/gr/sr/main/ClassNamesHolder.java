package gr.sr.main;

/**
 * Stand-in for the game server's class names: one distinct name for each class id.
 */
public class ClassNamesHolder
{
	public static String getClassName(int classId)
	{
		return "Class" + classId;
	}
}
