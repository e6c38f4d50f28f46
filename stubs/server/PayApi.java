/*
 * Part of the stand-in of the app's backend (see StandIn): payment, wallet and pay password (MineService account calls, the pay-info calls).
 */
package server;

class PayApi {

    static void add(StandIn s) {
    }
}
