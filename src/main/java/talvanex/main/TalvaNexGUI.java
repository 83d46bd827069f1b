/*
 * Draws an on-screen tutorial and moves it forward when the player reaches each step's target
 * area. On each in-game tick, onTickInGame first checks the skip key. It then reads the current
 * line from the shared ClientProxy.stepList and parses that step's target centre and radius. When
 * the player's block lies inside the target, it advances ClientProxy.stepNumber and saves the new
 * number to config/TalvaNexStep.cfg. The step's three text fields are then drawn at the top left
 * of the screen, and the showDone flag carries a completion chat message over to the following
 * tick.
 */
package talvanex.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import talvanex.main.proxies.ClientProxy;

import unnamed.GuiLighting;
import unnamed.HudScreen;
import unnamed.ItemModelRenderer;
import unnamed.ItemStack;
import unnamed.VertexBuilder;

public class TalvaNexGUI
{
    public static final int PADDING = 12;
    private static final Random RND = new Random();
    private static final ItemModelRenderer RENDER_ITEM = new ItemModelRenderer();
    private static TalvaNexGUI instance = null;
    private final List infos;
    private volatile List packetInfos;
    private boolean firstTick;
    private boolean isHidden;
    /**
     * Set when a step is completed; the chat message for it is sent on the next tick, and the flag
     * is then cleared.
     */
    private boolean showDone = false;

    private TalvaNexGUI()
    {
        this.infos = new ArrayList();

        this.firstTick = true;
        this.isHidden = false;
    }

    public boolean onTickInGame(Minecraft mc)
    {
    	
    	
        this.updateKeyState();
        
        // This branch is taken after the last step, and also after skipping, since skipping sets
        // the number above the list size. An empty step list also lands here at step 0, so nothing
        // is ever drawn.
        if (ClientProxy.stepNumber >= ClientProxy.stepList.size()) {
        	if(this.showDone){
        		mc.thePlayer.addChatMessage("§eHai completato §atutto§e il tutorial!");
        		this.showDone = false;
        	}
        	return true;
        	}
        
        // Drawing needs either no open screen or a HUD screen, a visible GUI and a running game.
        // Because && binds tighter than ||, the debug-key clause passes when that key is up, or
        // when an integrated server runs with at most one entry in the player list.
        if (((mc.currentScreen == null) || ((mc.currentScreen instanceof HudScreen))) && !this.isHidden && !mc.gameSettings.hideGui && Minecraft.isGameRunning() && (!mc.gameSettings.debugKey.pressed || (mc.isIntegratedServerRunning()) && (mc.thePlayer.netHandler.playerInfoList.size() <= 1)))
        {
           
            try
            {
                GL11.glPushMatrix();
                GL11.glScaled(1.0D, 1.0D, 1.0D);

                // Step line format: text1,text2,text3,centerX,centerY,centerZ,radius
                List tutorialStep = Arrays.asList(((String) ClientProxy.stepList.get((int) ClientProxy.stepNumber)).split(","));
              
                // A field that fails to parse keeps 0 here and only logs an error. A line with
                // fewer than seven fields instead throws from get; the outer catch prints that,
                // and the draw is skipped for that tick.
                int centerx = 0,centery = 0,centerz = 0,radius = 0;
                
                if(this.showDone){
                	// stepNumber already counts the completed step here, so finishing the first of
                	// five steps gives the message 1 of 5.
                	mc.thePlayer.addChatMessage("§eHai completato il passaggio §a" + (int) ClientProxy.stepNumber + "§e su §a" + ClientProxy.stepList.size() + "§e del tutorial!");
                	this.showDone = false;
                }
                
                 try{
                	centerx = Integer.parseInt((String) tutorialStep.get(3));
                }
                catch (NumberFormatException e){
                	System.err.println("Errore coordinate X tutorial: " + e);
                }
                
                 try{
                	centery = Integer.parseInt((String) tutorialStep.get(4));
                 }
                 catch (NumberFormatException e){
                	System.err.println("Errore coordinate Y tutorial: " + e);
                 }
                 
                 try{
                	centerz = Integer.parseInt((String) tutorialStep.get(5));
                 }
                 catch (NumberFormatException e){
                	 System.err.println("Errore coordinate Z tutorial: " + e);
                 }
                 
                 try{
                	 radius = Integer.parseInt((String) tutorialStep.get(6));
                 }
                 catch (NumberFormatException e){
                	 System.err.println("Errore coordinate RAGGIO tutorial: " + e);
                 }
                 
                 // The player's block: floor, so -0.7 gives -1 and 0.7 gives 0.
                 final int x = (int) Math.floor(mc.thePlayer.posX);
                 final int y = (int) Math.floor(mc.thePlayer.posY);
                 final int z = (int) Math.floor(mc.thePlayer.posZ);

                
                // The target is a horizontal disc: the squared distance must be strictly below
                // radius squared, and y must be centery or centery+1. With centre (10,64,10) and
                // radius 3, block (12,64,11) gives 4+1=5<9 and advances, while the same block at y
                // 66 does not.
                if((Math.pow(x-centerx,2) + Math.pow(z-centerz,2)) < Math.pow(radius,2) && (centery-1) < y && y < (centery+2))
                {
                	this.showDone = true;
                	System.out.println(this.showDone);
                	ClientProxy.stepNumber += 1;
                	// The number is saved as text such as "4.0", which ClientProxy parses back
                	// with Double.parseDouble on the next load. The tutorialStep fetched above
                	// still holds the old step, so its text is drawn once more on this tick.
                	Files.write(Paths.get("config/TalvaNexStep.cfg"), Double.toString((int) ClientProxy.stepNumber).getBytes());
                }
                
                this.infos.clear();
                
               
                
                // The skip hint and a spacer appear only on the first step; the " " spacer
                // survives addInfo because it is not empty.
                if(ClientProxy.stepNumber == 0){
                	addInfo("Premi §4CANC§r per saltare il tutorial.");
                	addInfo(" ");
                }
                
                addInfo((String) tutorialStep.get(0));
                addInfo((String) tutorialStep.get(1));
                addInfo((String) tutorialStep.get(2));
                
                drawInfo(1, mc, 3);
                
            }
            
            catch(Throwable e){
            	e.printStackTrace();
            }
            finally{
            	GL11.glPopMatrix();
            }
        }

        return true;
    }

