/*
 * Stand-in for the library com.infideap.drawerbehavior (AdvanceDrawerLayout), which no registry here serves.
 * Only what the app uses: the home screen binds it as its drawer layout (id drawer_layout), so it is a plain
 * androidx DrawerLayout.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
