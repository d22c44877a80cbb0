package jalriro.ge.travelguide.interactors;

import jalriro.ge.travelguide.server_requests.NetworkApi;

/**
 * Gives each interactor its own API proxy for the server calls.
 */
public class BaseServerInteractor {
    protected NetworkApi api = NetworkApi.Factory.getApi();
}
