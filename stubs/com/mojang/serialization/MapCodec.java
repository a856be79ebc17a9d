// Stand-in for DataFixerUpper's MapCodec (one named member of a JSON object).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final Codec<A> codec;
    private final String name;

    public MapCodec(Codec<A> codec, String name) { this.codec = codec; this.name = name; }

    public A decode(JsonObject json) {
        // A missing key throws, where DataFixerUpper returns an error DataResult.
        if (!json.has(name)) throw new IllegalArgumentException("No key " + name + " in " + json);
        return codec.decode(json.get(name));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
