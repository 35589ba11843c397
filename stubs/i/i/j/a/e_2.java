package i.i.j.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Shrunk name of kotlin.coroutines.jvm.internal.DebugMetadata (served, but internal to Kotlin): where a compiled
 * suspend lambda came from (c = class, f = file, l = line numbers, m = method). Only read by debuggers.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
