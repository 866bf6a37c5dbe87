/*
 * Shows a permission description with one OK button and reports the press to a PermissionUtils
 * listener. onClick wraps each click in NBS enter and exit calls. It builds a join point from the
 * static part prepared in the static block and passes it to the debounce step. Only a click that
 * passes the debounce reaches handleOkClick, which calls the listener and dismisses the dialog.
 */
package com.symerel.consumer.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.click.AspectDoubleClick;
import unnamed.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class PermissionDialog extends BaseDialog implements View.OnClickListener {

  String description;
  PermissionUtils.PermissionClickListener listener;

  public PermissionDialog(Context context, String description,
      PermissionUtils.PermissionClickListener listener) {
    super(context, 0);
    this.description = description;
    this.listener = listener;
    initView();
  }

  private void initView() {
    setContentView(R.layout.permission_dialog);
    TextView des = (TextView) findViewById(R.id.description);
    // The description field is read here, so the constructor must assign it before calling
    // initView.
    des.setText(description);
    findViewById(R.id.ok_button).setOnClickListener(this);
  }

  static {
    // Runs when the class loads, so onClickJoinPoint exists before any onClick uses it.
    initJoinPoints();
  }

  private static final void handleOkClick(final PermissionDialog target, View v, JoinPoint listener) {
    // Only the OK button fires the listener and dismisses the dialog, but any view that reaches
    // this method is still tracked.
    if (v.getId() == R.id.ok_button) {
      target.listener.onOKButtonClicked();
      target.dismiss();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  // Ignores clicks arriving within 500 ms of the previous one
  private static final void handleDebouncedClick(final PermissionDialog target, View v,
      JoinPoint listener, AspectDoubleClick aspectDoubleClick, ProceedingJoinPoint joinPoint) {
    long millis = Calendar.getInstance().getTimeInMillis();
    // The comparison is with the last accepted click, not the last attempted one. If the last
    // click was at 1000 ms, a click at 1300 is dropped and the stored time stays 1000. A click at
    // 1600 passes and becomes the new stored time. Because of Math.abs, a clock moved back by 500
    // ms or more also lets a click through.
    if ((Math.abs((millis - AspectDoubleClick.getLastClickTime(aspectDoubleClick)))
        >= 500L)) {
      Log.i("click_debug", "click listener");
      AspectDoubleClick.setLastClickTime(aspectDoubleClick, millis);
      handleOkClick(target, v, joinPoint);
    } else {
      Log.i("click_debug", "return double click");
    }
  }

  private static JoinPoint.StaticPart onClickJoinPoint;

  private static void initJoinPoints() {
    Factory factory = new Factory("<Unknown>", PermissionDialog.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory
            .makeMethodSig("1", "onClick", "com.symerel.consumer.ui.dialog.PermissionDialog", "android.view.View",
                    "arg0", "", "void"), 0);
  }


  @SensorsDataInstrumented
  @Override public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint,
            this, this, v);
    handleDebouncedClick(
            this,
            v, linkClosureAndJoinPoint,
            AspectDoubleClick.getInstance(), (ProceedingJoinPoint) linkClosureAndJoinPoint);
    NBSActionInstrumentation.onClickEventExit();
  }

}
