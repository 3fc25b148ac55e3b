package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the member-area endpoints (P8: profile, addresses, collections, follows, feedback). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class MineApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
