/*
 * Part of the stand-in of the app's backend (see StandIn): enterprise services and the company account (EnterpriseService, HeadHunterService, CompanyService).
 */
package server;

class EnterpriseApi {

    static void add(StandIn s) {
    }
}
