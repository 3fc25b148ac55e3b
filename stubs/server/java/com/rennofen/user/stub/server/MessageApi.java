package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the message (IM type) endpoints (P9). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class MessageApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
