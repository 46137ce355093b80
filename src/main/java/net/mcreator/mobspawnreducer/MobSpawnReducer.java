/*
 * Declares the empty Forge mod entry class with id mobspawnreducer.
 */
package net.mcreator.mobspawnreducer;

import net.minecraftforge.fml.common.Mod;

@Mod("mobspawnreducer")
public class MobSpawnReducer {
}
