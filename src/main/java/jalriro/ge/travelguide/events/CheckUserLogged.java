package jalriro.ge.travelguide.events;

/**
 * Implemented by an activity that reacts when the user logs in or out.
 */
public interface CheckUserLogged {
    void checkUserLogged();
}
