// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: here it only carries the factory that builds a value from its settings.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    public final Function<?, A> factory;

    public MapCodec(Function<?, A> factory) { this.factory = factory; }
}
