package listener;

import android.view.View;

import com.norvonor.start.bar.ui.fragment.register.RegisterFragment;
import com.xuexiang.xpage.base.XPageFragment;

/**
 * Opens the register page over the page it was made for (the login page's register button).
 */
public final class RegisterClickListener implements View.OnClickListener {

    private final XPageFragment fragment;

    public RegisterClickListener(XPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openPage(RegisterFragment.class);
    }
}
