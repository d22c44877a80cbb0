/*
 * Requests a discount key for a session and product and passes the key and its validity dates to
 * the callback. A missing body, a false success flag or a network failure all lead to onFail.
 */
package jalriro.ge.travelguide.interactors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.QrKeyResp;

public class GetQrKeyInteractor extends BaseServerInteractor {
    public void startGettingQrKey(String sessionId, String productId, final GetQrKeyCallback callback) {
        ServerRequestModel qrKeyRequest = ServerRequestModel.getQrKeyRequest(sessionId, productId);
        api.startQrKeyRequest(qrKeyRequest).enqueue(new Callback<QrKeyResp>() {
            @Override
            public void onResponse(Call<QrKeyResp> call, Response<QrKeyResp> response) {
                QrKeyResp resp = response.body();
                if (resp != null && resp.isSuccess()) {
                    // The key and both dates come from the reply's discount section, and the dates
                    // are passed on as strings.
                    callback.onQrReceived(resp.getParams().discount.generatKey, resp.getParams().discount.dateFrom, resp.getParams().discount.dateTo);
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<QrKeyResp> call, Throwable t) {
                callback.onFail();
            }
        });
    }

    public interface GetQrKeyCallback {
        void onQrReceived(String qrKey, String startDate, String endDate);

        void onFail();
    }
}
