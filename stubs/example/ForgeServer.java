// Example, not Forge: plays the Forge server's part.
package example;

import java.util.function.Supplier;

import net.mcreator.mobspawnreducer.HostileSpawnReducer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ForgeServer {

    public static void main(String[] args) {
        Level server = new Level(false);
        System.out.println("new monsters: " + cancelled(1000, Monster::new, server, false));
        System.out.println("other entities: " + cancelled(1000, Entity::new, server, false));
        System.out.println("loaded from disk: " + cancelled(1000, Monster::new, server, true));
        System.out.println("client side: " + cancelled(1000, Monster::new, new Level(true), false));
    }

    public static int cancelled(int spawns, Supplier<Entity> entity, Level level, boolean loadedFromDisk) {
        int count = 0;
        for (int i = 0; i < spawns; i++) {
            EntityJoinLevelEvent event = new EntityJoinLevelEvent(entity.get(), level, loadedFromDisk);
            // Calls the handler directly on a fresh event, whereas Forge posts the event on its
            // event bus to every subscribed listener.
            HostileSpawnReducer.onEntityJoinLevel(event);
            if (event.isCanceled()) {
                count++;
            }
        }
        return count;
    }
}
