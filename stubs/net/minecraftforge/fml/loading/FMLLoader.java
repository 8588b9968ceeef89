// Stand-in for Forge's FMLLoader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
    /**
     * Forge keeps this private, fixed at launch.
     */
    public static Dist dist = Dist.CLIENT;
    public static Dist getDist() { return dist; }
}
