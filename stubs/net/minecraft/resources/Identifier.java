// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

/**
 * Unlike Minecraft, characters are never validated.
 */
public record Identifier(String namespace, String path) {
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public Identifier withSuffix(String suffix) { return new Identifier(namespace, path + suffix); }
    @Override public String toString() { return namespace + ":" + path; }
}
