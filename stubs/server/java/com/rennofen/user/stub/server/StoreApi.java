package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the store and beautician endpoints (P4: store pages, beauticians, store search). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class StoreApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
