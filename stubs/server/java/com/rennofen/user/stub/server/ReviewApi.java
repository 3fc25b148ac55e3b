package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the project-review endpoints (P9: review centre, comments). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class ReviewApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
