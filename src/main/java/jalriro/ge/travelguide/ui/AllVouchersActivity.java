/*
 * Shows the all-vouchers layout and binds its views through ButterKnife; its onBackPressed keeps
 * the default back behaviour and also serves the back icon.
 */
package jalriro.ge.travelguide.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import jalriro.ge.travelguide.R;

public class AllVouchersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vouchers);
       ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
