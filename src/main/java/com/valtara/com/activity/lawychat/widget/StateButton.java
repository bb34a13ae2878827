/*
 * Gives a button a rounded background built in code, with white text. A state list picks a grey
 * face while the button is disabled, a darker red while it is pressed, and a brighter red
 * otherwise.
 */
package com.valtara.com.activity.lawychat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/** A button whose rounded face has one colour when pressed, one when disabled, one otherwise. */
public class StateButton extends Button {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable faces = new StateListDrawable();
        // States are matched in the order they were added, and the first match wins. So the
        // disabled face beats the pressed one, and the empty state set, added last, catches every
        // other case.
        faces.addState(new int[]{-android.R.attr.state_enabled}, face(Color.rgb(204, 204, 204)));
        faces.addState(new int[]{android.R.attr.state_pressed}, face(Color.rgb(180, 12, 10)));
        faces.addState(new int[]{}, face(Color.rgb(236, 18, 16)));
        setBackgroundDrawable(faces);
        setTextColor(Color.WHITE);
    }

    private GradientDrawable face(int color) {
        GradientDrawable face = new GradientDrawable();
        face.setColor(color);
        // The radius is 8 dp turned into pixels: on a density-2 screen that is 16 px.
        face.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return face;
    }
}
