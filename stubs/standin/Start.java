// Stand-in for Forge's loader and the game client: loads the mod and opens its settings screen as the mod list's Config button does.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;

public class Start {
    private static final String MOD_CLASS = "com.valvinex.betterenchantcommand.BetterEnchantCommandMod";

    public static void main(String[] args) throws ReflectiveOperationException {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        ModContainer container = load(dist);
        if (!dist.isClient()) return;
        Minecraft minecraft = new Minecraft();
        Screen modList = new Screen(Component.literal("Mods"));
        minecraft.gui.setScreen(modList);
        ConfigScreenFactory factory = container.getCustomExtension(ConfigScreenFactory.class).orElseThrow();
        minecraft.gui.setScreen(factory.screenFunction().apply(modList));
        minecraft.gui.screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
    }

    public static ModContainer load(Dist dist) throws ReflectiveOperationException {
        FMLLoader.dist = dist;
        ModContainer container = new ModContainer();
        // Names the mod class directly, whereas Forge finds mod classes by their @Mod annotation.
        Class.forName(MOD_CLASS).getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(container));
        return container;
    }
}
