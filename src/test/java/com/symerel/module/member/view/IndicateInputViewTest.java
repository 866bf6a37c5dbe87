package com.symerel.module.member.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lormevan.hotel.loginmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndicateInputViewTest {

    @Test
    public void syntheticViewsAreTheInflatedOnesWithTheDefaultsApplied() {
        IndicateInputView view = new IndicateInputView(RuntimeEnvironment.getApplication());

        assertSame(view.findViewById(R.id.editRight), view.getRightEditText());
        assertFalse(view.getRightEditText().isEnabled());
        assertEquals(View.VISIBLE, view.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.imgArrow).getVisibility());

        view.setEditEnable(true);
        view.setRightText("12345");
        assertTrue(view.getRightEditText().isEnabled());
        assertEquals("12345", view.getRightText());
    }
}
