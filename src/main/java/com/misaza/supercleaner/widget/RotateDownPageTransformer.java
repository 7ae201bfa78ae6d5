/*
 * Tilts ViewPager pages like cards hinged at their bottom centre. A page within one position of
 * the centre rotates 30 degrees per unit of position, and pages further off are reset to no
 * rotation.
 */
package com.misaza.supercleaner.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotateDownPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            //左侧屏幕外的
            page.setRotation(0);

        } else if (position <= 1) {
            float axisX = page.getWidth() * 0.5f;
            float axisY = page.getHeight();

            page.setPivotX(axisX);
            page.setPivotY(axisY);


            // For example, position 0.5 gives 15 degrees clockwise, −1 gives 30 degrees
            // anticlockwise, and 0 leaves the current page upright.
            float rotation = 30.0f * position;
            page.setRotation(rotation);
        } else {
            //右侧屏幕外的
            page.setRotation(0);
        }


    }
}
