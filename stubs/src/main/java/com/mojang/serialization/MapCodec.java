// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: only the type here; nothing encodes or decodes blocks.
package com.mojang.serialization;

public final class MapCodec<A> {
}