    private void updateKeyState()
    {
        if (ClientProxy.skipTutorial.isPressed())
        {
        	// Going past the list size makes onTickInGame take its done branch from now on. The
        	// value is also saved to the config file, so with the same steps file the tutorial
        	// stays skipped after a restart.
        	ClientProxy.stepNumber = ClientProxy.stepList.size()+1;
        	try {
        		Files.write(Paths.get("config/TalvaNexStep.cfg"), Double.toString((int) ClientProxy.stepNumber).getBytes());
        			}
        		catch (IOException e) {
        		System.out.println("Errore scrittura file: " + e);
        			}
        	}
    }

    private void addInfo(String info)
    {
        // Null or empty lines are dropped, so a step with blank text fields draws fewer lines.
        if ((info != null) && !info.isEmpty())
        {
            this.infos.add(info);
        }
    }

    /**
     * Each line is drawn at x+leftPadding in opaque white (-1) with a shadow, one font height
     * below the previous line and starting at PADDING. The method returns the y just below the
     * last line.
     */
    private int drawInfo(int x, Minecraft mc, int leftPadding)
    {
        int currLine = PADDING;

        for (String s : (List<String>) this.infos) {
            mc.fontRenderer.drawString(s, x + leftPadding, currLine, -1, true);
            currLine += mc.fontRenderer.fontHeight;
        }
        return currLine;
    }

    public void setData(List packetInfos)
    {
        this.packetInfos = packetInfos;
    }

    public static TalvaNexGUI getInstance()
    {
        if (instance == null)
        {
            instance = new TalvaNexGUI();
        }

        return instance;
    }

    /**
     * Both colours are packed ARGB; for example, 0x80FF0000 unpacks to alpha 128/255≈0.5 and red
     * 1.0. The top edge takes startColor and the bottom edge endColor, with smooth shading between
     * them, and the GL state changed for the draw is set back afterwards.
     */
    public static void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor)
    {
        float zLevel = 0.0F;
        float startAlpha = (startColor >> 24 & 0xFF) / 255.0F;
        float startRed = (startColor >> 16 & 0xFF) / 255.0F;
        float startGreen = (startColor >> 8 & 0xFF) / 255.0F;
        float startBlue = (startColor & 0xFF) / 255.0F;
        float endAlpha = (endColor >> 24 & 0xFF) / 255.0F;
        float endRed = (endColor >> 16 & 0xFF) / 255.0F;
        float endGreen = (endColor >> 8 & 0xFF) / 255.0F;
        float endBlue = (endColor & 0xFF) / 255.0F;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        VertexBuilder tessellator = VertexBuilder.INSTANCE;
        tessellator.begin();
        tessellator.setColorRGBA(startRed, startGreen, startBlue, startAlpha);
        tessellator.addVertex(right, top, zLevel);
        tessellator.addVertex(left, top, zLevel);
        tessellator.setColorRGBA(endRed, endGreen, endBlue, endAlpha);
        tessellator.addVertex(left, bottom, zLevel);
        tessellator.addVertex(right, bottom, zLevel);
        tessellator.draw();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void renderItem(Minecraft mc, ItemStack stack, int x, int y)
    {
        try
        {
            GL11.glPushMatrix();
            // The rotation is popped right after lighting is enabled, so it applies only while the
            // lighting is set up and not to the item draw.
            GL11.glRotatef(120.0F, 1.0F, 0.0F, 0.0F);
            GuiLighting.enableStandardItemLighting();
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            RENDER_ITEM.renderItemIntoGUI(mc.fontRenderer, mc.renderEngine, stack, x, y);
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GuiLighting.disable();
            GL11.glPopMatrix();
        }
        catch (Throwable e)
        {
        }
    }
}
