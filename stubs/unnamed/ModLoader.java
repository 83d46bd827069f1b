package unnamed;

import cpw.mods.fml.common.SidedProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game's mod loader: loads mod classes, keeps their tick hooks and keys, and
 * does the host's ticks and key presses.
 */
public class ModLoader
{
    private static final List<BaseMod> tickMods = new ArrayList<BaseMod>();
    private static final List<KeyBinding> keys = new ArrayList<KeyBinding>();

    /**
     * The host's start: forgets earlier mods, then builds each class, sets its @SidedProxy fields
     * to the clientSide class and calls load().
     */
    public static void loadMods(Class<?>... modClasses) throws Exception
    {
        tickMods.clear();
        keys.clear();
        for (Class<?> c : modClasses)
        {
            BaseMod mod = (BaseMod) c.newInstance();
            for (Field f : c.getDeclaredFields())
            {
                SidedProxy side = f.getAnnotation(SidedProxy.class);
                if (side != null)
                {
                    f.set(mod, Class.forName(side.clientSide()).newInstance());
                }
            }
            mod.load();
        }
    }

    public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock)
    {
        tickMods.remove(mod);
        if (enable)
        {
            tickMods.add(mod);
        }
    }

    public static void registerKey(BaseMod mod, KeyBinding key, boolean allowRepeat)
    {
        keys.add(key);
    }

    /** Presses and releases every registered key with this LWJGL key code. */
    public static void pressKey(int keyCode)
    {
        for (KeyBinding key : keys)
        {
            if (key.keyCode == keyCode)
            {
                key.pressTime++;
            }
        }
    }

    /** One game tick for every mod hooked into ticks. */
    public static void tick(float time, Minecraft mc)
    {
        // The return of onTickInGame is ignored here, whereas ModLoader drops a mod's tick hook
        // when it returns false.
        for (BaseMod mod : tickMods)
        {
            mod.onTickInGame(time, mc);
        }
    }
}
