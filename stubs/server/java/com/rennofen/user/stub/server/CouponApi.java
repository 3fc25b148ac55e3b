package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: the coupon, trial-voucher and flash-sale endpoints (P5). Add them in register(), with the paths that
 * MrbApiService declares; see /work/staging/api/API.md.
 */
final class CouponApi implements Routes.Area {

    @Override
    public void register(Routes routes) {
    }
}
