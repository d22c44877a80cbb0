/*
 * Declares an empty public class with no fields or methods.
 */
package jalriro.ge.travelguide.models;

public class araferi {
}
