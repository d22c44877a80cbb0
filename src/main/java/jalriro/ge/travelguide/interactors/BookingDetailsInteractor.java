/*
 * Builds a booking-details request from the session and package ids, sends it asynchronously
 * through the inherited API proxy, and turns the outcome into one GetDetailsCallback call: the
 * booking on success, otherwise a message from the HTTP status, the server reply or the thrown
 * error.
 */
package jalriro.ge.travelguide.interactors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.BookingResponse;

/**
 * Requests the booking details of a package on behalf of a session.
 */
public class BookingDetailsInteractor extends BaseServerInteractor {
    public void startGettingDetails(String sessionId, String packageId, final GetDetailsCallback callback) {
        ServerRequestModel detailsRequest = ServerRequestModel.getBookingDetailsRequest(sessionId, packageId);
        api.startGettingBookingDetails(detailsRequest).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                BookingResponse resp = response.body();
                // An error status has no body; its status message is reported instead.
                if (resp == null) {
                    callback.onFailed(response.message());
                } else if (resp.isSuccess()) {
                    // A body whose success flag is false goes to onFailed with the server's own
                    // message.
                    callback.onSuccess(resp.getParams().booking);
                } else {
                    callback.onFailed(resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                // Throwable.getMessage can be null, so onFailed may receive null here.
                callback.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Each request ends in exactly one of these two calls.
     */
    public interface GetDetailsCallback {
        void onSuccess(BookingResponse.Booking booking);

        void onFailed(String message);
    }
}
