package unnamed;

/**
 * Stand-in for the game's HUD screen, over which mods still draw.
 */
public class HudScreen extends GuiScreen
{
}
