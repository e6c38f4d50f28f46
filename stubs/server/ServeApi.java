/*
 * Part of the stand-in of the app's backend (see StandIn): community services (ServiceService).
 */
package server;

class ServeApi {

    static void add(StandIn s) {
    }
}
