package jalriro.ge.travelguide.events;

/**
 * Posted on the EventBus when a city is chosen from the list.
 */
public class OnCityChosenEvent {
    private int cityId;

    public OnCityChosenEvent(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
