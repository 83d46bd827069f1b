package net.minecraftforge.common;

/**
 * Stand-in for the loader's configuration file (a type only).
 */
public class Configuration
{
}
