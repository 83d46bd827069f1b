package net.minecraft.client;

import org.lwjgl.input.Keyboard;

import talvanex.main.mod_TalvaNex;

import unnamed.ModLoader;

/**
 * Example start that does the game's part: opens the client, loads the mod, then runs one tick
 * per argument. "x,y,z" puts the player there first, "DELETE" presses the skip key first.
 */
public class Game
{
    public static void main(String[] args) throws Exception
    {
        Minecraft mc = new Minecraft();
        ModLoader.loadMods(mod_TalvaNex.class);
        for (String arg : args)
        {
            if (arg.equals("DELETE"))
            {
                ModLoader.pressKey(Keyboard.KEY_DELETE);
            }
            else
            {
                String[] pos = arg.split(",");
                mc.thePlayer.posX = Double.parseDouble(pos[0]);
                mc.thePlayer.posY = Double.parseDouble(pos[1]);
                mc.thePlayer.posZ = Double.parseDouble(pos[2]);
            }
            ModLoader.tick(1.0F, mc);
        }
    }
}
