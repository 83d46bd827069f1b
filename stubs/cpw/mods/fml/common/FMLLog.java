package cpw.mods.fml.common;

import java.util.logging.Logger;

/**
 * Stand-in for the mod loader's log: one named java.util.logging logger.
 */
public class FMLLog
{
    public static Logger getLogger()
    {
        return Logger.getLogger("FML");
    }
}
