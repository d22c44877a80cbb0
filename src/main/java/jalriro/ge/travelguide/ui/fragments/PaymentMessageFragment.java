/*
 * Shows a payment status screen whose icon and label depend on a MessageType passed in the
 * fragment arguments. newInstance stores the type under the "type" key and onCreateView inflates
 * the layout. onViewCreated binds the views with ButterKnife, then reads the type back and chooses
 * the matching icon and text.
 */
package jalriro.ge.travelguide.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.CircularProgressDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.io.Serializable;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.CTextView;

public class PaymentMessageFragment extends Fragment {
  public enum MessageType {
    PENDING,
    FAILED,
    SUCCESS
  }

  CTextView   messageLabel;
  AppCompatImageView    messageIcon;

  public static PaymentMessageFragment newInstance(MessageType type) {

    Bundle args = new Bundle();
    args.putSerializable("type", type);

    PaymentMessageFragment fragment = new PaymentMessageFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.payment_message_fragment,
        null, false);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to happen before the switch below, because it is what fills messageIcon and
    // messageLabel.
    ButterKnife.bind(this, view);

    Serializable serializable = getArguments().getSerializable("type");
    // If the arguments hold no MessageType under "type", the icon and label keep whatever the
    // layout defines.
    if(serializable instanceof MessageType) {
      MessageType type = (MessageType) serializable;
      switch (type) {
        case PENDING:
          // PENDING gets an animated circular progress indicator instead of a static image, and
          // start() begins the animation.
          CircularProgressDrawable circularProgressDrawable =
              new CircularProgressDrawable(getContext());
          messageIcon.setImageDrawable(circularProgressDrawable);
          circularProgressDrawable.start();
          messageLabel.setText(R.string.message_pending);
          break;
        case FAILED:
          messageIcon.setImageResource(R.drawable.ic_failed);
          messageLabel.setText(R.string.message_failed);
          break;
        case SUCCESS:
          messageIcon.setImageResource(R.drawable.ic_success);
          messageLabel.setText(R.string.message_success);
          break;
      }
    }
  }
}
