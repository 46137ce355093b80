/*
 * Randomly cancels hostile mobs as they join a level, using a probability read once from a
 * properties file by a static initializer. The loader fills a shared static chance, and the Forge
 * event handler reads it on every entity join. Only new Monster instances are affected, and each
 * one is cancelled independently with that probability.
 */
package net.mcreator.mobspawnreducer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Reads the spawn reduction chance from config/mobspawnreducer.properties.
// If the file is missing, it is created with the default value.
@Mod.EventBusSubscriber
public class HostileSpawnReducer {

    // Loaded once when the class is first used, not on world load.
    private static double spawnReductionChance = 0.5;

    static {
        loadConfig();
    }

    /**
     * Scans the file line by line, skipping comments and blank lines; each spawnReductionChance
     * line overwrites the value, so the last one wins. Any read or parse failure resets the chance
     * to 0.5.
     */
    private static void loadConfig() {
        Path configPath = Paths.get("config", "mobspawnreducer.properties");
        try {
            if (Files.exists(configPath)) {
                try (BufferedReader reader = Files.newBufferedReader(configPath)) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (line.startsWith("#") || line.isEmpty()) {
                            continue;
                        }
                        if (line.startsWith("spawnReductionChance=")) {
                            String value = line.substring("spawnReductionChance=".length()).trim();
                            double parsed = Double.parseDouble(value);
                            // Clamps the parsed value into [0,1], so 1.7 becomes 1.0 and -0.2
                            // becomes 0.0.
                            spawnReductionChance = Math.max(0.0, Math.min(1.0, parsed));
                        }
                    }
                }
            } else {
                // Creates the directory, then writes a commented default file whose value matches
                // the field's initial 0.5.
                Files.createDirectories(configPath.getParent());
                BufferedWriter writer = Files.newBufferedWriter(configPath);
                writer.write("# Mob Spawn Reducer - Configuration");
                writer.newLine();
                writer.write("#");
                writer.newLine();
                writer.write("# spawnReductionChance - chance to cancel hostile mob spawn");
                writer.newLine();
                writer.write("# 0.0 = normal spawn (no changes)");
                writer.newLine();
                writer.write("# 0.25 = 25% less hostile mobs");
                writer.newLine();
                writer.write("# 0.5 = 50% less hostile mobs (default)");
                writer.newLine();
                writer.write("# 0.75 = 75% less hostile mobs");
                writer.newLine();
                writer.write("# 1.0 = hostile mobs do not spawn at all");
                writer.newLine();
                writer.newLine();
                writer.write("spawnReductionChance=0.5");
                writer.newLine();
                writer.close();
            }
        } catch (IOException | NumberFormatException e) {
            spawnReductionChance = 0.5;
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Levels where m_5776_ returns true are left untouched.
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Monster)) {
            return;
        }
        // Only filter new spawns, not entities reloaded from disk.
        if (event.loadedFromDisk()) {
            return;
        }
        // Math.random returns a value in [0,1), so 0.0 never cancels and 1.0 always does; with
        // 0.5, about half of new monsters are cancelled.
        if (Math.random() < spawnReductionChance) {
            event.setCanceled(true);
        }
    }
}
