// Stand-in for authlib's MinecraftSessionService (sign-in is not rebuilt).
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

public interface MinecraftSessionService {
    GameProfile fillProfileProperties(GameProfile profile, boolean requireSecure);
}
