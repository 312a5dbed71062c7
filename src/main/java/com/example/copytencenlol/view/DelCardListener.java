/*
 * Callback receiving a parent view and an item position.
 */
package com.example.copytencenlol.view;

import android.view.View;

public interface DelCardListener {
    public void delItemCard(View parent,int position);
}
