package unnamed;

/**
 * Stand-in for the game's item stack (a type only).
 */
public class ItemStack
{
}
