/*
 * Stores one menu entry from the server as a Realm object, keyed by a string id, with a
 * multilingual title, a URL and a URL status.
 */
package jalriro.ge.travelguide.realm_db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jalriro.ge.travelguide.server_requests.responces.MenuItemResponse;

public class MenuItemDb extends RealmObject {

    @PrimaryKey
    private String id;

    private MultipleLanguageStrings title;

    private String url;

    private String urlStatus;

    public MenuItemDb() {

    }

    /**
     * Copies the fields directly, so the title is the same MultipleLanguageStrings object the
     * response holds.
     */
    public MenuItemDb(MenuItemResponse.MenuItem menuItem) {
        super();
        this.id = menuItem.id;
        this.title = menuItem.title;
        this.url = menuItem.url;
        this.urlStatus = menuItem.urlStatus;
    }

    public String getId() {
        return id;
    }

    public MultipleLanguageStrings getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlStatus() {
        return urlStatus;
    }
}
