package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the order, payment and refund endpoints (P7; payments are never confirmed). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class OrderApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
