package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the short-video endpoints (P9: feed, likes, video comments, video search). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class VideoApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
