package unnamed;

/**
 * Stand-in for the game's screen type, the kind of Minecraft.currentScreen.
 */
public class GuiScreen
{
}
