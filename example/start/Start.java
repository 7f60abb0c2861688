/*
 * Runs the mod's loading sequence outside the game and prints what it registered. main reads the
 * arguments, then load does the following in order: it sets the loaded mod list and dist, finds
 * the mod's classes with scan, constructs each @Mod class, registers its event subscribers and
 * loads its configs. It then sends registry and lifecycle events on the mod bus in Forge's order.
 * print reads the registries, configs and the JEI, JER and One Probe results back out, and the
 * static jei field carries the JEI run from load to print. Tests call load directly before drawing
 * or toggling anything.
 */
package start;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.blaze3d.matrix.MatrixStack;

import jeresources.compatibility.JERAPI;
import jeresources.registry.MobRegistry;
import jeresources.registry.WorldGenRegistry;
import mcjty.theoneprobe.TheOneProbe;
import mezz.jei.JeiRunner;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import net.minecraft.block.Blocks;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does the game's part in loading the mod in the stand-in host, then prints what came of it.
 * Arguments: the other mods that count as loaded (comma or space separated), {@code --server} to run as a
 * dedicated server, {@code --dir DIR} for the game folder whose {@code config/} holds the configs (default {@code run}),
 * {@code --screenshot FILE} to draw one frame of the in-game overlay into a PNG file (client only).
 */
public final class Start {
    /** The JEI run of the last load, for the printout. */
    public static JeiRunner jei;

    private Start() {}

