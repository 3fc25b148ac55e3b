package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the settle-in endpoints (P2: store and beautician settle-in, linked stores). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class SettleApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
