/*
 * Requests a payment link for a product order and later checks that order's payment status.
 * getPaymentLink returns the link and an order id as a pair, and that order id is what
 * checkPayment takes. In both methods a null error message means no usable reply arrived, and
 * non-null text is the server's message.
 */
package jalriro.ge.travelguide.interactors;

import android.util.Pair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import jalriro.ge.travelguide.server_requests.ServerRequestModel;
import jalriro.ge.travelguide.server_requests.responces.CheckPaymentResp;
import jalriro.ge.travelguide.server_requests.responces.PaymentResp;

public class PaymentLinkInteractor extends BaseServerInteractor {
    /**
     * Values for the paymentMethod parameter; they are passed on unchanged to the request builder.
     */
    public static final int PAYMENT_METHOD_TBC = 1;
    public static final int PAYMENT_METHOD_PAYPAL = 2;

    /**
     * The quantity is passed as a string and the isDifferentCountry flag goes straight into the
     * request.
     */
    public void getPaymentLink(String sessionId, String productId, String productQuantity, boolean isDifferentCountry, @PaymentMethod int paymentMethod, final PaymentCallback callback) {
        ServerRequestModel paymentRequest = ServerRequestModel.getPaymentLinkRequest(sessionId, productId, productQuantity, isDifferentCountry, paymentMethod);
        api.startPaymentRequest(paymentRequest).enqueue(new Callback<PaymentResp>() {
            @Override
            public void onResponse(Call<PaymentResp> call, Response<PaymentResp> response) {
                PaymentResp resp = response.body();
                // An error status has no body and is reported like a failed request.
                if (resp == null) {
                    callback.onError(null);
                } else if (resp.isSuccess()) {
                    // The pair's first value is the payment link and its second is the order id to
                    // pass to checkPayment.
                    callback.onSuccess(Pair.create(resp.getParams().link, resp.getParams().orderId));
                } else {
                    callback.onError(resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaymentResp> call, Throwable t) {
                // A null message means the request itself failed or got no body, as opposed to a
                // server error that carries text.
                callback.onError(null);
            }
        });
    }

    /**
     * Uses the order id returned by getPaymentLink; a null message in onError means there was no
     * body or the request failed.
     */
    public void checkPayment(String sessionId, String orderId, final CheckPaymentCallback callback) {
        ServerRequestModel checkPaymentRequest = ServerRequestModel.getCheckPaymentRequest(sessionId, orderId);
        api.checkPaymentRequest(checkPaymentRequest).enqueue(new Callback<CheckPaymentResp>() {
            @Override
            public void onResponse(Call<CheckPaymentResp> call, Response<CheckPaymentResp> response) {
                CheckPaymentResp resp = response.body();
                if (resp == null) {
                    callback.onError(null);
                } else if (resp.isSuccess()) {
                    // The status is expected to be one of the CheckPaymentCallback constants, but
                    // the value is passed on without any check.
                    callback.onSuccess(resp.getParams().status);
                } else {
                    callback.onError(resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckPaymentResp> call, Throwable t) {
                callback.onError(null);
            }
        });
    }

    /**
     * Retained only in source, so it marks which int values a parameter expects, and nothing
     * enforces them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PaymentMethod {
    }

    public interface PaymentCallback {
        void onSuccess(Pair<String, String> pair);

        void onError(String message);
    }

    /**
     * Status codes 1 to 4 that onSuccess may report for a checked payment.
     */
    public interface CheckPaymentCallback {
        int FAILURE = 1;
        int SUCCESS = 2;
        int PENDING = 3;
        int UNDEFINED = 4;

        @Retention(RetentionPolicy.SOURCE)
        @interface Status {
        }

        void onSuccess(@Status int status);

        void onError(String message);
    }
}