    /**
     * Arguments are read left to right. --server switches the dist, and --dir and --screenshot
     * take the next argument as their value. Anything else is split on commas and trimmed, so
     * "jei, theoneprobe" and "jei,,theoneprobe" both give [jei, theoneprobe].
     */
    public static void main(String[] args) throws Exception {
        List<String> mods = new ArrayList<>();
        Dist dist = Dist.CLIENT;
        Path dir = Paths.get("run");
        Path screenshot = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--server")) dist = Dist.DEDICATED_SERVER;
            else if (args[i].equals("--dir")) dir = Paths.get(args[++i]);
            else if (args[i].equals("--screenshot")) screenshot = Paths.get(args[++i]);
            else for (String mod : args[i].split(",")) if (!mod.trim().isEmpty()) mods.add(mod.trim());
        }
        load(mods, dist, dir);
        print();
        // The screenshot needs the client dist, so with --server a --screenshot path is accepted
        // but ignored.
        if (screenshot != null && dist == Dist.CLIENT) screenshot(screenshot);
    }

    /** Puts a player in a world and draws one frame of the overlay, as the game does each frame. */
    private static void screenshot(Path file) throws IOException {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new ClientWorld();
        mc.field_71439_g = new PlayerEntity(mc.field_71441_e);
        MainWindow window = mc.func_228018_at_();
        // Posting the Post event with ElementType.ALL runs every overlay listener once; what they
        // draw is recorded in window.drawn, which save then writes out.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), window, RenderGameOverlayEvent.ElementType.ALL));
        window.save(file.toFile());
        System.out.println("Screenshot: " + file + " (" + window.drawn.size() + " draw calls)");
    }

    /** Loads the mod as Forge does, with {@code mods} loaded beside minecraft and forge. */
    public static void load(List<String> mods, Dist dist, Path gameDir) throws Exception {
        // The mod list and dist are set first so that isLoaded checks and dist-dependent code run
        // during construction already see them.
        ModList.get().setLoadedMods(mods);
        FMLEnvironment.dist = dist;
        // The game's own blocks and fluids are registered before any mod's.
        Class.forName(Blocks.class.getName());
        Class.forName(Fluids.class.getName());

        // Classes come back sorted and uninitialised; a class's static initialiser runs only when
        // it is constructed or first used below.
        List<Class<?>> classes = scan();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            // The namespace is set before the constructor, under the same mod id that getConfigs
            // reads back further down.
            ModLoadingContext.get().setActiveNamespace(mod.value());
            c.getConstructor().newInstance();
            for (Class<?> s : classes) {
                Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                // Subscribers are registered after the constructor, and only those whose value
                // lists the current dist; sub.bus().bus().get() picks the bus named in the
                // annotation.
                if (sub != null && Arrays.asList(sub.value()).contains(dist)) sub.bus().bus().get().register(s);
            }
            for (ModConfig config : ModLoadingContext.get().getConfigs(mod.value())) {
                // Each config reads its file from the game folder's config directory, run/config
                // by default, before any registry or setup event fires.
                config.load(gameDir.resolve("config"));
            }
        }
        // JER injection runs after every @Mod class is constructed, over all scanned classes
        // whatever their annotations.
        for (Class<?> c : classes) JERAPI.inject(c);

        // Blocks are registered before items, so item listeners can look up blocks that already
        // exist.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS));
        // Each phase finishes, including its enqueued work, before the next starts; client setup
        // runs on the client only.
        lifecycle(modBus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) lifecycle(modBus, new FMLClientSetupEvent());
        lifecycle(modBus, new InterModEnqueueEvent());
        lifecycle(modBus, new InterModProcessEvent());
        // The One Probe processes its IMC only after InterModProcessEvent, once every mod has had
        // its chance to enqueue messages.
        if (ModList.get().isLoaded("theoneprobe")) TheOneProbe.processIMC();
        lifecycle(modBus, new FMLLoadCompleteEvent());

        // On any other run jei is not assigned and keeps whatever an earlier load set.
        if (dist == Dist.CLIENT && ModList.get().isLoaded("jei")) {
            List<IModPlugin> plugins = new ArrayList<>();
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) c.getConstructor().newInstance());
            }
            jei = JeiRunner.run(plugins);
        }
    }

    /**
     * Listeners may hand work to the event instead of running it; runEnqueuedWork runs that work
     * right after the post, within the same phase.
     */
    private static void lifecycle(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runEnqueuedWork();
    }

    /** Every class of the mod, from the folder or jar the main class was loaded from. */
    private static List<Class<?>> scan() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Paths.get(Start.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        Path base = root.resolve("com/mitaro");
        // Only a directory root that contains a com/mitaro folder yields classes; in any other
        // case the list is empty and no mod is constructed.
        if (!Files.isDirectory(base)) return classes;
        List<String> names;
        try (Stream<Path> files = Files.walk(base)) {
            // Paths are made relative to the root and use forward slashes on every platform, then
            // sorted so the order is the same on each run; nested and anonymous class files are
            // included.
            names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class")).sorted().collect(Collectors.toList());
        }
        for (String name : names) {
            // Dropping the six characters of ".class" and turning slashes into dots gives the
            // class name, e.g. com/mitaro/patcher/PatcherConfig.class becomes
            // com.mitaro.patcher.PatcherConfig; false skips static initialisation.
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Start.class.getClassLoader()));
        }
        return classes;
    }

    private static void print() {
        System.out.println("Loaded mods: " + String.join(", ", ModList.get().getLoadedMods()) + " (dist " + FMLEnvironment.dist + ")");
        // Blocks and items are listed only when their key's func_110624_b is odysseytweaks, while
        // loot modifier serializers are all listed.
        ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.func_110624_b().equals("odysseytweaks"))
                .forEach(k -> System.out.println("Block: " + k));
        ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.func_110624_b().equals("odysseytweaks"))
                .forEach(k -> System.out.println("Item: " + k));
        ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getKeys().forEach(k -> System.out.println("Loot modifier serializer: " + k));
        for (ModConfig config : ModLoadingContext.get().getConfigs("odysseytweaks")) {
            System.out.println("Config " + config.getType() + ": " + config.getConfigData().getNioPath());
        }
        // A JEI category with no recipe list prints 0.
        if (jei != null) {
            jei.categories.forEach((uid, category) -> System.out.println("JEI category: " + uid + " ("
                    + jei.recipes.getOrDefault(uid, Collections.emptyList()).size() + " recipes)"));
        }
        // JER and One Probe results are printed whatever the loaded mods, so these lines show
        // whatever was registered with them during load.
        WorldGenRegistry.getInstance().getWorldGen().forEach(e -> System.out.println("JER world gen: " + e.block
                + " (" + e.drops.size() + " drops)"));
        MobRegistry.getInstance().getMobs().forEach(e -> System.out.println("JER mob: " + e.getEntity().func_200600_R().getRegistryName()
                + " (" + e.getDrops().size() + " drops)"));
        TheOneProbe.INSTANCE.providers.forEach(p -> System.out.println("One Probe provider: " + p.getID()));
    }
}
