package talvanex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import talvanex.main.proxies.ClientProxy;

import unnamed.GuiScreen;
import unnamed.HudScreen;
import unnamed.ModLoader;

/**
 * Loads the mod as the host does and ticks it; runs in target/test-work.
 */
public class TalvaNexTest
{
    /**
     * Two step rows. Judging by the tests, the first has the area centre 10,64,0 with radius 3: at
     * y 64, x 11, z 2 is reached (squared distance 5, under 9), but x 13, z 0 (distance exactly 3)
     * is not.
     */
    private static final String STEPS = "Primo,,Vai,10,64,0,3\nSecondo, ,Entra,30,64,5,2\n";
    private Minecraft mc;

    @Before
    public void newGame() throws Exception
    {
        // write() and the mod both use paths relative to the working directory, so config must
        // exist before the first load.
        new File("config").mkdirs();
        mc = new Minecraft();
        // Matches the centre Y of every STEPS area, so only x and z decide whether an area is
        // reached unless a test changes Y.
        mc.thePlayer.posY = 64;
        // The GUI is one object for the run: a finished tutorial's tick clears its pending message.
        load("0.0", "");
        tick(0, 0);
    }

    private static void write(String name, String text) throws Exception
    {
        File file = new File("config", name);
        // Deleting first means a null text leaves no file at all, which exercises the mod's
        // missing-file path.
        file.delete();
        if (text != null)
        {
            Files.write(file.toPath(), text.getBytes("UTF-8"));
        }
    }

    private static String saved() throws Exception
    {
        return new String(Files.readAllBytes(Paths.get("config/TalvaNexStep.cfg")), "UTF-8");
    }

    private void load(String step, String steps) throws Exception
    {
        write("TalvaNexStep.cfg", step);
        write("TalvaNexSteps.csv", steps);
        // loadMods drops earlier tick hooks and keys, so each call replaces the previous mod
        // instance instead of adding a second one.
        ModLoader.loadMods(mod_TalvaNex.class);
    }

    /** One host tick with the player at x,z; what it printed, colour codes dropped. */
    private String tick(double x, double z) throws Exception
    {
        mc.thePlayer.posX = x;
        mc.thePlayer.posZ = z;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try
        {
            ModLoader.tick(1.0F, mc);
        }
        finally
        {
            // Restored in finally so a failing tick still leaves System.out intact for the rest of
            // the run.
            System.setOut(out);
        }
        // Removes each section sign together with the one character after it, so "§aPrimo"
        // compares as "Primo".
        return bytes.toString("UTF-8").replaceAll("§.", "");
    }

    @Test
    public void loadReadsProgressAndStepsAndRegistersKeyAndHook() throws Exception
    {
        load("1.0", STEPS);
        assertEquals(1.0, ClientProxy.stepNumber, 0);
        assertEquals(2, ClientProxy.stepList.size());
        // Progress 1.0 selects the second row, which is drawn at the first text line, y 12.
        assertTrue(tick(0, 0).contains("4,12: Secondo\n"));
        ModLoader.pressKey(Keyboard.KEY_DELETE);
        assertTrue(ClientProxy.skipTutorial.isPressed());
    }

    @Test
    public void loadErrorPathsStartAtStepZeroOrWithNoSteps() throws Exception
    {
        // A missing file, an empty file and text that is not a number all reset progress to step
        // 0.
        for (String bad : new String[] { null, "", "tre" })
        {
            load(bad, STEPS);
            assertEquals(0.0, ClientProxy.stepNumber, 0);
        }
        load("0.0", null);
        assertTrue(ClientProxy.stepList.isEmpty());
        // With no step rows the tick draws nothing and sends no chat.
        assertEquals("", tick(0, 0));
    }

    @Test
    public void hudShowsSkipHintOnlyOnFirstStep() throws Exception
    {
        load("0.0", STEPS);
        // Text lines are 9 apart (the stub fontHeight): 12, 21, 30, 39. Only step 0 gets the skip
        // hint above it.
        assertEquals("4,12: Premi CANC per saltare il tutorial.\n4,21:  \n4,30: Primo\n4,39: Vai\n", tick(0, 0));
        ClientProxy.stepNumber = 1;
        assertEquals("4,12: Secondo\n4,21:  \n4,30: Entra\n", tick(0, 0));
    }

