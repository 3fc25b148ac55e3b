package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the appointment endpoints (P6). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class AppointmentApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
