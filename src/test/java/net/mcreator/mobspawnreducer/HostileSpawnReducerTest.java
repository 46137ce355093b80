/*
 * Checks HostileSpawnReducer's config loading and spawn cancelling. Each test writes the
 * properties file, calls the private static loadConfig by reflection and reads back
 * spawnReductionChance. It then replays join events through ForgeServer.cancelled and counts how
 * many were cancelled.
 */
package net.mcreator.mobspawnreducer;

import static example.ForgeServer.cancelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import org.junit.Test;

public class HostileSpawnReducerTest {

    private static final Path CONFIG = Paths.get("config", "mobspawnreducer.properties");
    private static final Level SERVER = new Level(false);

    /**
     * A null text leaves whatever file is on disk, or its absence, for loadConfig to handle.
     */
    private static double load(String text) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        if (text != null) {
            Files.writeString(CONFIG, text);
        }
        Method loadConfig = HostileSpawnReducer.class.getDeclaredMethod("loadConfig");
        loadConfig.setAccessible(true);
        loadConfig.invoke(null);
        Field chance = HostileSpawnReducer.class.getDeclaredField("spawnReductionChance");
        chance.setAccessible(true);
        return chance.getDouble(null);
    }

    @Test
    public void missingConfigIsWrittenAndItsDefaultCancelsAboutHalf() throws Exception {
        // The file is deleted first, so the loader has to create it with the default line.
        Files.deleteIfExists(CONFIG);
        load(null);
        assertTrue(Files.readAllLines(CONFIG).contains("spawnReductionChance=0.5"));
        load(null);
        // 10000 draws at 0.5 expect about 5000 cancellations, with 1000 either way of slack.
        assertEquals(5000, cancelled(10000, Monster::new, SERVER, false), 1000);
    }

    @Test
    public void cancelsOnlyNewServerSideMonsterSpawns() throws Exception {
        load("spawnReductionChance=1.0");
        // At chance 1.0 only the new server-side monster is cancelled; plain entities, disk loads
        // and client levels pass.
        assertEquals(1, cancelled(1, Monster::new, SERVER, false));
        assertEquals(0, cancelled(1, Entity::new, SERVER, false));
        assertEquals(0, cancelled(1, Monster::new, SERVER, true));
        assertEquals(0, cancelled(1, Monster::new, new Level(true), false));
    }

    @Test
    public void configClampsTakesTheLastKeyAndResetsOnABadNumber() throws Exception {
        assertEquals(1.0, load("spawnReductionChance=1.5"), 0);
        assertEquals(0.0, load("spawnReductionChance=-0.2"), 0);
        assertEquals(0.25, load("spawnReductionChance=1\nspawnReductionChance=0.25"), 0);
        // Counts this process's open file descriptors through the Linux /proc tree, to check that
        // the failed parse leaves no file open.
        int open = new java.io.File("/proc/self/fd").list().length;
        // The first line sets 1, but the bad second value resets the chance to the 0.5 default
        // rather than keeping 1.
        assertEquals(0.5, load("spawnReductionChance=1\nspawnReductionChance=x"), 0);
        assertEquals(open, new java.io.File("/proc/self/fd").list().length);
    }
}
