/*
 * Contract for a bottom view that is told when loading starts.
 */
package com.brararia;

import android.view.View;

public interface IBottomWrapper {
    View getView();
    void onLoadStart();
}
