/*
 * Part of the stand-in of the app's backend (see StandIn): community activities (ActiveService and the MessageService calls they use).
 */
package server;

class ActiveApi {

    static void add(StandIn s) {
    }
}
