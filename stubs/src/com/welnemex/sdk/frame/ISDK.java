// Stand-in for the platform SDK: the callback and listener types the app hands to UnlockGame.
// UnlockGame implements this interface, so UnlockGame.Callback is this same ISDK.Callback type.
package com.welnemex.sdk.frame;

import com.welnemex.sdk.frame.info.ErrorInfo;
import com.welnemex.sdk.frame.info.OrderInfo;

public interface ISDK {

    interface Callback<T> {
        void onSuccess(T result);

        void onError(ErrorInfo errorInfo);

        void onCancel();
    }

    interface ExitGameCallback {
        void onExitGame();

        void onReturnGame(boolean fromDialog);

        void onCancel();
    }

    interface CustomerRedPointListener {
        /** Returns true when the app handled the red-point update. */
        boolean updateView(int state, int msgNum);
    }

    interface SubmitCpTradeSnListener {
        /** Called off the UI thread; returns the game's order for the product, or null to stop. */
        OrderInfo submitRequestSync(String productId);
    }
}
