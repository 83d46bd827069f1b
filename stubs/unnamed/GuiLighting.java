package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's item lighting: switches GL lighting on and off.
 */
public class GuiLighting
{
    public static void enableStandardItemLighting()
    {
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
    }

    public static void disable()
    {
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHTING);
    }
}
