/*
 * Robolectric tests for FXAlertDialog. The show helper builds a dialog on a fresh Activity from a
 * clickable span and the isAgree flag, and records the listener's result and any link click in
 * fields. The tests then check the texts of three views, touch routing to the span, that back
 * press keeps the dialog open, and that each button reports its choice and closes.
 */
package org.cocos2dx.cpp.xieyi;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dsgs.lhyd_xy03.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FXAlertDialogTest {
    private View linkClicked;
    /**
     * Stays null until the listener fires, and is not reset between show calls.
     */
    private Boolean result;

    private FXAlertDialog show(boolean isAgree) {
        SpannableString ss = new SpannableString("terms");
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                linkClicked = view;
            }
        }, 0, 5, 0);
        FXAlertDialog dialog = new FXAlertDialog(Robolectric.setupActivity(Activity.class), ss, isAgree);
        dialog.setListener(ok -> result = ok);
        dialog.show();
        // Runs work posted to the main looper so the dialog is fully shown before assertions.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static String texts(FXAlertDialog dialog) {
        String texts = "";
        // The id order fixes the order of the concatenated texts compared below.
        for (int id : new int[] {R.id.fx_id_real_tip, R.id.fx_btn_realname_ok, R.id.fx_btn_realname_next}) {
            texts += ((TextView) dialog.findViewById(id)).getText();
        }
        return texts;
    }

    @Test
    public void asksForConsent() {
        FXAlertDialog dialog = show(true);
        assertEquals("用户协议和隐私政策同意不同意", texts(dialog));
        View content = dialog.findViewById(R.id.fx_tv_new_rule);
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(content, linkClicked);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmsRefusal() {
        assertEquals("温馨提示我再想想取消授权", texts(show(false)));
    }

    @Test
    public void reportsChoiceAndCloses() {
        FXAlertDialog dialog = show(true);
        dialog.findViewById(R.id.fx_btn_realname_ok).performClick();
        assertTrue(result && !dialog.isShowing());
        dialog = show(false);
        dialog.findViewById(R.id.fx_btn_realname_next).performClick();
        // Only the second button's callback can have replaced the earlier true with false.
        assertFalse(result || dialog.isShowing());
    }
}
