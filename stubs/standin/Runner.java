// Stand-in for the game: plays the game's part for one mod, from lines typed on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Started with the mod's class name. Lines: /command [args], press|hold|release keycode, tick [n],
 * time t, sleep, render, leave, join.
 */
public class Runner {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        EventBus bus = MinecraftForge.EVENT_BUS;
        WorldClient world = new WorldClient();
        mc.field_71441_e = world;
        mc.field_71439_g = new EntityPlayerSP(world);

        Class<?> modClass = Class.forName(args[0]);
        I18n.load(modClass.getAnnotation(Mod.class).modid());
        Object mod = modClass.getDeclaredConstructor().newInstance();
        FMLInitializationEvent init = new FMLInitializationEvent();
        for (Method method : modClass.getMethods()) {
            // Only the init event reaches these methods; Forge also sends pre- and
            // post-initialization events.
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(init)) {
                method.invoke(mod, init);
            }
        }
        bus.post(new WorldEvent.Load(world));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            String[] words = line.split("\\s+");
            switch (words[0]) {
                case "press":
                case "hold":
                    KeyBinding.setKeyDown(Integer.parseInt(words[1]), true);
                    bus.post(new InputEvent.KeyInputEvent());
                    if (words[0].equals("press")) {
                        KeyBinding.setKeyDown(Integer.parseInt(words[1]), false);
                    }
                    break;
                case "release":
                    KeyBinding.setKeyDown(Integer.parseInt(words[1]), false);
                    break;
                case "tick":
                    for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                        bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        world.setWorldTime(world.func_72820_D() + 1);
                        bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                    break;
                case "time":
                    world.setWorldTime(Long.parseLong(words[1]));
                    break;
                case "sleep":
                    // Only the event is posted: in the game, sleeping through the night moves the
                    // world time on to morning, but here the time stays as it was set.
                    bus.post(new PlayerSleepInBedEvent(mc.field_71439_g));
                    break;
                case "render":
                    bus.post(new RenderGameOverlayEvent.Text());
                    break;
                case "leave":
                    bus.post(new WorldEvent.Unload(world));
                    mc.field_71441_e = null;
                    break;
                case "join":
                    world = new WorldClient();
                    mc.field_71441_e = world;
                    mc.field_71439_g.field_70170_p = world;
                    bus.post(new WorldEvent.Load(world));
                    break;
                default:
                    if (line.startsWith("/")) {
                        ClientCommandHandler.instance.executeCommand(mc.field_71439_g, line);
                    } else if (!line.isEmpty()) {
                        System.out.println("Unknown line: " + line);
                    }
            }
        }
    }
}
