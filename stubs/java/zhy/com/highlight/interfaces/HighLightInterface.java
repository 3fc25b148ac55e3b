// Stand-in for HighLight (zhy.com.highlight.interfaces.HighLightInterface): the guide overlay's
// operations and its callbacks.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

public interface HighLightInterface {

    HighLightInterface remove();

    HighLightInterface show();

    HighLightInterface next();

    HightLightView getHightLightView();

    interface OnClickCallback {
        void onClick();
    }

    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
