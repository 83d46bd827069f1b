package unnamed;

/**
 * Stand-in for the game's key binding: pressed while held, and isPressed() true once a press.
 */
public class KeyBinding
{
    public final int keyCode;
    public boolean pressed = false;
    int pressTime = 0;

    public KeyBinding(String description, int keyCode)
    {
        this.keyCode = keyCode;
    }

    public boolean isPressed()
    {
        if (pressTime == 0)
        {
            return false;
        }
        pressTime--;
        return true;
    }
}
