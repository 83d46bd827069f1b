package talvanex.main.proxies;

import talvanex.main.mod_TalvaNex;

/**
 * Setup shared by both sides. ClientProxy adds the client's part on top.
 */
public class CommonProxy
{
    public void load(mod_TalvaNex instance)
    {
    }
}
