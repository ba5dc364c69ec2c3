/*
 * Stand-in for the fotoapparat camera library (io.fotoapparat), which no registry serves: the
 * selector combinators (a selector picks one value among the available ones, or null).
 */
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {

    private SelectorsKt() {
    }

    /** Returns a selector giving the answer of the first of the given selectors that finds one. */
    @SafeVarargs
    public static <T> Function1<Iterable<? extends T>, T> firstAvailable(
            final Function1<? super Iterable<? extends T>, ? extends T>... functions) {
        return available -> {
            for (Function1<? super Iterable<? extends T>, ? extends T> function : functions) {
                T selected = function.invoke(available);
                if (selected != null) {
                    return selected;
                }
            }
            return null;
        };
    }

    static <T> T single(Iterable<? extends T> available, T wanted) {
        for (T item : available) {
            if (item == wanted) {
                return item;
            }
        }
        return null;
    }
}
