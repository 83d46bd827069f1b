/*
 * Entry point of the tutorial mod. load records the running instance and passes it to the side
 * proxy, which sets up the client state. Every in-game tick is then forwarded to the TalvaNexGUI
 * singleton, and its return value is handed back to the caller.
 */
package talvanex.main;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.SidedProxy;

import java.util.logging.Logger;

import net.minecraft.client.Minecraft;

import talvanex.main.proxies.CommonProxy;

import unnamed.BaseMod;

public class mod_TalvaNex extends BaseMod
{
    public static final String PACKAGE = "TalvaNex.";
    public static final String MOD_ID = "mod_TalvaNex";
    public static final String NAME = "RGBCraft Tutorial";
    public static final String VERSION = "1.0";
    public static final String MC_VERSION = "1.4.7";
    public static final String CHANNEL = "TalvaNexInfo";
    public static mod_TalvaNex INSTANCE;
    public static final Logger LOGGER= Logger.getLogger(NAME);
	   
    
    
    public static boolean isClient;

    @SidedProxy(clientSide="talvanex.main.proxies.ClientProxy")
    public static CommonProxy proxy;

    public static String getModId()
    {
        return MOD_ID;
    }

    @Override
    public String getName()
    {
        return NAME;
    }

    @Override
    public String getVersion()
    {
        return VERSION;
    }

    @Override
    public void load()
    {
        INSTANCE = this;
        proxy.load(this);
    }

    public boolean onTickInGame(float time, Minecraft mc)
    {
        return TalvaNexGUI.getInstance().onTickInGame(mc);
    }
    
    static {
        // Parents this logger to FML's logger, so records logged here also reach FML's log
        // handlers.
        LOGGER.setParent(FMLLog.getLogger());
    }
}
