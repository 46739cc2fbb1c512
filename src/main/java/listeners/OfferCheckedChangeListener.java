package listeners;

import android.util.Log;
import android.widget.RadioGroup;

import com.dorneza.handwriting.to.text.Activity.FreeTrialActivity;
import com.dorneza.handwriting.to.text.R;

/**
 * Package choice on the free-trial screen (500 or 1500 scans). The radio group keeps the choice;
 * nothing is bought or granted by choosing.
 */
public final class OfferCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FreeTrialActivity activity;

    public OfferCheckedChangeListener(FreeTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_1500_package is logged as 500, including -1 when the check is
        // cleared.
        Log.d("FreeTrialActivity", "package chosen: " + (checkedId == R.id.rb_1500_package ? 1500 : 500));
    }
}
