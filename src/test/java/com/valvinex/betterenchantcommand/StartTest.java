/*
 * Checks that only the client side registers the settings screen, and that every compiled mixin
 * class has merged at least one method into its targets.
 */
package com.valvinex.betterenchantcommand;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.Annotations;

import standin.Start;

class StartTest {
    @Test
    void clientRegistersTheScreenAndEveryMixinIsApplied() throws Exception {
        assertTrue(Start.load(Dist.CLIENT).getCustomExtension(ConfigScreenFactory.class).isPresent());
        assertTrue(Start.load(Dist.DEDICATED_SERVER).getCustomExtension(ConfigScreenFactory.class).isEmpty());

        Set<String> mixins = new HashSet<>(), applied = new HashSet<>();
        // Collects mixin class names from the compiled class files in the mixin package, relative
        // to the working folder.
        Files.list(Path.of("classes/com/valvinex/betterenchantcommand/mixin"))
                .forEach(file -> mixins.add("com.valvinex.betterenchantcommand.mixin." + file.getFileName().toString().replace(".class", "")));
        for (String mixin : mixins) {
            // @Mixin is read from the class bytes as an invisible annotation, since it is not kept
            // for reflection.
            AnnotationNode annotation = Annotations.getInvisible(MixinService.getService().getBytecodeProvider().getClassNode(mixin), Mixin.class);
            // Targets given as classes come back as ASM Types, and targets given as names come
            // back as strings. Both lists are merged.
            List<Object> targets = new ArrayList<>(Annotations.<Object>getValue(annotation, "value", true));
            targets.addAll(Annotations.getValue(annotation, "targets", true));
            for (Object target : targets) {
                // Loading the target class applies the mixins. Each merged method carries a
                // MixinMerged annotation naming the mixin that added it.
                for (Method method : Class.forName(target instanceof Type type ? type.getClassName() : (String) target).getDeclaredMethods()) {
                    if (method.isAnnotationPresent(MixinMerged.class)) applied.add(method.getAnnotation(MixinMerged.class).mixin());
                }
            }
        }
        // A mixin whose injections matched nothing would be missing from applied.
        assertEquals(mixins, applied);
    }
}
