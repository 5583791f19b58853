/*
 * Builds a dialog with no title bar whose only content is an ImageView showing the drawable
 * resource passed in.
 */
package com.hm.soft.internet.speed.meter;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int drawableId) {
        super(context);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setImageResource(drawableId);
        setContentView(image);
    }
}
