// Stand-in for DataFixerUpper's Codec (decodes from Gson JSON).
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(this, name); }
}
