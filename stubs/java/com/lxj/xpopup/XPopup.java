// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: builds a popup with its options.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public final class XPopup {
    private XPopup() {
    }

    public static final class Builder {
        /** The options the popup gets. */
        public final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** The view the popup belongs to; the popup shows over the activity's content all the same. */
        public Builder atView(View view) {
            return this;
        }

        /** Gives the popup these options; show() then shows it. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}
