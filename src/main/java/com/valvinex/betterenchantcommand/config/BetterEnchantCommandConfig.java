/*
 * Keeps the mod's settings as public fields that the patched game code reads through get(), and
 * moves them to and from a JSON file in the Forge config folder with Gson. get() builds the shared
 * object once. load() reads the disk again on every call and returns a new object that get() does
 * not adopt, so tests use load() to check what was saved. save() writes the current field values
 * back, and the limit accessors floor the raw fields.
 */
package com.valvinex.betterenchantcommand.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.valvinex.betterenchantcommand.BetterEnchantCommandMod;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * One shared instance, loaded from config/betterenchantcommand.json on first use. A missing or
 * malformed file gives the defaults.
 */
public class BetterEnchantCommandConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Set only by get(). Neither load() nor save() replaces it, so edits to the shared object stay
     * in memory until save() is called.
     */
    private static BetterEnchantCommandConfig instance;

    public boolean removeAnvilCostLimit = true;
    public boolean forceEnchantAnyItem = false;
    public boolean useArabicNumerals = false;
    // Attribute ids such as "minecraft:max_health" that also lose their upper bound.
    public List<String> additionalNumericAttributes = new ArrayList<>();
    public int enchantedDropLimit = 4096;
    public int projectileLimit = 100;
    public float effectRadiusLimit = 16;
    public double impulseLimit = 10;
    public double movementLimit = 2;

    /**
     * Synchronized so that two threads making the first call cannot each load a separate object
     * and one overwrite the other.
     */
    public static synchronized BetterEnchantCommandConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static BetterEnchantCommandConfig load() {
        Path file = file();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                // Gson builds the object through the no-argument constructor, so keys missing from
                // the file keep their field defaults. For example, enchantedDropLimit stays 4096
                // when the file names only impulseLimit.
                BetterEnchantCommandConfig config = GSON.fromJson(reader, BetterEnchantCommandConfig.class);
                // Gson returns null for an empty file, which then falls through to the defaults
                // like a missing file.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // JsonParseException also covers malformed syntax, so "{ not json" logs this
                // warning and gives the defaults.
                BetterEnchantCommandMod.LOGGER.warn("Could not read {}, using defaults: {}", file, e.getMessage());
            }
        }
        return new BetterEnchantCommandConfig();
    }

    public void save() {
        Path file = file();
        try {
            // Creates the config folder on the first save; a folder that already exists is not an
            // error.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(this));
        } catch (IOException e) {
            // A write failure is only logged, and the values in memory stay as they were.
            BetterEnchantCommandMod.LOGGER.error("Could not write {}", file, e);
        }
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve(BetterEnchantCommandMod.MOD_ID + ".json");
    }

    // The limits never go below 0, since callers pass them to Math.clamp as an upper bound.
    public int enchantedDropLimit() {
        return Math.max(0, enchantedDropLimit);
    }

    public int projectileLimit() {
        return Math.max(0, projectileLimit);
    }

    public float effectRadiusLimit() {
        return Math.max(0, effectRadiusLimit);
    }

    public double impulseLimit() {
        // Example: "impulseLimit": -3 in the file reads back as 0 here, while the field itself
        // keeps -3.
        return Math.max(0, impulseLimit);
    }

    public double movementLimit() {
        return Math.max(0, movementLimit);
    }
}
