// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.fml.ModContainer;

public class FMLJavaModLoadingContext {
    private final ModContainer container;
    public FMLJavaModLoadingContext(ModContainer container) { this.container = container; }
    public ModContainer getContainer() { return container; }
}
