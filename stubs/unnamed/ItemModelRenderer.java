package unnamed;

import net.minecraft.client.Minecraft.FontRenderer;
import net.minecraft.client.Minecraft.RenderEngine;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's item renderer: draws a blank 16x16 square, no item art.
 */
public class ItemModelRenderer
{
    public void renderItemIntoGUI(FontRenderer font, RenderEngine engine, ItemStack stack, int x, int y)
    {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2i(x, y);
        GL11.glVertex2i(x, y + 16);
        GL11.glVertex2i(x + 16, y + 16);
        GL11.glVertex2i(x + 16, y);
        GL11.glEnd();
    }
}
