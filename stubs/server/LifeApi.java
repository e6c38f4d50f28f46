/*
 * Part of the stand-in of the app's backend (see StandIn): merchant shops, on-site services, service orders, delivery and after-sales (LifeService, OrderService).
 */
package server;

class LifeApi {

    static void add(StandIn s) {
    }
}
