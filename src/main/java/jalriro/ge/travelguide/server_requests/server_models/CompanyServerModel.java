package jalriro.ge.travelguide.server_requests.server_models;

/**
 * A company as the server sends it, with the keys and getters of a sight.
 */
public class CompanyServerModel extends SightServerModel {
}
