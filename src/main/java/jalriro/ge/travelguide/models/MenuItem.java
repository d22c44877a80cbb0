/*
 * Pairs a display title with a URL in two public fields set once by the constructor.
 */
package jalriro.ge.travelguide.models;

public class MenuItem {
    public String title, url;

    public MenuItem(String Title, String Url) {
        title = Title;
        url = Url;
    }
}
