package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's vertex builder: hands one quad to GL11 in immediate mode.
 */
public class VertexBuilder
{
    public static final VertexBuilder INSTANCE = new VertexBuilder();

    public void begin()
    {
        GL11.glBegin(GL11.GL_QUADS);
    }

    public void setColorRGBA(float red, float green, float blue, float alpha)
    {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public void addVertex(double x, double y, double z)
    {
        GL11.glVertex3d(x, y, z);
    }

    public void draw()
    {
        GL11.glEnd();
    }
}
