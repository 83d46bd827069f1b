package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.GuiScreen;
import unnamed.KeyBinding;

/**
 * Stand-in for the game's client, not the game: it opens the LWJGL window with a 2D projection
 * from the top-left corner and holds the player, settings, font and screen that mods read. Chat
 * and drawn text are printed on standard output.
 */
public class Minecraft
{
    private static boolean running = false;
    public final Player thePlayer = new Player();
    public final GameSettings gameSettings = new GameSettings();
    public final FontRenderer fontRenderer = new FontRenderer();
    public final RenderEngine renderEngine = new RenderEngine();
    public GuiScreen currentScreen;
    public boolean integratedServer = true;

    public Minecraft() throws LWJGLException
    {
        // One window for the whole run; a later client draws into it too.
        if (!Display.isCreated())
        {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.create();
        }
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, 854, 480, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        running = true;
    }

    public static boolean isGameRunning()
    {
        return running;
    }

    public boolean isIntegratedServerRunning()
    {
        return integratedServer;
    }

    public static class Player
    {
        public double posX, posY, posZ;
        public final NetHandler netHandler = new NetHandler();

        public void addChatMessage(String message)
        {
            System.out.println("chat: " + message);
        }
    }

    public static class NetHandler
    {
        public final List playerInfoList = new ArrayList();
    }

    public static class GameSettings
    {
        public boolean hideGui = false;
        public final KeyBinding debugKey = new KeyBinding("Debug", Keyboard.KEY_F3);
    }

    public static class FontRenderer
    {
        public int fontHeight = 9;

        public void drawString(String text, int x, int y, int color, boolean shadow)
        {
            System.out.println(x + "," + y + ": " + text);
        }
    }

    public static class RenderEngine
    {
    }
}
