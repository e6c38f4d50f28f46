/*
 * Part of the stand-in of the app's backend (see StandIn): the neighbourhood: rentals, buildings, party and town news, car-pool (LifeService, RentingService, EnterpriseService news, FastCarService).
 */
package server;

class NeighbourApi {

    static void add(StandIn s) {
    }
}
