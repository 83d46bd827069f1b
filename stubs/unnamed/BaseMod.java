package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the mod loader's base class of mods.
 */
public abstract class BaseMod
{
    public abstract String getName();

    public abstract String getVersion();

    public abstract void load();

    /** Called by the loader each tick once the mod is hooked. */
    public boolean onTickInGame(float time, Minecraft mc)
    {
        return false;
    }
}
