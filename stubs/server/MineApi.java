/*
 * Part of the stand-in of the app's backend (see StandIn): the mine area, messages and app update (MineService, MessageService).
 */
package server;

class MineApi {

    static void add(StandIn s) {
    }
}