    @Test
    public void walkingIntoEachAreaAdvancesThenFinishesOnce() throws Exception
    {
        load("0.0", STEPS);
        tick(11, 2);
        assertEquals("1.0", saved());
        // The completion chat appears on the tick after the area is reached, not on the tick that
        // reached it.
        assertTrue(tick(0, 0).startsWith("chat: Hai completato il passaggio 1 su 2 del tutorial!\n4,12: Secondo"));
        tick(30, 5);
        assertEquals("2.0", saved());
        assertEquals("chat: Hai completato tutto il tutorial!\n", tick(0, 0));
        // The final message is printed once; the following tick is silent.
        assertEquals("", tick(0, 0));
    }

    @Test
    public void deleteSkipsWithoutCompletionMessage() throws Exception
    {
        load("0.0", STEPS);
        ModLoader.pressKey(Keyboard.KEY_DELETE);
        assertEquals("", tick(0, 0));
        // Skipping saves 3.0 and prints no completion chat.
        assertEquals("3.0", saved());
    }

    @Test
    public void areaIsInsideCircleAndOneBlockAboveCenterY() throws Exception
    {
        load("0.0", STEPS);
        tick(13, 0);
        mc.thePlayer.posY = 63;
        tick(10, 0);
        mc.thePlayer.posY = 66;
        tick(10, 0);
        assertEquals(0.0, ClientProxy.stepNumber, 0);
        mc.thePlayer.posY = 65;
        // Y 64 and 65 count as inside, while 63 and 66 do not.
        tick(10, 0);
        assertEquals(1.0, ClientProxy.stepNumber, 0);
        load("0.0", "Primo,,,x,64,0,3\n");
        tick(1, 1);
        // A row whose x field is not a number still lets step 0 advance at 1,1.
        assertEquals(1.0, ClientProxy.stepNumber, 0);
        load("0.0", "Primo,,,-10,64,-10,1\n");
        // Centre -10,-10 with radius 1 is reached at -9.5,-9.5, a squared distance of 0.5.
        tick(-9.5, -9.5);
        assertEquals(1.0, ClientProxy.stepNumber, 0);
    }

    @Test
    public void drawsOnlyOverHudAndWithDebugOnlyOnSmallIntegratedServer() throws Exception
    {
        load("1.0", STEPS);
        mc.gameSettings.hideGui = true;
        assertEquals("", tick(0, 0));
        mc.gameSettings.hideGui = false;
        mc.currentScreen = new GuiScreen();
        assertEquals("", tick(0, 0));
        mc.currentScreen = new HudScreen();
        assertNotEquals("", tick(0, 0));
        mc.gameSettings.debugKey.pressed = true;
        mc.thePlayer.netHandler.playerInfoList.add("Alex");
        assertNotEquals("", tick(0, 0));
        mc.thePlayer.netHandler.playerInfoList.add("Steve");
        // With the debug key held, one listed player still shows the HUD, but two hide it, and so
        // does a non-integrated server.
        assertEquals("", tick(0, 0));
        mc.thePlayer.netHandler.playerInfoList.remove("Steve");
        mc.integratedServer = false;
        assertEquals("", tick(0, 0));
    }

    /** One colour channel (0 red, 2 blue) of the pixel at x,y from the top-left corner. */
    private static int channel(int x, int y, int c)
    {
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // GL counts rows from the bottom, while the stub projection and this helper count from the
        // top.
        GL11.glReadPixels(x, Display.getHeight() - 1 - y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        // The mask turns the signed byte into 0 to 255.
        return pixel.get(c) & 0xFF;
    }

    @Test
    public void gradientRectAndItemDrawWhereAsked() throws Exception
    {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        TalvaNexGUI.drawGradientRect(10, 10, 60, 60, 0xFFFF0000, 0xFF0000FF);
        assertTrue(channel(30, 11, 0) > 240 && channel(30, 11, 2) < 15);
        assertTrue(channel(30, 58, 0) < 15 && channel(30, 58, 2) > 240);

        int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
        TalvaNexGUI.renderItem(mc, null, 100, 200);
        // renderItem must leave the modelview stack as deep as it found it.
        assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
        assertTrue(channel(108, 208, 0) > 100);
        // The stub item is a 16x16 square at 100,200, so 108,208 lies inside it and 120,208
        // outside.
        assertEquals(0, channel(120, 208, 0));
    }
}
